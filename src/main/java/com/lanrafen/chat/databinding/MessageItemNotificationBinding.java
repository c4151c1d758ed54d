/*
 * Binds the message_item_notification layout, whose label is placed straight into a caller-given
 * parent rather than under a root of its own. inflate adds the layout's views to parent and then
 * binds the parent itself, so getRoot returns that parent and the label is found as one of its
 * descendants.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;

import java.util.Objects;

/**
 * A notification layout with a single label, merged into its parent.
 */
public final class MessageItemNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView messageItemNotificationLabel;

  private MessageItemNotificationBinding(@NonNull View rootView,
      @NonNull TextView messageItemNotificationLabel) {
    this.rootView = rootView;
    this.messageItemNotificationLabel = messageItemNotificationLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the inflated views have no root of their own and must be
    // attached to it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent because parent is non-null.
    inflater.inflate(R.layout.message_item_notification, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageItemNotificationBinding bind(@NonNull View rootView) {
    TextView messageItemNotificationLabel =
        rootView.findViewById(R.id.message_item_notification_label);
    // A missing label means the passed view does not contain this layout; the exception names the
    // resource id.
    if (messageItemNotificationLabel == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.message_item_notification_label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MessageItemNotificationBinding(rootView, messageItemNotificationLabel);
  }
}
