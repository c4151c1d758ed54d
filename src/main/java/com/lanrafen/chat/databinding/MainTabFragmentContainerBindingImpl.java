// Generated-style data-binding class for layout main_tab_fragment_container (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MainTabFragmentContainerBindingImpl extends MainTabFragmentContainerBinding {
    /**
     * Slot numbers: fl_statusBar is 1, smart_refresh_layout is 2 and rv is 3; slot 0 is the root,
     * for 4 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lanrafen.chat.R.id.fl_statusBar, 1);
        sViewsWithIds.put(com.lanrafen.chat.R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(com.lanrafen.chat.R.id.rv, 3);
    }
    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public MainTabFragmentContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MainTabFragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are unpacked in the base constructor's parameter order: bindings[1] goes to
        // flStatusBar, bindings[3] to rv and bindings[2] to smartRefreshLayout. The root in slot 0
        // must be a LinearLayout; its layout tag is cleared before the binding is attached.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used; there are no variables to track.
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
        // The layout has no variables, so any id is accepted and true is returned without storing
        // anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, running the bindings only clears the dirty state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
