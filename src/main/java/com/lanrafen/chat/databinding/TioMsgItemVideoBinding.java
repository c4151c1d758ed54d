/*
 * Binds the video message item layout, holding its relative-layout root and the image view it
 * contains. The inflate overloads hand the inflated root to bind, which requires that image view
 * before building the binding.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

public final class TioMsgItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TioImageView msgImageView;

  private TioMsgItemVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TioImageView msgImageView) {
    this.rootView = rootView;
    this.msgImageView = msgImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioMsgItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioMsgItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root; the caller's flag is honoured
    // by the addView call, which needs a non-null parent.
    @NonNull android.view.View root = inflater.inflate(R.layout.tio_msg_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioMsgItemVideoBinding bind(@NonNull android.view.View rootView) {
    int id;
    // If msgImageView is absent, the break skips construction and the lines below throw with its
    // resource name.
    missingId: {
      id = R.id.msgImageView;
      TioImageView msgImageView = rootView.findViewById(R.id.msgImageView);
      if (msgImageView == null) {
        break missingId;
      }

      // Uses the same msgImageView ID as the picture item binding but requires a RelativeLayout
      // root; any other root type throws ClassCastException.
      return new TioMsgItemVideoBinding((RelativeLayout) rootView, msgImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
