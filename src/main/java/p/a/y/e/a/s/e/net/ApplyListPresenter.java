/*
 * init() sets up the page and subscribes to the app's event bus; loadData fetches the list on
 * demand and on each ApplyListRefreshEvent. Agreeing posts the application id, then redraws that
 * row. Network answers may arrive after destroy(), so the success paths check the destroyed flag
 * before touching the view, while failure toasts still show. destroy() must be called to
 * unregister from the bus.
 */
package p.a.y.e.a.s.e.net;

import android.view.View;

import com.lanrafen.chat.feature.user.detail.UserDetailActivity;
import com.lanrafen.chat.feature.user.detail.model.NonFriendApply;
import com.nortanex.httpclient.model.request.ApplyListReq;
import com.nortanex.httpclient.model.request.DealApplyReq;
import com.nortanex.httpclient.model.response.ApplyListResp;
import com.nortanex.httpclient.model.response.DealApplyResp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the friend applications sent to the signed-in user, agrees to one on the server, and
 * opens an applicant's detail. An ApplyListRefreshEvent loads the list again.
 */
public class ApplyListPresenter {
    private final ApplyListView view;
    /**
     * Set by destroy(); answers arriving later leave the view alone.
     */
    private boolean destroyed;

    public ApplyListPresenter(ApplyListView view) {
        this.view = view;
    }

    public void init() {
        view.initTitleBar();
        view.initRecyclerView();
        // Unregistered in destroy(); without that the bus keeps delivering to a page that is gone.
        AppComponents.getInstance().getEventBus().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ApplyListRefreshEvent event) {
        loadData();
    }

    public void loadData() {
        new ApplyListReq().get(new ApiCallback<ApplyListResp>() {
            @Override
            public void onSuccess(ApplyListResp resp) {
                if (!destroyed) {
                    view.showApplyList(resp);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    public void onAgree(String id, String nick, final int pos, View itemView) {
        // Disabled so repeated taps send no second request; it is enabled again only on failure,
        // and after success stays off while the row is redrawn.
        itemView.setEnabled(false);
        new DealApplyReq(id).post(new ApiCallback<DealApplyResp>() {
            @Override
            public void onSuccess(DealApplyResp resp) {
                // The server's message of this answer.
                ToastUtil.show(getMessage());
                if (!destroyed) {
                    view.updateItemStatus(resp, pos);
                }
            }

            @Override
            public void onFailure(String msg) {
                itemView.setEnabled(true);
                ToastUtil.show(msg);
            }
        });
    }

    /** The applicant's detail; a waiting application goes with it so it can be agreed there. */
    public void onItemClick(ApplyListResp.Data data) {
        // Any status other than 2 passes null, so the detail page opens without an application to
        // agree to.
        NonFriendApply model = data.status == 2 ? new NonFriendApply(data.id, data.greet) : null;
        UserDetailActivity.startDetail(view.getHostActivity(), String.valueOf(data.uid), model, false);
    }

    public void destroy() {
        destroyed = true;
        AppComponents.getInstance().getEventBus().unregister(this);
    }
}
