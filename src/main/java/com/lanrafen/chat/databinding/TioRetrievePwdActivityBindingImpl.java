// Generated-style data-binding class for layout tio_retrieve_pwd_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TioRetrievePwdActivityBindingImpl extends TioRetrievePwdActivityBinding {
    /**
     * ivBack is slot 1, etPhone slot 2 and btnSubmit slot 3, so the constructor reads bindings[3],
     * bindings[2], bindings[1] to match the superclass's alphabetical order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lanrafen.chat.R.id.ivBack, 1);
        sViewsWithIds.put(com.lanrafen.chat.R.id.etPhone, 2);
        sViewsWithIds.put(com.lanrafen.chat.R.id.btnSubmit, 3);
    }
    /**
     * Is -1 until the constructor's invalidateAll sets it to 1; executeBindings later sets it to
     * 0.
     */
    private long mDirtyFlags = -1;

    public TioRetrievePwdActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TioRetrievePwdActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root was cast to LinearLayout just before, so the layout must have that root class;
        // setRootTag links this binding to the root view.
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

    /**
     * Only clears the dirty flag under the lock, so after a rebind hasPendingBindings returns
     * false and the views keep what the layout set.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
