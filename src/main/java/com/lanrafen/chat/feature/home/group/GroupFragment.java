/*
 * Shows the groups the user is in, fetched from the server each time the fragment starts.
 * onCreateView wires the RecyclerView to GroupAdapter and finds the empty-state text; onStart
 * sends the request, and its callback either fills the adapter or puts a message in that text
 * through showEmpty.
 */
package com.lanrafen.chat.feature.home.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.nortanex.androidutils.page.BaseFragment;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.request.MyGroupListReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;

import java.util.List;

import p.a.y.e.a.s.e.net.ApiCallback;

/**
 * The groups the user belongs to, as the server lists them: avatar, name and member count. An
 * empty list or a failed load says so in place of the list.
 */
public class GroupFragment extends BaseFragment {
    /**
     * Created with the fragment, so it exists before any view and keeps its rows when the view is
     * rebuilt.
     */
    public final GroupAdapter adapter = new GroupAdapter();
    private TextView emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tio_fragment_my_groups, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_groups);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        emptyView = view.findViewById(R.id.tv_empty);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen fetches the list again.
        MyGroupListReq req = new MyGroupListReq();
        req.setCancelTag(this);
        req.get(new ApiCallback<List<GroupInfoResp.Group>>() {
            @Override
            public void onSuccess(List<GroupInfoResp.Group> groups) {
                adapter.setNewData(groups);
                // Tests the adapter's data after setNewData rather than the callback's list; a
                // non-empty result passes null, which hides the text.
                showEmpty(adapter.getData().isEmpty() ? getString(R.string.tio_my_groups_empty) : null);
            }

            @Override
            public void onFailure(String msg) {
                // The rows already in the adapter stay; only the text changes.
                showEmpty(msg);
            }
        });
    }

    private void showEmpty(String text) {
        // Guards a call made before onCreateView has set emptyView.
        if (emptyView == null) {
            return;
        }
        emptyView.setText(text);
        // null hides the text view; any other text shows it.
        emptyView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public static class GroupAdapter extends BaseQuickAdapter<GroupInfoResp.Group, BaseViewHolder> {
        public GroupAdapter() {
            super(R.layout.tio_item_my_group);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GroupInfoResp.Group item) {
            // Each row shows the group's avatar and name, and its joinnum through the
            // tio_my_groups_count format string.
            TioImageView avatar = helper.getView(R.id.iv_avatar);
            avatar.loadUrl(item.avatar);
            ((TextView) helper.getView(R.id.tv_name)).setText(item.name);
            ((TextView) helper.getView(R.id.tv_num)).setText(mContext.getString(R.string.tio_my_groups_count, item.joinnum));
        }
    }
}
