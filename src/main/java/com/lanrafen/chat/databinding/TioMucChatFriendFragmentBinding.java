/*
 * Binds the contacts fragment layout, holding its relative-layout root, a list view, a
 * ContactsCatalogView and a TioRefreshView. Callers inflate it through an inflate overload or bind
 * an existing view. bind checks the three children in order and builds the binding only when all
 * exist, so its fields are never null.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;
import com.lanrafen.chat.widget.ContactsCatalogView;
import com.lanrafen.chat.widget.TioRefreshView;

public final class TioMucChatFriendFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView contactListView;

  @NonNull
  public final ContactsCatalogView contactsCatalogView;

  @NonNull
  public final TioRefreshView refreshView;

  private TioMucChatFriendFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView contactListView, @NonNull ContactsCatalogView contactsCatalogView,
      @NonNull TioRefreshView refreshView) {
    this.rootView = rootView;
    this.contactListView = contactListView;
    this.contactsCatalogView = contactsCatalogView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TioMucChatFriendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is returned unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TioMucChatFriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not parent, is returned; attaching happens
    // only through addView when requested, which needs parent non-null.
    @NonNull
    View root = inflater.inflate(R.layout.tio_muc_chat_friend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TioMucChatFriendFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if contact_list_view and
    // contacts_catalog_view are found but refresh_view is not, the break leaves id at refresh_view
    // and the exception names it.
    missingId: {
      id = R.id.contact_list_view;
      ListView contactListView = rootView.findViewById(R.id.contact_list_view);
      if (contactListView == null) {
        break missingId;
      }

      id = R.id.contacts_catalog_view;
      ContactsCatalogView contactsCatalogView = rootView.findViewById(R.id.contacts_catalog_view);
      if (contactsCatalogView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      TioRefreshView refreshView = rootView.findViewById(R.id.refresh_view);
      if (refreshView == null) {
        break missingId;
      }

      // The cast happens only once all three children are found; a root of another type fails with
      // ClassCastException.
      return new TioMucChatFriendFragmentBinding((RelativeLayout) rootView, contactListView,
          contactsCatalogView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
