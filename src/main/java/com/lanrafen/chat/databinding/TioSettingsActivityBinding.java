/*
 * Binds the settings screen's view tree to typed, final fields so callers can reach its rows,
 * switches and labels without doing their own lookups. Either inflate overload builds the tree
 * from R.layout.tio_settings_activity and passes its root to bind. bind can also be called
 * directly on a tree that was inflated elsewhere. It looks up twenty-one required views by id in a
 * fixed order and returns a binding only when all of them are found; otherwise it throws, naming
 * the first id it could not find. The binding holds no state beyond these view references.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Every reference is set once in the private constructor, and the only way to get an instance is
 * through bind or the inflate overloads that end in it.
 */
public final class TioSettingsActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the tree's root to LinearLayout, so the
   * layout's root element must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClearHistoryMsgArrow;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivVersionArrow;

  @NonNull
  public final RelativeLayout rlClearHistoryMsg;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlVersion;

  /**
   * The four switches are bound only as views; nothing here reads or sets their checked state or
   * attaches listeners.
   */
  @NonNull
  public final SwitchCompat switchEncryption;

  @NonNull
  public final SwitchCompat switchMsgRemind;

  @NonNull
  public final SwitchCompat switchSearchMeAuth;

  @NonNull
  public final SwitchCompat switchVerifyAddFriend;

  @NonNull
  public final WtTitleBar titleBar;

  @NonNull
  public final TextView tvClearHistoryMsg;

  @NonNull
  public final TextView tvClearHistoryMsgTitle;

  @NonNull
  public final TextView tvEncryption;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLogoutBtn;

  @NonNull
  public final TextView tvMsgRemind;

  @NonNull
  public final TextView tvSearchMeAuth;

  @NonNull
  public final TextView tvVerifyAddFriend;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTitle;

  /**
   * Private, so a binding exists only after bind has confirmed that every view is present; the
   * arguments arrive in the same order as the field declarations.
   */
  private TioSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClearHistoryMsgArrow, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivVersionArrow, @NonNull RelativeLayout rlClearHistoryMsg,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlVersion,
      @NonNull SwitchCompat switchEncryption, @NonNull SwitchCompat switchMsgRemind,
      @NonNull SwitchCompat switchSearchMeAuth, @NonNull SwitchCompat switchVerifyAddFriend,
      @NonNull WtTitleBar titleBar, @NonNull TextView tvClearHistoryMsg,
      @NonNull TextView tvClearHistoryMsgTitle, @NonNull TextView tvEncryption,
      @NonNull TextView tvFeedback, @NonNull TextView tvLogoutBtn, @NonNull TextView tvMsgRemind,
      @NonNull TextView tvSearchMeAuth, @NonNull TextView tvVerifyAddFriend,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionTitle) {
    this.rootView = rootView;
    this.ivClearHistoryMsgArrow = ivClearHistoryMsgArrow;
    this.ivFeedback = ivFeedback;
    this.ivVersionArrow = ivVersionArrow;
    this.rlClearHistoryMsg = rlClearHistoryMsg;
    this.rlFeedback = rlFeedback;
    this.rlVersion = rlVersion;
    this.switchEncryption = switchEncryption;
    this.switchMsgRemind = switchMsgRemind;
    this.switchSearchMeAuth = switchSearchMeAuth;
    this.switchVerifyAddFriend = switchVerifyAddFriend;
    this.titleBar = titleBar;
    this.tvClearHistoryMsg = tvClearHistoryMsg;
    this.tvClearHistoryMsgTitle = tvClearHistoryMsgTitle;
    this.tvEncryption = tvEncryption;
    this.tvFeedback = tvFeedback;
    this.tvLogoutBtn = tvLogoutBtn;
    this.tvMsgRemind = tvMsgRemind;
    this.tvSearchMeAuth = tvSearchMeAuth;
    this.tvVerifyAddFriend = tvVerifyAddFriend;
    this.tvVersion = tvVersion;
    this.tvVersionTitle = tvVersionTitle;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from for the root's layout_
   * attributes, so whoever adds the returned root later must supply its own params.
   */
  @NonNull
  public static TioSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the inflater build LayoutParams for the
   * root from that parent, without adding the root to it.
   */
  @NonNull
  public static TioSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it, so that it
    // returns the layout's own root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.tio_settings_activity, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException here, before
    // any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the root is already
    // in the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, and findViewById also checks rootView
   * itself. A view found under an id but of another class fails with ClassCastException at that
   * assignment, not with the missing-view message.
   */
  @NonNull
  public static TioSettingsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so when a check breaks out it still holds the id that
      // failed; because the order is fixed, only the earlier of two missing views is reported.
      id = R.id.iv_clearHistoryMsg_arrow;
      ImageView ivClearHistoryMsgArrow = rootView.findViewById(id);
      if (ivClearHistoryMsgArrow == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_version_arrow;
      ImageView ivVersionArrow = rootView.findViewById(id);
      if (ivVersionArrow == null) {
        break missingId;
      }

      id = R.id.rl_clearHistoryMsg;
      RelativeLayout rlClearHistoryMsg = rootView.findViewById(id);
      if (rlClearHistoryMsg == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = rootView.findViewById(id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.switch_encryption;
      SwitchCompat switchEncryption = rootView.findViewById(id);
      if (switchEncryption == null) {
        break missingId;
      }

      id = R.id.switch_msgRemind;
      SwitchCompat switchMsgRemind = rootView.findViewById(id);
      if (switchMsgRemind == null) {
        break missingId;
      }

      id = R.id.switch_searchMeAuth;
      SwitchCompat switchSearchMeAuth = rootView.findViewById(id);
      if (switchSearchMeAuth == null) {
        break missingId;
      }

      id = R.id.switch_verifyAddFriend;
      SwitchCompat switchVerifyAddFriend = rootView.findViewById(id);
      if (switchVerifyAddFriend == null) {
        break missingId;
      }

      id = R.id.titleBar;
      WtTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_clearHistoryMsg;
      TextView tvClearHistoryMsg = rootView.findViewById(id);
      if (tvClearHistoryMsg == null) {
        break missingId;
      }

      id = R.id.tv_clearHistoryMsg_title;
      TextView tvClearHistoryMsgTitle = rootView.findViewById(id);
      if (tvClearHistoryMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_encryption;
      TextView tvEncryption = rootView.findViewById(id);
      if (tvEncryption == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_logoutBtn;
      TextView tvLogoutBtn = rootView.findViewById(id);
      if (tvLogoutBtn == null) {
        break missingId;
      }

      id = R.id.tv_msgRemind;
      TextView tvMsgRemind = rootView.findViewById(id);
      if (tvMsgRemind == null) {
        break missingId;
      }

      id = R.id.tv_searchMeAuth;
      TextView tvSearchMeAuth = rootView.findViewById(id);
      if (tvSearchMeAuth == null) {
        break missingId;
      }

      id = R.id.tv_verifyAddFriend;
      TextView tvVerifyAddFriend = rootView.findViewById(id);
      if (tvVerifyAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      TextView tvVersionTitle = rootView.findViewById(id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout, even though every child was found.
      return new TioSettingsActivityBinding((LinearLayout) rootView, ivClearHistoryMsgArrow,
          ivFeedback, ivVersionArrow, rlClearHistoryMsg, rlFeedback, rlVersion, switchEncryption,
          switchMsgRemind, switchSearchMeAuth, switchVerifyAddFriend, titleBar, tvClearHistoryMsg,
          tvClearHistoryMsgTitle, tvEncryption, tvFeedback, tvLogoutBtn, tvMsgRemind,
          tvSearchMeAuth, tvVerifyAddFriend, tvVersion, tvVersionTitle);
    }
    // Turns the numeric id into its resource name in the form package:id/entry; for example, if
    // every view before tv_feedback was found but tv_feedback was not, the message ends in
    // id/tv_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to handle a layout mismatch must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
