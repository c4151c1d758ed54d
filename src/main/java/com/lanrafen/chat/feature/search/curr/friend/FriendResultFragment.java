/*
 * Searches friends by keyword and lists them. search asks SearchApi for mail-list matches and then
 * shows the empty state, the friends or an error; showSearchResults builds the list from the given
 * results.
 */
package com.lanrafen.chat.feature.search.curr.friend;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.search.curr.main.base.BaseResultFragment;
import com.lanrafen.chat.feature.user.detail.UserDetailActivity;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.List;

import p.a.y.e.a.s.e.net.SearchApi;

/**
 * Friends-only result page (the friends section's "more" row): every friend matching the keyword
 * through FriendListAdapter; a tap opens the friend's details.
 */
public class FriendResultFragment extends BaseResultFragment<List<MailListResp.Friend>> {

    @Override
    public int getLayoutRes() {
        return R.layout.tio_curr_fragment_friend_result;
    }

    @Override
    public void search(String keyword) {
        getSearchApi().searchMailList(null, keyword, new SearchApi.Callback<MailListResp>() {
            @Override
            public void onSuccess(MailListResp response) {
                // A null or empty friend list counts as no result.
                if (response.fd == null || response.fd.isEmpty()) {
                    showEmpty();
                } else {
                    showResult(response.fd);
                }
            }

            @Override
            public void onError(String msg) {
                // The error message is dropped; only the error state is shown.
                showError();
            }
        });
    }

    @Override
    public void showSearchResults(List<MailListResp.Friend> searchResults, String keyword) {
        // A new layout manager and adapter are set each time results are shown.
        RecyclerView rvRes = (RecyclerView) findView(R.id.rv_friend_res);
        rvRes.setLayoutManager(new LinearLayoutManager(rvRes.getContext()));
        FriendListAdapter adapter = new FriendListAdapter(getContext(), searchResults, keyword);
        adapter.setOnItemClickListener((baseAdapter, view, position) ->
                UserDetailActivity.start(getActivity(), String.valueOf(adapter.getData().get(position).uid)));
        rvRes.setAdapter(adapter);
    }
}
