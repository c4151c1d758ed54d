// Generated-style data-binding class for layout account_phone_country (the data-binding build step is not run here).
package com.lanrafen.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the two id-bearing views of account_phone_country; the Impl subclass fills them from the
 * slots found by mapBindings.
 */
public abstract class AccountPhoneCountryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llGoback;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCountry;

    /**
     * The local field count goes to ViewDataBinding; the Impl passes 0 because this layout
     * observes no fields.
     */
    protected AccountPhoneCountryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llGoback, androidx.recyclerview.widget.RecyclerView rvCountry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llGoback = llGoback;
        this.rvCountry = rvCountry;
    }
}
