/*
 * Binds the remove-member screen layout, holding its constraint-layout root, a TioEditText input,
 * a frame layout, the input row and a WtTitleBar. Inflation passes the layout's root to bind,
 * which checks the four children in order and builds the binding only when every one is present.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public final class TioRemoveMemberActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TioEditText etInput;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final WtTitleBar titleBar;

  private TioRemoveMemberActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TioEditText etInput, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout llInput, @NonNull WtTitleBar titleBar) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.frameLayout = frameLayout;
    this.llInput = llInput;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioRemoveMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioRemoveMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, not parent. The separate addView
    // attaches it, and a true flag with a null parent fails there.
    @NonNull android.view.View root = inflater.inflate(R.layout.tio_remove_member_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioRemoveMemberActivityBinding bind(@NonNull android.view.View rootView) {
    int id;
    // id is reassigned before each findViewById, so a break on null leaves it at the missing view.
    // For example, with et_input present but frameLayout absent, the exception names frameLayout,
    // and ll_input and titleBar are never looked up.
    missingId: {
      id = R.id.et_input;
      TioEditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(R.id.ll_input);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.titleBar;
      WtTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      // Casting only after all four lookups means a root that is not a ConstraintLayout surfaces
      // as ClassCastException, not as the missing-view message.
      return new TioRemoveMemberActivityBinding((ConstraintLayout) rootView, etInput, frameLayout,
          llInput, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
