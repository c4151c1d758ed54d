// Generated-style data-binding class for layout tio_group_mgr_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TioGroupMgrActivityBindingImpl extends TioGroupMgrActivityBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the nine ids take slots 1 through 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lanrafen.chat.R.id.status_bar, 1);
        sViewsWithIds.put(com.lanrafen.chat.R.id.switch_anti_harassment, 2);
        sViewsWithIds.put(com.lanrafen.chat.R.id.switch_join_review, 3);
        sViewsWithIds.put(com.lanrafen.chat.R.id.switch_friend_check, 4);
        sViewsWithIds.put(com.lanrafen.chat.R.id.switch_allow_exit, 5);
        sViewsWithIds.put(com.lanrafen.chat.R.id.switch_mute_all, 6);
        sViewsWithIds.put(com.lanrafen.chat.R.id.tv_forbidden_count, 7);
        sViewsWithIds.put(com.lanrafen.chat.R.id.silent_mgr_entry, 8);
        sViewsWithIds.put(com.lanrafen.chat.R.id.dismiss_group_entry, 9);
    }
    /**
     * Starts at -1, all bits set, and the constructor's invalidateAll sets it to 1; either nonzero
     * value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1;

    public TioGroupMgrActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root slot plus the nine ids in sViewsWithIds; the null include table
        // means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private TioGroupMgrActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above, e.g. dismiss_group_entry is slot 9, so
        // bindings[9] becomes dismissGroupEntry; a view of another class than the cast throws
        // ClassCastException here. The 0 is the count of observed fields, matching onFieldChange,
        // which watches none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
        // Clears the dirty flag and nothing else, so a rebind leaves every view as the layout
        // inflated it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
