/*
 * Binds the psts_tab_layout_main layout: a ConstraintLayout root with an icon, a title and a
 * TabUnreadTextView. Either inflate overload inflates the layout and passes its root to bind. bind
 * searches the ids in the order tab_icon, tab_title, tv_unread. It either returns a binding
 * holding all three or throws a NullPointerException naming the first id not found.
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
import com.lanrafen.chat.widget.textview.TabUnreadTextView;

public final class PstsTabLayoutMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  /**
   * Declared as TabUnreadTextView, so the view with id tv_unread must be that type, or the
   * assignment from findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final TabUnreadTextView tvUnread;

  private PstsTabLayoutMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tabIcon, @NonNull TextView tabTitle,
      @NonNull TabUnreadTextView tvUnread) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PstsTabLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PstsTabLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.psts_tab_layout_main, parent, false);
    // Requires a non-null parent when true; the root was inflated detached so it can be added
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PstsTabLayoutMainBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path, with id already naming the
    // missing view.
    missingId: {
      id = R.id.tab_icon;
      ImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TabUnreadTextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PstsTabLayoutMainBinding((ConstraintLayout) rootView, tabIcon, tabTitle, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
