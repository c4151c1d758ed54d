// Generated-style data-binding class for layout main_tab_fragment_container (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the three id-bearing views of main_tab_fragment_container (the status bar frame, the list
 * and its refresh wrapper), which the Impl subclass fills.
 */
public abstract class MainTabFragmentContainerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flStatusBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * Parameter order is flStatusBar, rv, smartRefreshLayout, which differs from the slot
     * numbering in the Impl, so each cast there must follow this order.
     */
    protected MainTabFragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flStatusBar, androidx.recyclerview.widget.RecyclerView rv, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flStatusBar = flStatusBar;
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
    }
}
