// Generated-style data-binding class for layout account_phone_country (the data-binding build step is not run here).
package com.lanrafen.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AccountPhoneCountryBindingImpl extends AccountPhoneCountryBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so the
     * array needs 3 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lanrafen.account.R.id.ll_goback, 1);
        sViewsWithIds.put(com.lanrafen.account.R.id.rv_country, 2);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public AccountPhoneCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 3-slot array, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AccountPhoneCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is llGoback and slot 2 is rvCountry. The root in slot 0 is cast to LinearLayout
        // and its layout tag is cleared, so a root of any other type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever used, because the layout has no variables or observed fields to
            // track.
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
        // The layout declares no variables, so every id is accepted and true is returned without
        // storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so running the bindings only clears the dirty state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
