/*
 * Runs the combined "all" search tab. First it runs a server contact search for friends and
 * groups. Inside either callback it then runs a local chat-message query and flattens the
 * available lists into sectioned rows. If the server call fails, only the local message rows are
 * shown, and the error state appears only when that local query is also empty. showSearchResults
 * wraps the rows in an AllListAdapter subclass over rv_res. Its clicks open a user detail page, a
 * group session or a full message search, or they switch the hosting SearchActivity to another
 * tab.
 */
package com.lanrafen.chat.feature.search.curr.all;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.search.curr.SearchActivity;
import com.lanrafen.chat.feature.search.curr.all.adapter.AllListAdapter;
import com.lanrafen.chat.feature.search.curr.all.adapter.model.ItemType;
import com.lanrafen.chat.feature.search.curr.all.adapter.model.SectionMultipleItem;
import com.lanrafen.chat.feature.search.curr.main.base.BaseResultFragment;
import com.lanrafen.chat.feature.search.curr.msg.MsgSearchResultActivity;
import com.lanrafen.chat.feature.session.group.GroupSessionActivity;
import com.lanrafen.chat.feature.user.detail.UserDetailActivity;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import p.a.y.e.a.s.e.net.LocalSearchUtils;
import p.a.y.e.a.s.e.net.NickFormatter;
import p.a.y.e.a.s.e.net.SearchApi;
import p.a.y.e.a.s.e.net.SearchResultItem;

public class AllResultFragment extends BaseResultFragment<List<SectionMultipleItem>> {

    @Override
    public int getLayoutRes() {
        return R.layout.tio_curr_fragment_all_result;
    }

    @Override
    public void search(final String keyword) {
        // 服务端搜索
        getSearchApi().searchMailList(null, keyword, new SearchApi.Callback<MailListResp>() {
            @Override
            public void onSuccess(MailListResp response) {
                List<MailListResp.Friend> newFriendList = response.fd;
                List<MailListResp.Group> newGroupList = response.group;
                // 本地搜索
                List<Map<String, Object>> msgMapList = queryLocalMaps(keyword);
                // 数量统计
                int count = 0;
                // A null server list counts as zero rows, which matches buildSectionItems turning
                // nulls into empty lists.
                count += newFriendList == null ? 0 : newFriendList.size();
                count += newGroupList == null ? 0 : newGroupList.size();
                count += msgMapList.size();
                // 显示结果
                if (count < 1) {
                    showEmpty();
                } else {
                    List<SectionMultipleItem> lists = buildSectionItems(newFriendList, newGroupList, msgMapList);
                    showResult(lists);
                }
            }

            @Override
            public void onError(String msg) {
                // 本地搜索
                List<Map<String, Object>> msgMapList = queryLocalMaps(keyword);
                if (msgMapList.size() > 0) {
                    // 显示本地搜索结果
                    List<SectionMultipleItem> lists = buildSectionItems(new ArrayList<>(), new ArrayList<>(), msgMapList);
                    showResult(lists);
                } else {
                    // 显示异常
                    showError();
                }
            }
        });
    }

