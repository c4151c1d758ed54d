package com.lanrafen.chat.feature.session.common.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.adapter.MsgAdapter;

/**
 * Row content for a message kind that has no holder of its own: its text, or its kind in brackets.
 */
public class MsgTipViewHolder extends MsgBaseViewHolder {
    private TextView tv_tip;

    public MsgTipViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public int contentResId() {
        return R.layout.tio_im_item_message_tip;
    }

    @Override
    public void inflateContent() {
        tv_tip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        Object content = getMessage().getContentObj();
        tv_tip.setText(content instanceof String ? (String) content : "[" + getMessage().getMsgType() + "]");
    }

    @Override
    public View.OnClickListener onContentClick() {
        return null;
    }
}
