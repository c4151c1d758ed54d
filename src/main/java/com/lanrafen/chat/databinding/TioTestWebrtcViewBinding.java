/*
 * Binds the tio_test_webrtc_view layout to typed fields: a text input, plus a local and a remote
 * video area, each made of a PercentFrameLayout and a SurfaceViewRenderer from the WebRTC library.
 * inflate builds the tree and passes its root to bind, which finds all five views by id and
 * returns the binding or throws naming the first missing one. Only view references are held;
 * nothing here initializes the renderers.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;
import com.nortanex.webrtclib.view.PercentFrameLayout;

import org.webrtc.SurfaceViewRenderer;

public final class TioTestWebrtcViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatEditText, while the transfer group binding binds the same R.id.et_input as a
   * TioEditText; the view under that id must be of the right class in each layout.
   */
  @NonNull
  public final AppCompatEditText etInput;

  /**
   * Each video area has a layout id and a renderer id; bind checks the layout before its renderer,
   * and the local area before the remote one.
   */
  @NonNull
  public final PercentFrameLayout localVideoLayout;

  @NonNull
  public final SurfaceViewRenderer localVideoView;

  @NonNull
  public final PercentFrameLayout remoteVideoLayout;

  @NonNull
  public final SurfaceViewRenderer remoteVideoView;

  private TioTestWebrtcViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull PercentFrameLayout localVideoLayout,
      @NonNull SurfaceViewRenderer localVideoView,
      @NonNull PercentFrameLayout remoteVideoLayout, @NonNull SurfaceViewRenderer remoteVideoView) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.localVideoLayout = localVideoLayout;
    this.localVideoView = localVideoView;
    this.remoteVideoLayout = remoteVideoLayout;
    this.remoteVideoView = remoteVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioTestWebrtcViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioTestWebrtcViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's root; passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tio_test_webrtc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioTestWebrtcViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_input;
      AppCompatEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.local_video_layout;
      PercentFrameLayout localVideoLayout = rootView.findViewById(id);
      if (localVideoLayout == null) {
        break missingId;
      }

      // Found by searching the root's whole subtree, so it may sit inside local_video_layout; the
      // nesting itself is not checked.
      id = R.id.local_video_view;
      SurfaceViewRenderer localVideoView = rootView.findViewById(id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.remote_video_layout;
      PercentFrameLayout remoteVideoLayout = rootView.findViewById(id);
      if (remoteVideoLayout == null) {
        break missingId;
      }

      id = R.id.remote_video_view;
      SurfaceViewRenderer remoteVideoView = rootView.findViewById(id);
      if (remoteVideoView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so another root class throws ClassCastException even
      // after all lookups have passed.
      return new TioTestWebrtcViewBinding((RelativeLayout) rootView, etInput, localVideoLayout,
          localVideoView, remoteVideoLayout, remoteVideoView);
    }
    // For example, if the local views are found but remote_video_layout is not, the message names
    // id/remote_video_layout and remote_video_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
