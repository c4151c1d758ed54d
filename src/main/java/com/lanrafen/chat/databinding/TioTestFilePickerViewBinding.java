/*
 * Binds the tio_test_file_picker_view layout, whose only required child is the filePath label.
 * inflate builds the tree, and bind looks up that label and either returns the binding or throws
 * with the label's resource name.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;

public final class TioTestFilePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single bound child, so bind succeeds or fails on this one lookup alone.
   */
  @NonNull
  public final TextView filePath;

  private TioTestFilePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filePath) {
    this.rootView = rootView;
    this.filePath = filePath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioTestFilePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioTestFilePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and attached by hand afterwards, so the method returns the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.tio_test_file_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioTestFilePickerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.file_path;
      TextView filePath = rootView.findViewById(id);
      if (filePath == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root class throws ClassCastException.
      return new TioTestFilePickerViewBinding((LinearLayout) rootView, filePath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
