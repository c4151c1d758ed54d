/*
 * Binds the list-row layout tio_silent_list_item_normal to typed fields for its avatar, delete
 * icon and three text labels. inflate creates the row, adds it to the parent only when asked, and
 * hands the root to bind. bind, which also works on a row created elsewhere, finds the five views
 * by id and returns the binding, or throws naming the first missing id.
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

public final class TioSilentListItemNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's TioImageView, so the view carrying iv_avatar in the layout must be of
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TioImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private TioSilentListItemNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TioImageView ivAvatar, @NonNull ImageView ivDelete, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.tvSubtitle = tvSubtitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioSilentListItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached row with no parent, so the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioSilentListItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams here; the row is added to it only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.tio_silent_list_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioSilentListItemNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      TioImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast fails otherwise, even when all five views
      // are present.
      return new TioSilentListItemNormalBinding((ConstraintLayout) rootView, ivAvatar, ivDelete,
          tvSubtitle, tvTag, tvTitle);
    }
    // If iv_avatar and iv_delete are found but tv_subtitle is absent, id holds R.id.tv_subtitle
    // and the message ends in id/tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
