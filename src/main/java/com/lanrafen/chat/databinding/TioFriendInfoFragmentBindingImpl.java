// Generated-style data-binding class for layout tio_friend_info_fragment (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TioFriendInfoFragmentBindingImpl extends TioFriendInfoFragmentBinding {
    /**
     * Slot numbers follow layout order, from title_bar at 1 to btn_send_msg at 11; slot 0 is the
     * root, for 12 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lanrafen.chat.R.id.title_bar, 1);
        sViewsWithIds.put(com.lanrafen.chat.R.id.iv_avatar, 2);
        sViewsWithIds.put(com.lanrafen.chat.R.id.tv_name, 3);
        sViewsWithIds.put(com.lanrafen.chat.R.id.tv_nick, 4);
        sViewsWithIds.put(com.lanrafen.chat.R.id.tv_id, 5);
        sViewsWithIds.put(com.lanrafen.chat.R.id.layout_detail, 6);
        sViewsWithIds.put(com.lanrafen.chat.R.id.tv_region_label, 7);
        sViewsWithIds.put(com.lanrafen.chat.R.id.tv_region, 8);
        sViewsWithIds.put(com.lanrafen.chat.R.id.region_divider, 9);
        sViewsWithIds.put(com.lanrafen.chat.R.id.tv_sign, 10);
        sViewsWithIds.put(com.lanrafen.chat.R.id.btn_send_msg, 11);
    }
    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public TioFriendInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array from the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private TioFriendInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are unpacked in the base constructor's parameter order. For example,
        // btnSendMsg comes from bindings[11], ivAvatar from bindings[2], layoutDetail from
        // bindings[6] and tvSign from bindings[10]. The root in slot 0 must be a LinearLayout; its
        // layout tag is cleared before the binding is attached to it.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (com.nortanex.androidutils.widget.imageview.TioImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (com.nortanex.androidutils.widget.WtTitleBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, because there are no variables to track.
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
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; clearing the flags is all a rebind does, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
