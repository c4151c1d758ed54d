// Generated-style data-binding class for layout tio_friend_info_fragment (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the eleven id-bearing views of tio_friend_info_fragment, which the Impl subclass fills
 * from its slot array.
 */
public abstract class TioFriendInfoFragmentBinding extends ViewDataBinding {
    /**
     * Typed as plain View, as are layoutDetail and regionDivider, so the layout may use any View
     * subclass for them without the cast in the Impl failing.
     */
    @NonNull
    public final android.view.View btnSendMsg;
    @NonNull
    public final com.nortanex.androidutils.widget.imageview.TioImageView ivAvatar;
    @NonNull
    public final android.view.View layoutDetail;
    @NonNull
    public final android.view.View regionDivider;
    @NonNull
    public final com.nortanex.androidutils.widget.WtTitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvId;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNick;
    @NonNull
    public final android.widget.TextView tvRegion;
    @NonNull
    public final android.widget.TextView tvRegionLabel;
    @NonNull
    public final android.widget.TextView tvSign;

    /**
     * Parameters follow the fields' alphabetical order, which differs from the slot numbering in
     * the Impl; the two lists must be changed together.
     */
    protected TioFriendInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View btnSendMsg, com.nortanex.androidutils.widget.imageview.TioImageView ivAvatar, android.view.View layoutDetail, android.view.View regionDivider, com.nortanex.androidutils.widget.WtTitleBar titleBar, android.widget.TextView tvId, android.widget.TextView tvName, android.widget.TextView tvNick, android.widget.TextView tvRegion, android.widget.TextView tvRegionLabel, android.widget.TextView tvSign) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendMsg = btnSendMsg;
        this.ivAvatar = ivAvatar;
        this.layoutDetail = layoutDetail;
        this.regionDivider = regionDivider;
        this.titleBar = titleBar;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvNick = tvNick;
        this.tvRegion = tvRegion;
        this.tvRegionLabel = tvRegionLabel;
        this.tvSign = tvSign;
    }
}
