// Generated-style data-binding class for layout tio_login_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps a final reference to each id-bearing view of layout tio_login_activity; etPhone and etPwd
 * are TioEditText and titleBar is a WtTitleBar, so the layout must use those classes for the
 * subclass's casts to succeed.
 */
public abstract class TioLoginActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final com.nortanex.androidutils.widget.edittext.TioEditText etPhone;
    @NonNull
    public final com.nortanex.androidutils.widget.edittext.TioEditText etPwd;
    @NonNull
    public final com.nortanex.androidutils.widget.WtTitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvForgetPwd;
    @NonNull
    public final android.widget.TextView tvRegister;

    /**
     * Assigns each view after the super call; the parameters run alphabetically by field name,
     * which is the order TioLoginActivityBindingImpl passes them in.
     */
    protected TioLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnLogin, com.nortanex.androidutils.widget.edittext.TioEditText etPhone, com.nortanex.androidutils.widget.edittext.TioEditText etPwd, com.nortanex.androidutils.widget.WtTitleBar titleBar, android.widget.TextView tvForgetPwd, android.widget.TextView tvRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.titleBar = titleBar;
        this.tvForgetPwd = tvForgetPwd;
        this.tvRegister = tvRegister;
    }
}
