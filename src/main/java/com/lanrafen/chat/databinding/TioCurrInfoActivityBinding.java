// Generated-style data-binding class for layout tio_curr_info_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the sixteen id-bearing views of tio_curr_info_activity: the value TextViews, the
 * LinearLayout rows, the avatar image, the title bar and the vip badge; the Impl subclass supplies
 * them from its slot array.
 */
public abstract class TioCurrInfoActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout avatarRow;
    /**
     * Typed as WtImageView, so the view under avatarView's id must be that class, or the cast in
     * the Impl fails.
     */
    @NonNull
    public final com.nortanex.androidutils.widget.imageview.WtImageView avatarView;
    @NonNull
    public final android.widget.TextView emailText;
    @NonNull
    public final android.widget.TextView idText;
    @NonNull
    public final android.widget.TextView loginnameText;
    /**
     * modifyPwdRow, nickRow, sexRow, signRow and avatarRow are all typed LinearLayout; the
     * layout's views with these ids must match.
     */
    @NonNull
    public final android.widget.LinearLayout modifyPwdRow;
    @NonNull
    public final android.widget.LinearLayout nickRow;
    @NonNull
    public final android.widget.TextView nickText;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView regionText;
    @NonNull
    public final android.widget.LinearLayout sexRow;
    @NonNull
    public final android.widget.TextView sexText;
    @NonNull
    public final android.widget.LinearLayout signRow;
    @NonNull
    public final android.widget.TextView signText;
    /**
     * Typed as WtTitleBar, so the layout's titleBar view must be that class.
     */
    @NonNull
    public final com.nortanex.androidutils.widget.WtTitleBar titleBar;
    @NonNull
    public final android.widget.TextView vipBadge;

    /**
     * Parameters follow the fields' alphabetical order, not the slot order of the Impl, so adding
     * a view means updating this signature, the field list and the Impl's cast list together.
     */
    protected TioCurrInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout avatarRow, com.nortanex.androidutils.widget.imageview.WtImageView avatarView, android.widget.TextView emailText, android.widget.TextView idText, android.widget.TextView loginnameText, android.widget.LinearLayout modifyPwdRow, android.widget.LinearLayout nickRow, android.widget.TextView nickText, android.widget.TextView phoneText, android.widget.TextView regionText, android.widget.LinearLayout sexRow, android.widget.TextView sexText, android.widget.LinearLayout signRow, android.widget.TextView signText, com.nortanex.androidutils.widget.WtTitleBar titleBar, android.widget.TextView vipBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarRow = avatarRow;
        this.avatarView = avatarView;
        this.emailText = emailText;
        this.idText = idText;
        this.loginnameText = loginnameText;
        this.modifyPwdRow = modifyPwdRow;
        this.nickRow = nickRow;
        this.nickText = nickText;
        this.phoneText = phoneText;
        this.regionText = regionText;
        this.sexRow = sexRow;
        this.sexText = sexText;
        this.signRow = signRow;
        this.signText = signText;
        this.titleBar = titleBar;
        this.vipBadge = vipBadge;
    }
}
