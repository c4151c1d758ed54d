// Generated-style data-binding class for layout titlebar_session (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to eight views of layout titlebar_session: two AppCompatImageViews, four
 * AppCompatTextViews, a LinearLayout and a RelativeLayout.
 */
public abstract class TitlebarSessionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final RelativeLayout rlMore;
    @NonNull
    public final AppCompatTextView tvLeft;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvRight;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Parameters are not in alphabetical order: tvSubtitle is sixth and tvRight seventh of the
     * eight, so a caller must pass those two AppCompatTextViews in that order, because swapping
     * them would compile and bind each field to the other view.
     */
    protected TitlebarSessionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack,
                                     AppCompatImageView ivMore, LinearLayout llTitle, RelativeLayout rlMore, AppCompatTextView tvLeft,
                                     AppCompatTextView tvSubtitle, AppCompatTextView tvRight, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.llTitle = llTitle;
        this.rlMore = rlMore;
        this.tvLeft = tvLeft;
        this.tvSubtitle = tvSubtitle;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }
}
