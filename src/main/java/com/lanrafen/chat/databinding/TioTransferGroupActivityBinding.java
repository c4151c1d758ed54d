/*
 * Binds the tio_transfer_group_activity layout: a title bar, a search row with a text input, and a
 * FrameLayout. inflate builds the tree, and bind looks up the four views by id, returning the
 * binding or throwing with the name of the first id it cannot find. bind also works on a tree
 * inflated elsewhere.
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

public final class TioTransferGroupActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as the library's TioEditText, whereas the WebRTC test binding binds et_input as an
   * AppCompatEditText; the same id must carry the right class in each layout.
   */
  @NonNull
  public final TioEditText etInput;

  /**
   * Only the reference is held; nothing here places content in this FrameLayout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final WtTitleBar titleBar;

  private TioTransferGroupActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TioEditText etInput, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout llSearch, @NonNull WtTitleBar titleBar) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.frameLayout = frameLayout;
    this.llSearch = llSearch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioTransferGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioTransferGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the binding's root is the layout's own
    // ConstraintLayout whether or not it is attached.
    View root = inflater.inflate(R.layout.tio_transfer_group_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioTransferGroupActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_input;
      TioEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The settings binding also binds titleBar as a WtTitleBar; each binding looks the id up
      // only inside its own tree.
      id = R.id.titleBar;
      WtTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root class throws ClassCastException even
      // when all four views are found.
      return new TioTransferGroupActivityBinding((ConstraintLayout) rootView, etInput, frameLayout,
          llSearch, titleBar);
    }
    // If et_input, frameLayout and ll_search are present but titleBar is not, id holds
    // R.id.titleBar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
