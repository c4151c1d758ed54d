// Generated-style data-binding class for layout tio_register_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TioRegisterActivityBindingImpl extends TioRegisterActivityBinding {
    /**
     * The ten ids take slots 1 to 10; for example btnRegister is slot 9 and tvLogin slot 10, and
     * the private constructor reads those slots back.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lanrafen.chat.R.id.titleBar, 1);
        sViewsWithIds.put(com.lanrafen.chat.R.id.etPhone, 2);
        sViewsWithIds.put(com.lanrafen.chat.R.id.etPwd, 3);
        sViewsWithIds.put(com.lanrafen.chat.R.id.etRepeatPwd, 4);
        sViewsWithIds.put(com.lanrafen.chat.R.id.llAgree, 5);
        sViewsWithIds.put(com.lanrafen.chat.R.id.cbAgree, 6);
        sViewsWithIds.put(com.lanrafen.chat.R.id.tvUserAgreement, 7);
        sViewsWithIds.put(com.lanrafen.chat.R.id.tvPrivacy, 8);
        sViewsWithIds.put(com.lanrafen.chat.R.id.btnRegister, 9);
        sViewsWithIds.put(com.lanrafen.chat.R.id.tvLogin, 10);
    }
    private long mDirtyFlags = -1;

    public TioRegisterActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root in slot 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private TioRegisterActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's alphabetical parameter order, not slot order:
        // btnRegister comes first from bindings[9], then cbAgree from bindings[6], then the three
        // edit fields from slots 2, 3 and 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[2]
            , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[3]
            , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.nortanex.androidutils.widget.WtTitleBar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 and asks the base class to schedule a rebind; the constructor calls it,
     * so every new binding starts with a rebind pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings next runs, and again after each invalidateAll;
     * the lock is the same one the writers take.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
