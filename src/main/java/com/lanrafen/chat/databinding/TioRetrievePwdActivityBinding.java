// Generated-style data-binding class for layout tio_retrieve_pwd_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the ImageView ivBack, the TioEditText etPhone and the Button btnSubmit of layout
 * tio_retrieve_pwd_activity as final fields, so callers use them without searching by id.
 */
public abstract class TioRetrievePwdActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final com.nortanex.androidutils.widget.edittext.TioEditText etPhone;
    @NonNull
    public final android.widget.ImageView ivBack;

    /**
     * Parameters run alphabetically as btnSubmit, etPhone, ivBack; the subclass passes its views
     * in that order.
     */
    protected TioRetrievePwdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnSubmit, com.nortanex.androidutils.widget.edittext.TioEditText etPhone, android.widget.ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
    }
}
