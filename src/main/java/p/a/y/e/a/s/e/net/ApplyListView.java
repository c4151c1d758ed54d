/*
 * Implemented by the list page so ApplyListPresenter can set up its title bar and list, show the
 * loaded applications, redraw one row by position and start pages from its activity.
 */
package p.a.y.e.a.s.e.net;

import android.app.Activity;

import com.nortanex.httpclient.model.response.ApplyListResp;
import com.nortanex.httpclient.model.response.DealApplyResp;

/**
 * The friend-application list page.
 */
public interface ApplyListView {
    void initTitleBar();

    void initRecyclerView();

    void showApplyList(ApplyListResp applyListResp);

    void updateItemStatus(DealApplyResp dealApplyResp, int pos);

    Activity getHostActivity();
}
