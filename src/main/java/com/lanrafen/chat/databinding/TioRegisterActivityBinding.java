// Generated-style data-binding class for layout tio_register_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a final reference to each of the ten id-bearing views of layout tio_register_activity,
 * among them the three TioEditText fields etPhone, etPwd and etRepeatPwd, the CheckBox cbAgree and
 * the LinearLayout llAgree.
 */
public abstract class TioRegisterActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnRegister;
    @NonNull
    public final android.widget.CheckBox cbAgree;
    @NonNull
    public final com.nortanex.androidutils.widget.edittext.TioEditText etPhone;
    @NonNull
    public final com.nortanex.androidutils.widget.edittext.TioEditText etPwd;
    @NonNull
    public final com.nortanex.androidutils.widget.edittext.TioEditText etRepeatPwd;
    @NonNull
    public final android.widget.LinearLayout llAgree;
    /**
     * A WtTitleBar, so the view with id titleBar in this layout must be that class, or the
     * subclass's cast fails.
     */
    @NonNull
    public final com.nortanex.androidutils.widget.WtTitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvPrivacy;
    @NonNull
    public final android.widget.TextView tvUserAgreement;

    /**
     * Stores the views in the alphabetical order of field name, which is the order the subclass
     * passes them; swapping two arguments of the same type, such as the three TioEditText ones,
     * would compile but bind each field to the wrong view.
     */
    protected TioRegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnRegister, android.widget.CheckBox cbAgree, com.nortanex.androidutils.widget.edittext.TioEditText etPhone, com.nortanex.androidutils.widget.edittext.TioEditText etPwd, com.nortanex.androidutils.widget.edittext.TioEditText etRepeatPwd, android.widget.LinearLayout llAgree, com.nortanex.androidutils.widget.WtTitleBar titleBar, android.widget.TextView tvLogin, android.widget.TextView tvPrivacy, android.widget.TextView tvUserAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.cbAgree = cbAgree;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etRepeatPwd = etRepeatPwd;
        this.llAgree = llAgree;
        this.titleBar = titleBar;
        this.tvLogin = tvLogin;
        this.tvPrivacy = tvPrivacy;
        this.tvUserAgreement = tvUserAgreement;
    }
}
