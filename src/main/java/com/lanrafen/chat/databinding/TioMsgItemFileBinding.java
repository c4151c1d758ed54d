/*
 * Binds the file message item layout: a constraint-layout root with a file icon and two text views
 * for name and size. bind looks up the three children in order and either returns a binding
 * holding them or throws naming the first missing ID.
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

public final class TioMsgItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private TioMsgItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFileIcon,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioMsgItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioMsgItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root, not parent, comes back; parent only lends layout
    // params, and addView attaches it afterwards when asked.
    @NonNull android.view.View root = inflater.inflate(R.layout.tio_msg_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioMsgItemFileBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Each id assignment precedes its lookup, so breaking out on null leaves id at the missing
    // view. For example, a layout lacking tv_fileSize yields a message naming tv_fileSize after
    // the first two lookups succeed.
    missingId: {
      id = R.id.iv_fileIcon;
      ImageView ivFileIcon = rootView.findViewById(R.id.iv_fileIcon);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tv_fileName;
      TextView tvFileName = rootView.findViewById(R.id.tv_fileName);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_fileSize;
      TextView tvFileSize = rootView.findViewById(R.id.tv_fileSize);
      if (tvFileSize == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants, so the children may sit at any depth;
      // only the root's type is fixed by this cast.
      return new TioMsgItemFileBinding((ConstraintLayout) rootView, ivFileIcon, tvFileName,
          tvFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
