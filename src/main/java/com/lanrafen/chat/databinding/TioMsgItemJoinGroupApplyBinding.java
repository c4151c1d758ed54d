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
 * ViewBinding class for tio_msg_item_join_group_apply
 */
public final class TioMsgItemJoinGroupApplyBinding implements ViewBinding {
  /**
   * The root is the parent given to inflate, not a view from the layout, so it is typed as plain
   * View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTxt;

  private TioMsgItemJoinGroupApplyBinding(@NonNull View rootView, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates TioMsgItemJoinGroupApplyBinding by using
   * tio_msg_item_join_group_apply.xml as its layout. The supplied parent is used as
   * the parent of the inflated hierarchy and is bound as the root view.
   */
  @NonNull
  public static TioMsgItemJoinGroupApplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Attaching needs a parent. A null one fails here with the message "parent" rather than inside
    // the inflater.
    Objects.requireNonNull(parent, "parent");
    // The layout's children go straight into parent. A second call adds another set, and bind then
    // gets whichever tv_txt findViewById reaches first.
    inflater.inflate(R.layout.tio_msg_item_join_group_apply, parent);
    return bind(parent);
  }

  /**
   * Binds the inflated {@link View} rootView passed in as a parameter to its appropriate views
   * via findViewById. Both the rootView and its children are then bound to an instance of
   * TioMsgItemJoinGroupApplyBinding.
   * @param rootView The top-most View of the inflated hierarchy. Both the rootView and its
   *     children will be bound to an instance of TioMsgItemJoinGroupApplyBinding.
   * @return A bound instance of TioMsgItemJoinGroupApplyBinding.
   * @throws NullPointerException if rootView is null or a required view is not found.
   */
  @NonNull
  public static TioMsgItemJoinGroupApplyBinding bind(@NonNull View rootView) {
    // tvTxt
    TextView tvTxt = rootView.findViewById(R.id.tv_txt);
    // rootView is never cast, so any View containing tv_txt can be bound.
    if (tvTxt == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_txt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TioMsgItemJoinGroupApplyBinding(rootView, tvTxt);
  }
}
