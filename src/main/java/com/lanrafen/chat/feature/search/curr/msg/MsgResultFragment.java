/*
 * Lists the chats whose locally held messages match a keyword and opens a chat's matching messages
 * on tap. search queries LocalSearchUtils directly and builds a header row followed by one MSG row
 * per hit map. It hands the list to showResult, which calls back into showSearchResults to put it
 * on the RecyclerView.
 */
package com.lanrafen.chat.feature.search.curr.msg;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.search.curr.all.adapter.AllListAdapter;
import com.lanrafen.chat.feature.search.curr.all.adapter.model.ItemType;
import com.lanrafen.chat.feature.search.curr.all.adapter.model.SectionMultipleItem;
import com.lanrafen.chat.feature.search.curr.main.base.BaseResultFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import p.a.y.e.a.s.e.net.LocalSearchUtils;
import p.a.y.e.a.s.e.net.NickFormatter;
import p.a.y.e.a.s.e.net.SearchResultItem;

/**
 * Messages-only result page (the chat records section's "more" row): every chat whose messages
 * the app holds match the keyword; a tap opens that chat's matching messages.
 */
public class MsgResultFragment extends BaseResultFragment<List<SectionMultipleItem>> {

    @Override
    public int getLayoutRes() {
        return R.layout.tio_curr_fragment_all_result;
    }

    @Override
    public void search(String keyword) {
        List<Map<String, Object>> hits = LocalSearchUtils.queryMessages(keyword);
        // With no hits the base shows its empty text, rather than a list holding only a header.
        if (hits.isEmpty()) {
            showEmpty();
            return;
        }
        List<SectionMultipleItem> items = new ArrayList<>();
        // The header row comes first, ahead of the message rows.
        items.add(new SectionMultipleItem(getString(R.string.tio_chatrecord), 3, false));
        for (Map<String, Object> hit : hits) {
            items.add(new SectionMultipleItem(new SearchResultItem(hit), ItemType.MSG));
        }
        showResult(items);
    }

    @Override
    public void showSearchResults(List<SectionMultipleItem> items, final String keyword) {
        // Each result gets a new adapter. On a tap, it reads chatMode (cast to Integer),
        // chatLinkId, name and avatar from the tapped hit's map. It passes them, with the keyword,
        // to MsgSearchResultActivity.
        new AllListAdapter(items, (RecyclerView) findView(R.id.rv_res), keyword) {
            @Override
            public void onMsgClick(Map<String, Object> item) {
                MsgSearchResultActivity.start(getActivity(), keyword, (Integer) item.get("chatMode"),
                        (String) item.get("chatLinkId"), NickFormatter.asString(item.get("name")),
                        NickFormatter.asString(item.get("avatar")));
            }
        };
    }
}
