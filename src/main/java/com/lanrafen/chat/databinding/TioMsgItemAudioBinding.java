/*
 * Binds the audio message item layout, holding typed references to its frame root and its left and
 * right image, row and text views. Both inflate overloads and direct callers end in bind. bind
 * looks up each required child in a fixed order and builds the instance only when every one is
 * found.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

public final class TioMsgItemAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root itself: bind casts rootView into this field instead of looking up a child, so
   * flContainer and getRoot() return the same view.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TioImageView imageLeft;

  @NonNull
  public final TioImageView imageRight;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private TioMsgItemAudioBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull TioImageView imageLeft, @NonNull TioImageView imageRight,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioMsgItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioMsgItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root, not parent, while
    // parent still supplies layout params. addView then attaches it, so a true flag needs a
    // non-null parent.
    @NonNull android.view.View root = inflater.inflate(R.layout.tio_msg_item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioMsgItemAudioBinding bind(@NonNull android.view.View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming the missing view.
    // For example, if image_right is absent, the exception names image_right and the text views
    // are never looked up.
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException instead of the missing-view message.
      FrameLayout flContainer = (FrameLayout) rootView;
      id = R.id.image_left;
      TioImageView imageLeft = rootView.findViewById(R.id.image_left);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      TioImageView imageRight = rootView.findViewById(R.id.image_right);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(R.id.ll_left);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(R.id.ll_right);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      return new TioMsgItemAudioBinding((FrameLayout) rootView, flContainer, imageLeft, imageRight,
          llLeft, llRight, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
