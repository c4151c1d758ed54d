/*
 * Holds typed references to the views of the message_item layout so callers need not look them up
 * again. Either inflate overload inflates the layout and passes its root to bind. bind finds each
 * required child by id and builds an immutable binding around a RelativeLayout root. The first
 * child that cannot be found stops the lookup with a NullPointerException naming that id's
 * resource, so a binding that is returned has every field non-null.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * A view hierarchy for a message item, with nickname, portrait and
 * receipt views for the left and right side of the screen.
 */
public final class MessageItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to RelativeLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout messageItemContent;

  @NonNull
  public final LinearLayout messageItemNameLayout;

  @NonNull
  public final TextView messageItemNicknameLeft;

  @NonNull
  public final TextView messageItemNicknameRight;

  @NonNull
  public final TioImageView messageItemPortraitLeft;

  @NonNull
  public final TioImageView messageItemPortraitRight;

  @NonNull
  public final TextView messageItemTime;

  @NonNull
  public final TextView tvReceiptLeft;

  @NonNull
  public final TextView tvReceiptRight;

  private MessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout messageItemContent, @NonNull LinearLayout messageItemNameLayout,
      @NonNull TextView messageItemNicknameLeft, @NonNull TextView messageItemNicknameRight,
      @NonNull TioImageView messageItemPortraitLeft, @NonNull TioImageView messageItemPortraitRight,
      @NonNull TextView messageItemTime, @NonNull TextView tvReceiptLeft,
      @NonNull TextView tvReceiptRight) {
    this.rootView = rootView;
    this.messageItemContent = messageItemContent;
    this.messageItemNameLayout = messageItemNameLayout;
    this.messageItemNicknameLeft = messageItemNicknameLeft;
    this.messageItemNicknameRight = messageItemNicknameRight;
    this.messageItemPortraitLeft = messageItemPortraitLeft;
    this.messageItemPortraitRight = messageItemPortraitRight;
    this.messageItemTime = messageItemTime;
    this.tvReceiptLeft = tvReceiptLeft;
    this.tvReceiptRight = tvReceiptRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type while still returning the layout's own root, which bind needs for its
    // RelativeLayout cast; attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id holding the first missing view. For example, if both nickname views exist but
    // message_item_portrait_left does not, the message reports that id and the remaining lookups
    // never run.
    missingId: {
      id = R.id.message_item_content;
      FrameLayout messageItemContent = rootView.findViewById(id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.message_item_name_layout;
      LinearLayout messageItemNameLayout = rootView.findViewById(id);
      if (messageItemNameLayout == null) {
        break missingId;
      }

      id = R.id.message_item_nickname_left;
      TextView messageItemNicknameLeft = rootView.findViewById(id);
      if (messageItemNicknameLeft == null) {
        break missingId;
      }

      id = R.id.message_item_nickname_right;
      TextView messageItemNicknameRight = rootView.findViewById(id);
      if (messageItemNicknameRight == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_left;
      TioImageView messageItemPortraitLeft = rootView.findViewById(id);
      if (messageItemPortraitLeft == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_right;
      TioImageView messageItemPortraitRight = rootView.findViewById(id);
      if (messageItemPortraitRight == null) {
        break missingId;
      }

      id = R.id.message_item_time;
      TextView messageItemTime = rootView.findViewById(id);
      if (messageItemTime == null) {
        break missingId;
      }

      id = R.id.tv_receipt_left;
      TextView tvReceiptLeft = rootView.findViewById(id);
      if (tvReceiptLeft == null) {
        break missingId;
      }

      id = R.id.tv_receipt_right;
      TextView tvReceiptRight = rootView.findViewById(id);
      if (tvReceiptRight == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new MessageItemBinding((RelativeLayout) rootView, messageItemContent,
          messageItemNameLayout, messageItemNicknameLeft, messageItemNicknameRight,
          messageItemPortraitLeft, messageItemPortraitRight, messageItemTime, tvReceiptLeft,
          tvReceiptRight);
    }
    // getResourceName turns the int id into a readable package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
