package com.lanrafen.chat.feature.session.common.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.adapter.MsgAdapter;
import com.lanrafen.chat.feature.session.common.adapter.model.TioMsg;
import com.nortanex.androidutils.widget.imageview.TioImageView;

import p.a.y.e.a.s.e.net.TimeUtils;

/**
 * The part of a message row that depends on the message's kind: the subclass names its content
 * layout, finds its views, fills them from the message and says what a tap on the content does.
 * The row's avatar, name and time are filled here.
 */
public abstract class MsgBaseViewHolder {
    protected final MsgAdapter adapter;
    private View contentView;
    private TioMsg message;

    public MsgBaseViewHolder(MsgAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract int contentResId();

    public abstract void inflateContent();

    public abstract void bindContent(BaseViewHolder holder);

    public abstract View.OnClickListener onContentClick();

    /** Puts the content layout into the row and finds its views. */
    public void create(BaseViewHolder holder) {
        FrameLayout frame = holder.getView(R.id.fl_content);
        LayoutInflater.from(frame.getContext()).inflate(contentResId(), frame, true);
        contentView = frame.getChildAt(0);
        inflateContent();
        View.OnClickListener listener = onContentClick();
        if (listener != null) {
            contentView.setOnClickListener(listener);
        }
    }

    public void bind(BaseViewHolder holder, TioMsg msg) {
        message = msg;
        TioImageView avatar = holder.getView(R.id.iv_avatar);
        String url = msg.getAvatar();
        if (url == null || url.isEmpty()) {
            avatar.setImageResource(msg.getAvatarDrawableId());
        } else {
            avatar.loadUrl(url);
        }
        TextView name = holder.getView(R.id.tv_name);
        name.setVisibility(msg.isShowName() ? View.VISIBLE : View.GONE);
        name.setText(msg.getName());
        Long time = msg.getTime();
        holder.setText(R.id.tv_time, time == null ? "" : TimeUtils.format(time));
        bindContent(holder);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public TioMsg getMessage() {
        return message;
    }

    public Activity getActivity() {
        Context context = contentView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
