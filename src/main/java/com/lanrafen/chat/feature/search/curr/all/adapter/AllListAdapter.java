/*
 * Renders the combined search results and routes taps. The constructor registers one layout per
 * row type, sets the click listener and attaches the adapter to the given RecyclerView. convert
 * binds header and more rows by title, friend and group hits through FriendListAdapter and
 * GroupListAdapter, and message hits from their map; the on*Click hooks do nothing here, so a
 * subclass overrides them to act.
 */
package com.lanrafen.chat.feature.search.curr.all.adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.search.curr.all.adapter.model.ItemType;
import com.lanrafen.chat.feature.search.curr.all.adapter.model.SectionMultipleItem;
import com.lanrafen.chat.feature.search.curr.friend.FriendListAdapter;
import com.lanrafen.chat.feature.search.curr.group.GroupListAdapter;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.List;
import java.util.Map;

import p.a.y.e.a.s.e.net.HighlightFormatter;
import p.a.y.e.a.s.e.net.NickFormatter;

/**
 * The combined result list: section headers, friend, group and message hits and "more" rows. It
 * shows itself in the RecyclerView it is given; taps go to the on*Click hooks.
 */
public class AllListAdapter extends BaseMultiItemQuickAdapter<SectionMultipleItem, BaseViewHolder> {
    /**
     * Fixed for the adapter's life and used to highlight every hit; a new keyword needs a new
     * adapter.
     */
    private final String keyword;

    public AllListAdapter(List<SectionMultipleItem> data, RecyclerView recyclerView, String keyword) {
        super(data);
        this.keyword = keyword;
        // Headers use type 100 and the rest use ItemType ordinals 0 to 6, so the two ranges never
        // meet.
        addItemType(SectionMultipleItem.HEADER, R.layout.tio_curr_item_section_header);
        addItemType(ItemType.FRIEND.ordinal(), FriendListAdapter.defaultLayout);
        // A hit and its section-closing *_BOTTOM form share one layout.
        addItemType(ItemType.FRIEND_BOTTOM.ordinal(), FriendListAdapter.defaultLayout);
        addItemType(ItemType.GROUP.ordinal(), R.layout.tio_adapter_search_item);
        addItemType(ItemType.GROUP_BOTTOM.ordinal(), R.layout.tio_adapter_search_item);
        addItemType(ItemType.MSG.ordinal(), R.layout.tio_curr_item_search_result);
        addItemType(ItemType.MSG_BOTTOM.ordinal(), R.layout.tio_curr_item_search_result);
        addItemType(ItemType.BOTTOM.ordinal(), R.layout.tio_curr_item_section_more);
        setOnItemClickListener((adapter, view, position) -> {
            SectionMultipleItem item = getData().get(position);
            // Header rows do nothing on tap.
            if (item.isHeader) {
                return;
            }
            if (item.type == ItemType.BOTTOM) {
                onMoreClick(item.chatMode);
            } else if (item.hit.friend != null) {
                onFriendClick(item.hit.friend);
            } else if (item.hit.group != null) {
                onGroupClick(item.hit.group);
            } else {
                onMsgClick(item.hit.msg);
            }
        });
        // The adapter attaches itself, so the caller only supplies the RecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionMultipleItem item) {
        // Header and more rows both put item.header into tv_name, so both layouts need that id.
        if (item.isHeader || item.type == ItemType.BOTTOM) {
            helper.setText(R.id.tv_name, item.header);
        } else if (item.hit.friend != null) {
            FriendListAdapter.bindFriend(mContext, helper, item.hit.friend, keyword);
        } else if (item.hit.group != null) {
            GroupListAdapter.bindGroup(helper, item.hit.group, keyword);
        } else {
            TioImageView avatar = helper.getView(R.id.img_avatar);
            // A message hit is a map; its avatar, name and text entries each go through
            // NickFormatter.asString.
            avatar.loadUrl(NickFormatter.asString(item.hit.msg.get("avatar")));
            helper.setText(R.id.tv_user_name, NickFormatter.asString(item.hit.msg.get("name")));
            // The keyword inside the message text is highlighted in a fixed ARGB colour.
            helper.setText(R.id.tv_chat_record, HighlightFormatter.highlight(Color.parseColor("#FF06D89A"),
                    NickFormatter.asString(item.hit.msg.get("text")), keyword));
        }
    }

    /**
     * These hooks are empty here; a subclass overrides the ones it needs, and onMoreClick receives
     * the section's chatMode.
     */
    public void onFriendClick(MailListResp.Friend friend) {
    }

    public void onGroupClick(MailListResp.Group group) {
    }

    public void onMoreClick(int chatMode) {
    }

    public void onMsgClick(Map<String, Object> item) {
    }
}
