// Generated-style data-binding class for layout tio_user_info_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TioUserInfoActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;

    protected TioUserInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
    }
}
