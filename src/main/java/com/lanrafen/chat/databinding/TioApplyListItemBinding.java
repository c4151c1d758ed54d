/*
 * Binds the tio_apply_list_item layout: a ConstraintLayout root with a TioImageView avatar and
 * four TextViews for name, subtitle, agree and ignore. inflate inflates the layout and hands the
 * root to bind. bind checks hiv_avatar, tv_agreeBtn, tv_ignoreBtn, tv_name and tv_subtitle in that
 * order. The first one that is absent ends the search with a NullPointerException carrying its
 * resource name.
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

public final class TioApplyListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TioImageView hivAvatar;

  @NonNull
  public final TextView tvAgreeBtn;

  @NonNull
  public final TextView tvIgnoreBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  private TioApplyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TioImageView hivAvatar, @NonNull TextView tvAgreeBtn, @NonNull TextView tvIgnoreBtn,
      @NonNull TextView tvName, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.hivAvatar = hivAvatar;
    this.tvAgreeBtn = tvAgreeBtn;
    this.tvIgnoreBtn = tvIgnoreBtn;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioApplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioApplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the ConstraintLayout root that bind casts, while
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.tio_apply_list_item, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioApplyListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search, so the order above decides which id is reported.
    // For example, if both tv_ignoreBtn and tv_name are missing, only tv_ignoreBtn appears in the
    // message.
    missingId: {
      id = R.id.hiv_avatar;
      TioImageView hivAvatar = rootView.findViewById(id);
      if (hivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_agreeBtn;
      TextView tvAgreeBtn = rootView.findViewById(id);
      if (tvAgreeBtn == null) {
        break missingId;
      }

      id = R.id.tv_ignoreBtn;
      TextView tvIgnoreBtn = rootView.findViewById(id);
      if (tvIgnoreBtn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only after all five views were found; the root must be a ConstraintLayout for the
      // cast.
      return new TioApplyListItemBinding((ConstraintLayout) rootView, hivAvatar, tvAgreeBtn,
          tvIgnoreBtn, tvName, tvSubtitle);
    }
    // Converts the int id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
