/*
 * Lists groups from a contact search, framed like the friend adapter by an inflated section header
 * and a centred "no more results" footer. convert delegates to the static bindGroup, which can
 * fill any holder that has the img_avatar, tv_user_name and tv_chat_record views. bindGroup shows
 * the group avatar, the group name and the member count, with both texts highlighted against the
 * keyword.
 */
package com.lanrafen.chat.feature.search.curr.group;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.TioApplication;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.List;

import p.a.y.e.a.s.e.net.HighlightFormatter;
import p.a.y.e.a.s.e.net.NickFormatter;

public class GroupListAdapter extends BaseQuickAdapter<MailListResp.Group, BaseViewHolder> {
    public final String keyword;

    public GroupListAdapter(Context context, @Nullable List<MailListResp.Group> data, String keyword) {
        // The row layout is tio_adapter_search_item, not FriendListAdapter.defaultLayout.
        // bindGroup looks up img_avatar, tv_user_name and tv_chat_record in it.
        super(R.layout.tio_adapter_search_item, data);

        this.keyword = keyword;

        // 头部信息
        View viewHeader = LayoutInflater.from(context).inflate(R.layout.tio_curr_item_section_header, null);
        TextView tvName = viewHeader.findViewById(R.id.tv_name);
        tvName.setText(context.getString(R.string.tio_group));
        addHeaderView(viewHeader);

        // 尾部信息
        TextView viewFooter = new TextView(context);
        viewFooter.setTextColor(context.getResources().getColor(R.color.search_tip_text_color));
        viewFooter.setTextSize(14);
        viewFooter.setGravity(Gravity.CENTER_HORIZONTAL);
        viewFooter.setText(context.getString(R.string.tio_no_more_result));
        addFooterView(viewFooter);
    }

    @Override
    public void convert(BaseViewHolder helper, MailListResp.Group item) {
        bindGroup(helper, item, keyword);
    }

    /**
     * keyword is passed to HighlightFormatter as given, with no null-to-empty conversion as in
     * bindFriend.
     */
    public static void bindGroup(BaseViewHolder helper, MailListResp.Group item, String keyword) {
        TioImageView imgAvatar = helper.getView(R.id.img_avatar);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvMemberCount = helper.getView(R.id.tv_chat_record);

        imgAvatar.loadUrl(item.avatar);
        // NickFormatter.nonNull handles a missing group name before highlighting.
        tvUserName.setText(HighlightFormatter.highlight(Color.parseColor("#FF06D89A"), NickFormatter.nonNull(item.name), keyword));
        // The member line is joinnum followed by the tio_people string, for example 12 plus that
        // suffix. The string comes from the application instance because this static method
        // receives no Context.
        tvMemberCount.setText(HighlightFormatter.highlight(Color.parseColor("#FF06D89A"), item.joinnum + TioApplication.getInstance().getString(R.string.tio_people), keyword));
    }
}
