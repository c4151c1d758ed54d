/*
 * Runs the group-only search tab: a server contact search with type "2". It shows the empty state
 * when no groups come back and the error state on failure, with no local fallback. Results are
 * listed in rv_group_res through a GroupListAdapter, and tapping a row opens that group's session
 * by its groupid.
 */
package com.lanrafen.chat.feature.search.curr.group;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.search.curr.main.base.BaseResultFragment;
import com.lanrafen.chat.feature.session.group.GroupSessionActivity;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.List;

import p.a.y.e.a.s.e.net.SearchApi;

public class GroupResultFragment extends BaseResultFragment<List<MailListResp.Group>> {

    @Override
    public int getLayoutRes() {
        return R.layout.tio_curr_fragment_group_result;
    }

    @Override
    public void search(String keyword) {
        getSearchApi().searchMailList("2", keyword, new SearchApi.Callback<MailListResp>() {
            @Override
            public void onSuccess(MailListResp response) {
                List<MailListResp.Group> groups = response.group;
                // A null list and an empty list are treated alike and both show the empty state
                // instead of an empty adapter.
                if (groups == null || groups.size() == 0) {
                    showEmpty();
                } else {
                    showResult(response.group);
                }
            }

            @Override
            public void onError(String msg) {
                showError();
            }
        });
    }

    @Override
    public void showSearchResults(List<MailListResp.Group> searchResults, final String keyword) {
        // list
        RecyclerView rvRes = (RecyclerView) findView(R.id.rv_group_res);
        // A new layout manager and adapter are installed on each call, replacing whatever a
        // previous search left in the list.
        rvRes.setLayoutManager(new LinearLayoutManager(rvRes.getContext()));
        GroupListAdapter listAdapter = new GroupListAdapter(getContext(), searchResults, keyword);
        // click
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped group is looked up in the adapter's data list by the position the
                // click listener receives.
                MailListResp.Group item = listAdapter.getData().get(position);
                GroupSessionActivity.start(getActivity(), item.groupid);
            }
        });
        // bind
        rvRes.setAdapter(listAdapter);
        // This adds a blank View as a further header after the adapter is attached, alongside the
        // section header added in the GroupListAdapter constructor.
        listAdapter.addHeaderView(new View(getContext()));
    }
}