    @Override
    public void showSearchResults(List<SectionMultipleItem> lists, final String keyword) {
        RecyclerView rvRes = (RecyclerView) findView(R.id.rv_res);
        new AllListAdapter(lists, rvRes, keyword) {
            @Override
            public void onFriendClick(MailListResp.Friend friend) {
                super.onFriendClick(friend);
                // The user detail page takes the uid as a String, hence the conversion.
                UserDetailActivity.start(getActivity(), String.valueOf(friend.uid));
            }

            @Override
            public void onGroupClick(MailListResp.Group group) {
                super.onGroupClick(group);
                GroupSessionActivity.start(getActivity(), group.groupid);
            }

            @Override
            public void onMoreClick(int chatMode) {
                super.onMoreClick(chatMode);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The cast assumes this fragment is hosted by SearchActivity; any other host
                    // would throw ClassCastException here.
                    SearchActivity searchActivity = (SearchActivity) activity;
                    searchActivity.switchPage(chatMode, keyword);
                }
            }

            @Override
            public void onMsgClick(Map<String, Object> item) {
                super.onMsgClick(item);
                // The local result map is read by key. chatMode is cast to Integer and chatLinkId
                // to String, while name and avatar are passed through NickFormatter.asString.
                MsgSearchResultActivity.start(
                        getActivity(),
                        keyword,
                        (Integer) item.get("chatMode"),
                        (String) item.get("chatLinkId"),
                        NickFormatter.asString(item.get("name")),
                        NickFormatter.asString(item.get("avatar")));
            }
        };
    }

    /**
     * Each non-empty list becomes one section: a header item, up to three result rows, then a
     * trailing BOTTOM "see more" item when there are more than three. For example, 5 friends give
     * header(more=true), FRIEND, FRIEND, FRIEND and BOTTOM, which is 5 items. 2 groups give
     * header(more=false), GROUP and GROUP_BOTTOM. A *_BOTTOM row type is used only when the whole
     * list fits in three rows, because otherwise the BOTTOM item closes the section.
     */
    public final List<SectionMultipleItem> buildSectionItems(List<MailListResp.Friend> friends, List<MailListResp.Group> groups, List<Map<String, Object>> msgs) {
        // Only the server lists are null-guarded. msgs must be non-null.
        if (friends == null) {
            friends = new ArrayList<>();
        }
        if (groups == null) {
            groups = new ArrayList<>();
        }
        List<SectionMultipleItem> lists = new ArrayList<>();
        // 好友
        int pCount = friends.size();
        if (pCount > 0) {
            // The header carries the section id: 1 for friends, 2 for groups and 3 for chat
            // records. It also carries the flag saying whether more than three results exist.
            lists.add(new SectionMultipleItem(getString(R.string.tio_newfriend), 1, pCount > 3));
            for (int idx = 0; idx < Math.min(pCount, 3); idx++) {
                // This is true only for the final shown row of a list with at most three entries.
                // With 3 friends, idx 2 matches; with 4 friends, no idx matches.
                if (pCount <= 3 && idx == Math.min(pCount, 3) - 1) {
                    lists.add(new SectionMultipleItem(new SearchResultItem(friends.get(idx)), ItemType.FRIEND_BOTTOM));
                } else {
                    lists.add(new SectionMultipleItem(new SearchResultItem(friends.get(idx)), ItemType.FRIEND));
                }
            }
            if (pCount > 3) {
                // The footer repeats the section id and the more-than-three flag, which is always
                // true at this point.
                lists.add(new SectionMultipleItem(getString(R.string.tio_chaokan_), 1, pCount > 3, ItemType.BOTTOM));
            }
        }
        // 群组
        int gCount = groups.size();
        if (gCount > 0) {
            lists.add(new SectionMultipleItem(getString(R.string.tio_groups), 2, gCount > 3));
            for (int idx = 0; idx < Math.min(gCount, 3); idx++) {
                if (gCount <= 3 && idx == Math.min(gCount, 3) - 1) {
                    lists.add(new SectionMultipleItem(new SearchResultItem(groups.get(idx)), ItemType.GROUP_BOTTOM));
                } else {
                    lists.add(new SectionMultipleItem(new SearchResultItem(groups.get(idx)), ItemType.GROUP));
                }
            }
            if (gCount > 3) {
                lists.add(new SectionMultipleItem(getString(R.string.tio_chaokan_qun_), 2, gCount > 3, ItemType.BOTTOM));
            }
        }
        // 聊天内容
        int mCount = msgs.size();
        if (mCount > 0) {
            lists.add(new SectionMultipleItem(getString(R.string.tio_chatrecord), 3, mCount > 3));
            for (int idx = 0; idx < Math.min(mCount, 3); idx++) {
                if (mCount <= 3 && idx == Math.min(mCount, 3) - 1) {
                    lists.add(new SectionMultipleItem(new SearchResultItem(msgs.get(idx)), ItemType.MSG_BOTTOM));
                } else {
                    lists.add(new SectionMultipleItem(new SearchResultItem(msgs.get(idx)), ItemType.MSG));
                }
            }
            if (mCount > 3) {
                lists.add(new SectionMultipleItem(getString(R.string.tio_chaokan_shu_), 3, mCount > 3, ItemType.BOTTOM));
            }
        }
        return lists;
    }

    public final List<Map<String, Object>> queryLocalMaps(String keyword) {
        // Both server callbacks call this helper, so the success path and the failure path use the
        // same local message query.
        return LocalSearchUtils.queryMessages(keyword);
    }
}
