/*
 * Shows the list of incoming friend applications and forwards what the user does to
 * ApplyListPresenter, which reports back through the ApplyListView methods showApplyList and
 * updateItemStatus. The presenter is created and initialised in onCreate, asked for data on every
 * onStart, and destroyed in onDestroy. The adapter built in initRecyclerView turns agree taps and
 * row taps into presenter calls. The title bar's right-hand text opens the user search screen.
 */
package com.lanrafen.chat.feature.user.applylist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.search.user.SearchUserActivity;
import com.lanrafen.chat.feature.user.applylist.adapter.ApplyListAdapter;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.androidutils.widget.WtTitleBar;
import com.nortanex.httpclient.model.response.ApplyListResp;
import com.nortanex.httpclient.model.response.DealApplyResp;

import p.a.y.e.a.s.e.net.AppComponents;
import p.a.y.e.a.s.e.net.ApplyListPresenter;
import p.a.y.e.a.s.e.net.ApplyListRefreshEvent;
import p.a.y.e.a.s.e.net.ApplyListView;

public class ApplyListActivity extends TioActivity implements ApplyListView {

    /**
     * Besides launching the screen, posts an ApplyListRefreshEvent on the app event bus so that
     * subscribers to that event can reload the application list.
     */
    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, ApplyListActivity.class));
        AppComponents.getInstance().getEventBus().post(new ApplyListRefreshEvent());
    }

    public ApplyListPresenter presenter;
    public ApplyListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_activity_apply_list);

        // The presenter has to exist before onStart runs, because onStart calls loadData on it.
        presenter = new ApplyListPresenter(this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void initTitleBar() {
        WtTitleBar titleBar = findViewById(R.id.tio_apply_list_titlebar);
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchUserActivity.start(getActivity());
            }
        });
    }

    @Override
    public void initRecyclerView() {
        RecyclerView rv = findViewById(R.id.tio_apply_list_rv);
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        // An anonymous subclass fills in the adapter's empty hook methods. An agree tap passes the
        // id as a string, the nick, the row position and the tapped view to the presenter.
        adapter = new ApplyListAdapter() {
            @Override
            public void onAgreeClick(@NonNull ApplyListResp.Data data, int itemPos, View view) {
                super.onAgreeClick(data, itemPos, view);
                presenter.onAgree(String.valueOf(data.id), data.nick, itemPos, view);
            }

            @Override
            public void onApplyItemClick(@NonNull ApplyListResp.Data data, int itemPos) {
                super.onApplyItemClick(data, itemPos);
                presenter.onItemClick(data);
            }
        };
        rv.setAdapter(adapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the screen returns to the foreground, so the list is fetched again after
        // coming back from another screen.
        presenter.loadData();
    }

    @Override
    public void showApplyList(ApplyListResp applyListResp) {
        // adapter stays null until initRecyclerView runs, so a result that arrives before then is
        // dropped.
        if (adapter != null) {
            adapter.setNewData(applyListResp);
        }
    }

    @Override
    public void updateItemStatus(DealApplyResp dealApplyResp, int pos) {
        if (adapter != null) {
            // Only the position is used here: the adapter marks that row as agreed and redraws it.
            adapter.updateStatus(pos);
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }
}
