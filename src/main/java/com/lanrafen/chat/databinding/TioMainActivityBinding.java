// Generated-style data-binding class for layout tio_main_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the two id-bearing views of layout tio_main_activity, the FrameLayout container and the
 * TextView tvTabDiscovery; the constructor only stores them, in the order the subclass passes
 * them.
 */
public abstract class TioMainActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.TextView tvTabDiscovery;

    protected TioMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.TextView tvTabDiscovery) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tvTabDiscovery = tvTabDiscovery;
    }
}
