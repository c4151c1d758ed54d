// Generated-style data-binding class for layout tio_curr_info_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TioCurrInfoActivityBindingImpl extends TioCurrInfoActivityBinding {
    /**
     * Slot numbers run from titleBar at 1 to avatarRow at 16, in layout order; slot 0 is the root,
     * for 17 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lanrafen.chat.R.id.titleBar, 1);
        sViewsWithIds.put(com.lanrafen.chat.R.id.vipBadge, 2);
        sViewsWithIds.put(com.lanrafen.chat.R.id.avatarView, 3);
        sViewsWithIds.put(com.lanrafen.chat.R.id.nickText, 4);
        sViewsWithIds.put(com.lanrafen.chat.R.id.sexText, 5);
        sViewsWithIds.put(com.lanrafen.chat.R.id.signText, 6);
        sViewsWithIds.put(com.lanrafen.chat.R.id.regionText, 7);
        sViewsWithIds.put(com.lanrafen.chat.R.id.emailText, 8);
        sViewsWithIds.put(com.lanrafen.chat.R.id.phoneText, 9);
        sViewsWithIds.put(com.lanrafen.chat.R.id.idText, 10);
        sViewsWithIds.put(com.lanrafen.chat.R.id.loginnameText, 11);
        sViewsWithIds.put(com.lanrafen.chat.R.id.modifyPwdRow, 12);
        sViewsWithIds.put(com.lanrafen.chat.R.id.nickRow, 13);
        sViewsWithIds.put(com.lanrafen.chat.R.id.signRow, 14);
        sViewsWithIds.put(com.lanrafen.chat.R.id.sexRow, 15);
        sViewsWithIds.put(com.lanrafen.chat.R.id.avatarRow, 16);
    }
    /**
     * All bits set at first; invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public TioCurrInfoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-slot array from the root's view tree using the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private TioCurrInfoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are unpacked in the base constructor's alphabetical parameter order, not in
        // slot order. For example, the first argument, avatarRow, comes from bindings[16]; the
        // second, avatarView, from bindings[3]; and the last, vipBadge, from bindings[2]. A wrong
        // index shows up as a ClassCastException or as a field holding the wrong view. The root in
        // slot 0 must be a LinearLayout; its layout tag is cleared before setRootTag attaches this
        // binding.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (com.nortanex.androidutils.widget.imageview.WtImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (com.nortanex.androidutils.widget.WtTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; hasPendingBindings reports true until
        // that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, because the layout has no variables or observed fields.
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
        // No variables are declared, so any id is accepted and true is returned without storing
        // anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate; the rebind only clears the dirty state, so
        // hasPendingBindings then returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
