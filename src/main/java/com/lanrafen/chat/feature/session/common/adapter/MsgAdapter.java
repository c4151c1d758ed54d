/*
 * Backs a session's message list. Every row inflates tio_msg_item, and a row's view type is the
 * ordinal of its message's TioMsgType. A new row gets a MsgBaseViewHolder for that type, lets it
 * inflate its content, and stores it as the row view's tag. convert later reads that tag to bind
 * the message, so a holder stays paired with its row through every recycle.
 */
package com.lanrafen.chat.feature.session.common.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.adapter.model.TioMsg;
import com.lanrafen.chat.feature.session.common.adapter.model.TioMsgType;
import com.lanrafen.chat.feature.session.common.adapter.viewholder.MsgBaseViewHolder;
import com.lanrafen.chat.feature.session.common.adapter.viewholder.MsgMapViewHolder;
import com.lanrafen.chat.feature.session.common.adapter.viewholder.MsgTipViewHolder;
import com.lanrafen.chat.feature.session.common.adapter.viewholder.SysBusinessViewHolder;
import com.lanrafen.chat.feature.session.common.adapter.viewholder.SysLinkViewHolder;
import com.lanrafen.chat.feature.session.common.adapter.viewholder.SysTempViewHolder;

import java.util.ArrayList;

/**
 * The message list of a session. Each row (tio_msg_item: avatar, name, time) holds the content of
 * its message's kind, drawn by the holder for that kind.
 */
public class MsgAdapter extends BaseQuickAdapter<TioMsg, BaseViewHolder> {
    public MsgAdapter() {
        super(R.layout.tio_msg_item, new ArrayList<>());
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The ordinal is the view type. For example, map is the thirteenth constant and gives 12,
        // so reordering TioMsgType changes every view type.
        return getItem(position).getMsgType().ordinal();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // values()[viewType] turns the ordinal back into the message type.
        MsgBaseViewHolder msgHolder = createHolder(TioMsgType.values()[viewType]);
        msgHolder.create(holder);
        holder.itemView.setTag(msgHolder);
        return holder;
    }

    private MsgBaseViewHolder createHolder(TioMsgType type) {
        switch (type) {
            case sys_template:
                return new SysTempViewHolder(this);
            case sys_link:
                return new SysLinkViewHolder(this);
            case sys_business:
                return new SysBusinessViewHolder(this);
            case map:
                return new MsgMapViewHolder(this);
            // Every other kind, including video, image and text, falls back to the tip holder.
            default:
                return new MsgTipViewHolder(this);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TioMsg item) {
        ((MsgBaseViewHolder) helper.itemView.getTag()).bind(helper, item);
    }
}
