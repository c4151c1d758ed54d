// Generated-style data-binding class for layout tio_main_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TioMainActivityBindingImpl extends TioMainActivityBinding {
    /**
     * container gets slot 1 and tv_tab_discovery slot 2, and the private constructor reads
     * bindings[1] and bindings[2] to match.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lanrafen.chat.R.id.container, 1);
        sViewsWithIds.put(com.lanrafen.chat.R.id.tv_tab_discovery, 2);
    }
    private long mDirtyFlags = -1;

    public TioMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0 plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * The root in slot 0 is cast to RelativeLayout, so a layout with a different root class throws
     * ClassCastException when this binding is built.
     */
    private TioMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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
     * Runs when a requested rebind is carried out; it only resets the dirty flag to 0, so
     * hasPendingBindings becomes false and no view changes.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
