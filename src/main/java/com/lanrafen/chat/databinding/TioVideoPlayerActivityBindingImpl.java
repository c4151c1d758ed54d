// Generated-style data-binding class for layout tio_video_player_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TioVideoPlayerActivityBindingImpl extends TioVideoPlayerActivityBinding {
    /**
     * The only id, videoView, takes slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lanrafen.chat.R.id.videoView, 1);
    }
    /**
     * Is -1 until the constructor's invalidateAll sets it to 1, and executeBindings resets it to
     * 0; hasPendingBindings reports whether it is nonzero.
     */
    private long mDirtyFlags = -1;

    public TioVideoPlayerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in slot 0 plus videoView in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TioVideoPlayerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The VideoView comes from slot 1, and the root in slot 0 is then cast to FrameLayout, so
        // a layout with another root class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.VideoView) bindings[1]);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 and asks the base class to schedule a rebind; the constructor calls it
     * once, so a new binding has a rebind pending.
     */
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
