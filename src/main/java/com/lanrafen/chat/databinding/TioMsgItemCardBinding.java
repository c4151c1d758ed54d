/*
 * Binds the card message item layout, whose constraint-layout root holds an avatar image, a
 * card-type icon and label, and a user name text. The inflate overloads inflate the layout and
 * pass its root to bind, which checks the four children in order and throws naming the first one
 * missing.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

public final class TioMsgItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TioImageView hivAvatar;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvUsrName;

  private TioMsgItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TioImageView hivAvatar, @NonNull ImageView ivCardType,
      @NonNull TextView tvCardType, @NonNull TextView tvUsrName) {
    this.rootView = rootView;
    this.hivAvatar = hivAvatar;
    this.ivCardType = ivCardType;
    this.tvCardType = tvCardType;
    this.tvUsrName = tvUsrName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioMsgItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioMsgItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the return value is the inflated root rather than parent.
    // Attaching is done separately by addView, which requires parent to be non-null when the flag
    // is true.
    @NonNull android.view.View root = inflater.inflate(R.layout.tio_msg_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioMsgItemCardBinding bind(@NonNull android.view.View rootView) {
    int id;
    // On a failed lookup the break skips construction, and id still holds the resource ID assigned
    // just before that lookup, which the code below resolves to its name for the exception.
    missingId: {
      id = R.id.hiv_avatar;
      TioImageView hivAvatar = rootView.findViewById(R.id.hiv_avatar);
      if (hivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cardType;
      ImageView ivCardType = rootView.findViewById(R.id.iv_cardType);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.tv_cardType;
      TextView tvCardType = rootView.findViewById(R.id.tv_cardType);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_usrName;
      TextView tvUsrName = rootView.findViewById(R.id.tv_usrName);
      if (tvUsrName == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of the wrong type fails
      // here with ClassCastException.
      return new TioMsgItemCardBinding((ConstraintLayout) rootView, hivAvatar, ivCardType,
          tvCardType, tvUsrName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
