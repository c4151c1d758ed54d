/*
 * Lists friends from a contact search, with an inflated section header and a centred "no more
 * results" text footer. Rows use the layout held in defaultLayout at the moment each adapter is
 * constructed. convert delegates to the static bindFriend, which fills any holder that has the
 * img_avatar, tv_user_name and tv_chat_record views. That view of the row shows a title with the
 * friend's name and id, plus an optional nickname line, both highlighted against the keyword.
 */
package com.lanrafen.chat.feature.search.curr.friend;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.List;

import p.a.y.e.a.s.e.net.HighlightFormatter;
import p.a.y.e.a.s.e.net.NickFormatter;

public class FriendListAdapter extends BaseQuickAdapter<MailListResp.Friend, BaseViewHolder> {
    public final String keyword;

    public FriendListAdapter(Context context, @Nullable List<MailListResp.Friend> data, String keyword) {
        super(defaultLayout, data);

        this.keyword = keyword;

        // 头部信息
        View viewHeader = LayoutInflater.from(context).inflate(R.layout.tio_curr_item_section_header, null);
        TextView tvName = viewHeader.findViewById(R.id.tv_name);
        // The header title is a literal string here, while the group adapter reads its title from
        // a string resource.
        tvName.setText("\u597d\u53cb");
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
    public void convert(BaseViewHolder helper, MailListResp.Friend item) {
        bindFriend(mContext, helper, item, keyword);
    }

    public static void bindFriend(Context context, BaseViewHolder holder, MailListResp.Friend item, String keyword) {
        // A null keyword becomes "", so HighlightFormatter always receives a non-null keyword.
        keyword = keyword == null ? "" : keyword;
        TioImageView imgAvatar = holder.getView(R.id.img_avatar);
        TextView tvName = holder.getView(R.id.tv_user_name);
        TextView tvNick = holder.getView(R.id.tv_chat_record);

        imgAvatar.loadUrl(item.avatar);
        String name = null, nick = null;
        // There are three cases. With both remark and nick set, the title is the remark and a
        // second line shows the nick. With only nick set, the title is the nick and there is no
        // second line. With no nick, the title comes from NickFormatter.asString(remarkname).
        if (!TextUtils.isEmpty(item.remarkname) && !TextUtils.isEmpty(item.nick)) {
            name = item.remarkname;
            nick = item.nick;
        } else if (!TextUtils.isEmpty(item.nick)) {
            name = item.nick;
        }
        String title = name == null ? NickFormatter.asString(item.remarkname) : name;
        // Four tab characters separate the name from the id label. They also keep the title
        // non-empty even when the name part is empty.
        title += "\t\t\t\t";
        // The title ends with the tio_d label followed by the uid. For uid 42 this gives name,
        // four tabs, the label, then 42.
        title += context.getString(R.string.tio_d) + item.uid;

        // header
        tvName.setText(title != null ? HighlightFormatter.highlight(Color.parseColor("#FF06D89A"), title, keyword) : "");
        // footer
        tvNick.setText(nick != null ? HighlightFormatter.highlight(Color.parseColor("#FF06D89A"), context.getString(R.string.tio_nickname_) + ": " + nick, keyword) : "");

        // 隐藏空view
        tvName.setVisibility(TextUtils.isEmpty(tvName.getText()) ? View.GONE : View.VISIBLE);
        // tvNick is hidden whenever nick is null, which covers every case except remark and nick
        // both set. The line above never hides tvName, because its text always holds at least the
        // four tabs.
        tvNick.setVisibility(TextUtils.isEmpty(tvNick.getText()) ? View.GONE : View.VISIBLE);
    }

    /**
     * This field is static and mutable. The constructor reads it in its super call, so changing it
     * affects only adapters created afterwards.
     */
    @LayoutRes
    public static int defaultLayout = R.layout.tio_curr_item_search_result;
}
