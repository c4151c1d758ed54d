// Generated-style view-binding class for layout activity_muc_chat (the view-binding build step is
// not run here): the included session title bar and the fragment container.
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;

/**
 * View binding for the chat screen: bind resolves the FrameLayout container and the included title
 * bar, wraps the latter in its own data binding, and throws naming the first id it cannot find.
 */
public final class ActivityMucChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * The included title bar is exposed as its own binding, not as a plain view.
   */
  @NonNull
  public final TitlebarSessionBinding titleBar;

  private ActivityMucChatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TitlebarSessionBinding titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMucChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMucChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root view is returned; attaching, if requested, happens
    // on the next step.
    View root = inflater.inflate(R.layout.activity_muc_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMucChatBinding bind(@NonNull View rootView) {
    // Holds the id looked up most recently, so the error path can name whichever view was missing.
    int id;
    // Any lookup that fails breaks out of this labeled block, skipping the return and falling
    // through to the exception.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // DataBindingUtil.bind returns the data binding for the included layout's root view, so
      // titleBar's fields are reachable through that binding.
      TitlebarSessionBinding binding_titleBar = DataBindingUtil.bind(titleBar);
      return new ActivityMucChatBinding((LinearLayout) rootView, container, binding_titleBar);
    }
    // getResourceName yields the full package:id/entry name of the missing id, for example the one
    // for title_bar, which is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
