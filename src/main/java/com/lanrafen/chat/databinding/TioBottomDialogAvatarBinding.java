/*
 * Binds the tio_bottom_dialog_avatar layout: a LinearLayout root with three TextViews for cancel,
 * pick photo and take photo. inflate inflates the layout, optionally adds it to a parent, and
 * calls bind. bind looks up tv_cancel, tv_pickPhoto and tv_takePhoto in that order and throws a
 * NullPointerException naming the first id that is missing.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;

public final class TioBottomDialogAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPickPhoto;

  @NonNull
  public final TextView tvTakePhoto;

  private TioBottomDialogAvatarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPickPhoto, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPickPhoto = tvPickPhoto;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioBottomDialogAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioBottomDialogAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root itself, which bind needs for
    // its cast; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.tio_bottom_dialog_avatar, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioBottomDialogAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so a break leaves it on the missing view; if tv_cancel is
    // absent, the two photo views are never looked up.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_pickPhoto;
      TextView tvPickPhoto = rootView.findViewById(id);
      if (tvPickPhoto == null) {
        break missingId;
      }

      id = R.id.tv_takePhoto;
      TextView tvTakePhoto = rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // Built only when all three TextViews were found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new TioBottomDialogAvatarBinding((LinearLayout) rootView, tvCancel, tvPickPhoto,
          tvTakePhoto);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
