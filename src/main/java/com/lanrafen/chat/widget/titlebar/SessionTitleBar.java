package com.lanrafen.chat.widget.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lanrafen.chat.R;
import com.lanrafen.chat.databinding.TitlebarSessionBinding;

/**
 * The title bar of a session page (layout titlebar_session): back, title with subtitle, and the
 * more button on the right.
 */
public class SessionTitleBar extends FrameLayout {
    private final TitlebarSessionBinding binding;

    public SessionTitleBar(Context context) {
        this(context, null);
    }

    public SessionTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.titlebar_session, this, true);
    }

    public void setTitle(CharSequence title) {
        binding.tvTitle.setText(title);
    }

    public CharSequence getTitle() {
        return binding.tvTitle.getText();
    }

    /** An empty subtitle hides the subtitle line. */
    public void setSubtitle(CharSequence subtitle) {
        binding.tvSubtitle.setText(subtitle);
        binding.tvSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }

    public View getBackBtn() {
        return binding.ivBack;
    }

    public View getMoreBtn() {
        return binding.ivMore;
    }
}
