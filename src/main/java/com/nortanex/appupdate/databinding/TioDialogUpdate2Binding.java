/*
 * Binds the tio_dialog_update2 layout to typed fields: a FrameLayout with three text views used as
 * buttons, two images, a NumberProgressBar, and title and content text. inflate creates the tree
 * and passes its root to bind. bind resolves the eight children by id in order and constructs the
 * binding only when all are present; otherwise it throws with the first missing id.
 */
package com.nortanex.appupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortanex.appupdate.R;
import com.nortanex.appupdate.view.NumberProgressBar;

public final class TioDialogUpdate2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, so the layout may hold a Button or any other TextView subclass under
   * this id.
   */
  @NonNull
  public final TextView btnManualUpdate;

  @NonNull
  public final TextView btnUpdateLater;

  @NonNull
  public final TextView btnUpdateNow;

  @NonNull
  public final ImageView ivAircraft;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final NumberProgressBar nbpProgress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so every argument is already non-null.
   */
  private TioDialogUpdate2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView btnManualUpdate, @NonNull TextView btnUpdateLater,
      @NonNull TextView btnUpdateNow, @NonNull ImageView ivAircraft, @NonNull ImageView ivBg,
      @NonNull NumberProgressBar nbpProgress, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnManualUpdate = btnManualUpdate;
    this.btnUpdateLater = btnUpdateLater;
    this.btnUpdateNow = btnUpdateNow;
    this.ivAircraft = ivAircraft;
    this.ivBg = ivBg;
    this.nbpProgress = nbpProgress;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioDialogUpdate2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioDialogUpdate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added manually below, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.tio_dialog_update2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioDialogUpdate2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The first null among the eight lookups ends the search, leaving id on that view for the
    // message.
    missingId: {
      id = R.id.btnManualUpdate;
      TextView btnManualUpdate = rootView.findViewById(id);
      if (btnManualUpdate == null) {
        break missingId;
      }

      id = R.id.btnUpdateLater;
      TextView btnUpdateLater = rootView.findViewById(id);
      if (btnUpdateLater == null) {
        break missingId;
      }

      id = R.id.btnUpdateNow;
      TextView btnUpdateNow = rootView.findViewById(id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      // The layout ids iv_aircraft and iv_bg map to the fields ivAircraft and ivBg.
      id = R.id.iv_aircraft;
      ImageView ivAircraft = rootView.findViewById(id);
      if (ivAircraft == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.nbpProgress;
      NumberProgressBar nbpProgress = rootView.findViewById(id);
      if (nbpProgress == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root other than a FrameLayout fails this cast with ClassCastException.
      return new TioDialogUpdate2Binding((FrameLayout) rootView, btnManualUpdate, btnUpdateLater,
          btnUpdateNow, ivAircraft, ivBg, nbpProgress, tvContent, tvTitle);
    }
    // The id is turned into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
