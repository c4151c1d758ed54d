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

/**
 * ViewBinding class for tio_msg_item_temp
 */
public final class TioMsgItemTempBinding implements ViewBinding {
  /**
   * Always the inflated layout root. bind casts it, so the layout must keep a ConstraintLayout at
   * the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TioImageView hivImg;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private TioMsgItemTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull TioImageView hivImg, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hivImg = hivImg;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates TioMsgItemTempBinding by using tio_msg_item_temp.xml as its layout, without a
   * parent.
   */
  @NonNull
  public static TioMsgItemTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates TioMsgItemTempBinding by using tio_msg_item_temp.xml as its layout. The given
   * parent supplies the layout params; the inflated view is added to it when attachToParent
   * is true.
   */
  @NonNull
  public static TioMsgItemTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true, inflate would return the parent, and bind would search and cast the wrong
    // view. So attaching is done separately below.
    @NonNull
    android.view.View root = inflater.inflate(R.layout.tio_msg_item_temp, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the inflated {@link View} rootView passed in as a parameter to its appropriate views
   * via findViewById. Both the rootView and its children are then bound to an instance of
   * TioMsgItemTempBinding.
   * @param rootView The top-most View of the inflated hierarchy. Both the rootView and its
   *     children will be bound to an instance of TioMsgItemTempBinding.
   * @return A bound instance of TioMsgItemTempBinding.
   * @throws NullPointerException if rootView is null or a required view is not found.
   */
  @NonNull
  public static TioMsgItemTempBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the exception names the view that broke the chain.
    // Views after it are not checked.
    missingId: {
      id = R.id.hiv_img;
      TioImageView hivImg = rootView.findViewById(R.id.hiv_img);
      if (hivImg == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only once all three children are found. A non-ConstraintLayout root then
      // throws ClassCastException and not NullPointerException.
      return new TioMsgItemTempBinding((ConstraintLayout) rootView, hivImg, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
