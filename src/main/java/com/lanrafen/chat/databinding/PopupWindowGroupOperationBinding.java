/*
 * Binds the popup_window_group_operation layout, whose root is a CardView holding two
 * AppCompatTextView children. inflate inflates the layout and hands its root to bind. bind looks
 * up tv_btn2 and then tv_shareGroup, and throws a NullPointerException naming the first id that is
 * absent.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;

public final class PopupWindowGroupOperationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvBtn2;

  @NonNull
  public final AppCompatTextView tvShareGroup;

  private PopupWindowGroupOperationBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvBtn2, @NonNull AppCompatTextView tvShareGroup) {
    this.rootView = rootView;
    this.tvBtn2 = tvBtn2;
    this.tvShareGroup = tvShareGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowGroupOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowGroupOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent, if given, only supplies layout params and the
    // returned view is the CardView root; a true flag then adds that root and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_window_group_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowGroupOperationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the break leaves it pointing at the missing view; if tv_btn2
    // is absent, tv_shareGroup is never searched.
    missingId: {
      id = R.id.tv_btn2;
      AppCompatTextView tvBtn2 = rootView.findViewById(id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_shareGroup;
      AppCompatTextView tvShareGroup = rootView.findViewById(id);
      if (tvShareGroup == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, or it throws ClassCastException.
      return new PopupWindowGroupOperationBinding((CardView) rootView, tvBtn2, tvShareGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
