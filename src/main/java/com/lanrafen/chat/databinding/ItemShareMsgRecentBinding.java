/*
 * Holds the views of the item_share_msg_recent row, a ConstraintLayout root with an avatar image
 * and a name text, as final fields. The inflate overloads inflate that layout and pass its root to
 * bind. bind also works on a root inflated elsewhere and builds the holder only after finding both
 * children by id.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

public final class ItemShareMsgRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TioImageView tivAvatar;

  @NonNull
  public final TextView tvName;

  private ItemShareMsgRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TioImageView tivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tivAvatar = tivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareMsgRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareMsgRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater hands back the row root rather than the parent, so
    // bind gets the view it expects.
    View root = inflater.inflate(R.layout.item_share_msg_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareMsgRecentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tiv_avatar;
      TioImageView tivAvatar = (TioImageView) rootView.findViewById(id);
      if (tivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout, matching the return
      // type of getRoot.
      return new ItemShareMsgRecentBinding((ConstraintLayout) rootView, tivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
