/*
 * Binds the item_share_search_result_head layout to public final fields: a LinearLayout root with
 * a heading text, a nested LinearLayout and a further text view. Both inflate overloads end in
 * bind, which may also wrap a root inflated elsewhere. bind returns a holder only when ll_more,
 * tv_headTxt and tv_more are all found.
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

public final class ItemShareSearchResultHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvHeadTxt;

  @NonNull
  public final TextView tvMore;

  private ItemShareSearchResultHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMore, @NonNull TextView tvHeadTxt, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.tvHeadTxt = tvHeadTxt;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareSearchResultHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareSearchResultHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return this layout's root, which bind needs. When asked,
    // attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.item_share_search_result_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareSearchResultHeadBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup to return null leaves this block with id on that view, so only that one is
    // named even if later ones are missing too.
    missingId: {
      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_headTxt;
      TextView tvHeadTxt = (TextView) rootView.findViewById(id);
      if (tvHeadTxt == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      return new ItemShareSearchResultHeadBinding((LinearLayout) rootView, llMore, tvHeadTxt,
          tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
