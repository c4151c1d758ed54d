// Generated-style data-binding class for layout tio_group_mgr_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one final reference to each id-bearing view of layout tio_group_mgr_activity, so callers
 * reach the switches and entries through fields instead of searching by id; a subclass finds the
 * views and passes them to the protected constructor.
 */
public abstract class TioGroupMgrActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dismissGroupEntry;
    @NonNull
    public final android.widget.LinearLayout silentMgrEntry;
    /**
     * Typed as a plain View, so any view class under status_bar fits this field.
     */
    @NonNull
    public final android.view.View statusBar;
    @NonNull
    public final android.widget.Switch switchAllowExit;
    @NonNull
    public final android.widget.Switch switchAntiHarassment;
    @NonNull
    public final android.widget.Switch switchFriendCheck;
    @NonNull
    public final android.widget.Switch switchJoinReview;
    @NonNull
    public final android.widget.Switch switchMuteAll;
    @NonNull
    public final android.widget.TextView tvForbiddenCount;

    /**
     * Only stores the views after the super call; the parameters run alphabetically by field name,
     * so a subclass must pass views in this order, not in layout order.
     */
    protected TioGroupMgrActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dismissGroupEntry, android.widget.LinearLayout silentMgrEntry, android.view.View statusBar, android.widget.Switch switchAllowExit, android.widget.Switch switchAntiHarassment, android.widget.Switch switchFriendCheck, android.widget.Switch switchJoinReview, android.widget.Switch switchMuteAll, android.widget.TextView tvForbiddenCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissGroupEntry = dismissGroupEntry;
        this.silentMgrEntry = silentMgrEntry;
        this.statusBar = statusBar;
        this.switchAllowExit = switchAllowExit;
        this.switchAntiHarassment = switchAntiHarassment;
        this.switchFriendCheck = switchFriendCheck;
        this.switchJoinReview = switchJoinReview;
        this.switchMuteAll = switchMuteAll;
        this.tvForbiddenCount = tvForbiddenCount;
    }
}
