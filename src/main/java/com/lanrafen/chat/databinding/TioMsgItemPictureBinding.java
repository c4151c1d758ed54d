/*
 * Binds the picture message item layout, holding its frame root and the single image view inside
 * it; inflate and bind both produce the binding only after that image view is found.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

public final class TioMsgItemPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TioImageView msgImageView;

  private TioMsgItemPictureBinding(@NonNull FrameLayout rootView,
      @NonNull TioImageView msgImageView) {
    this.rootView = rootView;
    this.msgImageView = msgImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioMsgItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioMsgItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate returns the layout root itself; addView below attaches it only when
    // requested, which needs a non-null parent.
    @NonNull android.view.View root = inflater.inflate(R.layout.tio_msg_item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioMsgItemPictureBinding bind(@NonNull android.view.View rootView) {
    int id;
    // With one lookup the labeled block has a single break; id then holds msgImageView, whose
    // resource name goes into the exception.
    missingId: {
      id = R.id.msgImageView;
      TioImageView msgImageView = rootView.findViewById(R.id.msgImageView);
      if (msgImageView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after the image view
      // lookup has succeeded.
      return new TioMsgItemPictureBinding((FrameLayout) rootView, msgImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
