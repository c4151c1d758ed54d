// Generated-style data-binding class for layout tio_login_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TioLoginActivityBindingImpl extends TioLoginActivityBinding {
    /**
     * Ids take slots 1 to 6 of the mapped array; the private constructor's casts must read the
     * same slots, e.g. btnLogin is slot 4 and is taken from bindings[4].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lanrafen.chat.R.id.titleBar, 1);
        sViewsWithIds.put(com.lanrafen.chat.R.id.etPhone, 2);
        sViewsWithIds.put(com.lanrafen.chat.R.id.etPwd, 3);
        sViewsWithIds.put(com.lanrafen.chat.R.id.btnLogin, 4);
        sViewsWithIds.put(com.lanrafen.chat.R.id.tvRegister, 5);
        sViewsWithIds.put(com.lanrafen.chat.R.id.tvForgetPwd, 6);
    }
    /**
     * Is -1 until the constructor's invalidateAll sets it to 1, and executeBindings sets it to 0,
     * so hasPendingBindings is true from construction until the first rebind runs.
     */
    private long mDirtyFlags = -1;

    public TioLoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root and one for each of the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TioLoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[2]
            , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[3]
            , (com.nortanex.androidutils.widget.WtTitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Slot 0 was cast to LinearLayout just before, so the layout's root must be that class;
        // setRootTag then links this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
