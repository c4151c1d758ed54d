/*
 * Binds the check dialog layout, holding its frame root, a check box, negative and positive button
 * text views and a title. Both inflate overloads funnel into bind. bind finds the four children in
 * order and throws naming the first missing one, so a returned binding always has all of them.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;

public final class TioOperCheckDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvNegativeBtn;

  @NonNull
  public final TextView tvPositiveBtn;

  @NonNull
  public final TextView tvTitle;

  private TioOperCheckDialogBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView tvNegativeBtn, @NonNull TextView tvPositiveBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvNegativeBtn = tvNegativeBtn;
    this.tvPositiveBtn = tvPositiveBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioOperCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root to add
    // wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioOperCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the layout root is what comes back, with parent only supplying
    // layout params. addView then attaches it when the flag is true, which needs parent non-null.
    @NonNull android.view.View root = inflater.inflate(R.layout.tio_oper_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioOperCheckDialogBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Each id assignment comes before its lookup so that, on break, id names the missing view; the
    // first missing ID wins and later lookups are skipped.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_negativeBtn;
      TextView tvNegativeBtn = rootView.findViewById(R.id.tv_negativeBtn);
      if (tvNegativeBtn == null) {
        break missingId;
      }

      id = R.id.tv_positiveBtn;
      TextView tvPositiveBtn = rootView.findViewById(R.id.tv_positiveBtn);
      if (tvPositiveBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException even though
      // all four children were found.
      return new TioOperCheckDialogBinding((FrameLayout) rootView, checkBox, tvNegativeBtn,
          tvPositiveBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
