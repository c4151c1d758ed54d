package com.lanrafen.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmebex.service.sdk.R;
import com.lanrafen.chat.databinding.ActivityAboutBindingImpl;
import com.lanrafen.chat.databinding.ActivityAccountSafeBindingImpl;
import com.lanrafen.chat.databinding.ActivityAtBindingImpl;
import com.lanrafen.chat.databinding.ActivityCallBindingImpl;
import com.lanrafen.chat.databinding.ActivityHistoryMsgBindingImpl;
import com.lanrafen.chat.databinding.ActivityShareFriendBindingImpl;
import com.lanrafen.chat.databinding.ActivityShareGroupBindingImpl;
import com.lanrafen.chat.databinding.ActivityShareMsgBindingImpl;
import com.lanrafen.chat.databinding.BindActivityBindingImpl;
import com.lanrafen.chat.databinding.FragmentNonFriendApplyBindingImpl;
import com.lanrafen.chat.databinding.FragmentShareGroupRecentBindingImpl;
import com.lanrafen.chat.databinding.FragmentShareGroupResultBindingImpl;
import com.lanrafen.chat.databinding.FragmentShareMsgRecentBindingImpl;
import com.lanrafen.chat.databinding.FragmentShareMsgResultBindingImpl;
import com.lanrafen.chat.databinding.FragmentShareSessionRecentBindingImpl;
import com.lanrafen.chat.databinding.FragmentShareSessionResultBindingImpl;
import com.lanrafen.chat.databinding.HeaderNumCountBindingImpl;
import com.lanrafen.chat.databinding.HeaderShareGroupRecentBindingImpl;
import com.lanrafen.chat.databinding.HeaderShareSessionRecentBindingImpl;
import com.lanrafen.chat.databinding.ItemHistoryMsgBindingImpl;
import com.lanrafen.chat.databinding.MainTabFragmentContainerBindingImpl;
import com.lanrafen.chat.databinding.TioAddFriendFragmentBindingImpl;
import com.lanrafen.chat.databinding.TioCallActivityBindingImpl;
import com.lanrafen.chat.databinding.TioCallAudioNtfFragmentBindingImpl;
import com.lanrafen.chat.databinding.TioCallAudioReqFragmentBindingImpl;
import com.lanrafen.chat.databinding.TioCallVideoNtfFragmentBindingImpl;
import com.lanrafen.chat.databinding.TioCallVideoReqFragmentBindingImpl;
import com.lanrafen.chat.databinding.TioChatFragmentBindingImpl;
import com.lanrafen.chat.databinding.TioCurrInfoActivityBindingImpl;
import com.lanrafen.chat.databinding.TioFriendFragmentBindingImpl;
import com.lanrafen.chat.databinding.TioFriendInfoFragmentBindingImpl;
import com.lanrafen.chat.databinding.TioGroupMgrActivityBindingImpl;
import com.lanrafen.chat.databinding.TioHomeTitleBarBindingImpl;
import com.lanrafen.chat.databinding.TioLoginActivityBindingImpl;
import com.lanrafen.chat.databinding.TioMainActivityBindingImpl;
import com.lanrafen.chat.databinding.TioMyselfInfoFragmentBindingImpl;
import com.lanrafen.chat.databinding.TioP2pMoreinfoBottomDialogBindingImpl;
import com.lanrafen.chat.databinding.TioRegisterActivityBindingImpl;
import com.lanrafen.chat.databinding.TioRetrievePwdActivityBindingImpl;
import com.lanrafen.chat.databinding.TioSilentMgrActivityBindingImpl;
import com.lanrafen.chat.databinding.TioUserFragment2BindingImpl;
import com.lanrafen.chat.databinding.TioUserFragmentBindingImpl;
import com.lanrafen.chat.databinding.TioUserInfoActivityBindingImpl;
import com.lanrafen.chat.databinding.TioVideoPlayerActivityBindingImpl;
import com.lanrafen.chat.databinding.TitlebarSessionBindingImpl;
import com.lanrafen.chat.databinding.WeboxDialogUpdateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves layouts and binding ids for this module. It creates a binding only for a tagged root
 * view whose layout is registered in INTERNAL_LAYOUT_ID_LOOKUP. For anything else it returns null,
 * or 0 for ids, so the mappers in collectDependencies can be consulted.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run 1 to 46 and must stay unique and above 0. The value 0 is what the lookup
   * returns for an absent key, so it cannot serve as an index.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 2;

  private static final int LAYOUT_ACTIVITYAT = 3;

  private static final int LAYOUT_ACTIVITYCALL = 4;

  private static final int LAYOUT_ACTIVITYHISTORYMSG = 5;

  private static final int LAYOUT_ACTIVITYSHAREFRIEND = 6;

  private static final int LAYOUT_ACTIVITYSHAREGROUP = 7;

  private static final int LAYOUT_ACTIVITYSHAREMSG = 8;

  private static final int LAYOUT_BINDACTIVITY = 9;

  private static final int LAYOUT_FRAGMENTNONFRIENDAPPLY = 10;

  private static final int LAYOUT_FRAGMENTSHAREGROUPRECENT = 11;

  private static final int LAYOUT_FRAGMENTSHAREGROUPRESULT = 12;

  private static final int LAYOUT_FRAGMENTSHAREMSGRECENT = 13;

  private static final int LAYOUT_FRAGMENTSHAREMSGRESULT = 14;

  private static final int LAYOUT_FRAGMENTSHARESESSIONRECENT = 15;

  private static final int LAYOUT_FRAGMENTSHARESESSIONRESULT = 16;

  private static final int LAYOUT_HEADERNUMCOUNT = 17;

  private static final int LAYOUT_HEADERSHAREGROUPRECENT = 18;

  private static final int LAYOUT_HEADERSHARESESSIONRECENT = 19;

  private static final int LAYOUT_ITEMHISTORYMSG = 20;

  private static final int LAYOUT_MAINTABFRAGMENTCONTAINER = 21;

  private static final int LAYOUT_TIOADDFRIENDFRAGMENT = 22;

  private static final int LAYOUT_TIOCALLACTIVITY = 23;

  private static final int LAYOUT_TIOCALLAUDIONTFFRAGMENT = 24;

  private static final int LAYOUT_TIOCALLAUDIOREQFRAGMENT = 25;

  private static final int LAYOUT_TIOCALLVIDEONTFFRAGMENT = 26;

  private static final int LAYOUT_TIOCALLVIDEOREQFRAGMENT = 27;

  private static final int LAYOUT_TIOCHATFRAGMENT = 28;

  private static final int LAYOUT_TIOCURRINFOACTIVITY = 29;

  private static final int LAYOUT_TIOFRIENDFRAGMENT = 30;

  private static final int LAYOUT_TIOFRIENDINFOFRAGMENT = 31;

  private static final int LAYOUT_TIOGROUPMGRACTIVITY = 32;

  private static final int LAYOUT_TIOHOMETITLEBAR = 33;

  private static final int LAYOUT_TIOLOGINACTIVITY = 34;

  private static final int LAYOUT_TIOMAINACTIVITY = 35;

  private static final int LAYOUT_TIOMYSELFINFOFRAGMENT = 36;

  private static final int LAYOUT_TIOP2PMOREINFOBOTTOMDIALOG = 37;

  private static final int LAYOUT_TIOREGISTERACTIVITY = 38;

  private static final int LAYOUT_TIORETRIEVEPWDACTIVITY = 39;

  private static final int LAYOUT_TIOSILENTMGRACTIVITY = 40;

  private static final int LAYOUT_TIOUSERFRAGMENT = 41;

  private static final int LAYOUT_TIOUSERFRAGMENT2 = 42;

  private static final int LAYOUT_TIOUSERINFOACTIVITY = 43;

  private static final int LAYOUT_TIOVIDEOPLAYERACTIVITY = 44;

  private static final int LAYOUT_TITLEBARSESSION = 45;

  /**
   * Highest index. Its layout id comes from a different R class than the rest, see the static
   * block.
   */
  private static final int LAYOUT_WEBOXDIALOGUPDATE = 46;

  /**
   * Maps a resource layout id to a small local index that drives the switch in getDataBinder. The
   * initial capacity of 46 equals the number of entries put below. Adding a layout means a new
   * LAYOUT_ constant, a put here, a switch case, and a tag entry in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Keys are resource ids and values are the local indices. Each resource id appears once,
    // because a second put for the same id would overwrite the first index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.activity_account_safe, LAYOUT_ACTIVITYACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.activity_at, LAYOUT_ACTIVITYAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.activity_call, LAYOUT_ACTIVITYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.activity_history_msg, LAYOUT_ACTIVITYHISTORYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.activity_share_friend, LAYOUT_ACTIVITYSHAREFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.activity_share_group, LAYOUT_ACTIVITYSHAREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.activity_share_msg, LAYOUT_ACTIVITYSHAREMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.bind_activity, LAYOUT_BINDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.fragment_non_friend_apply, LAYOUT_FRAGMENTNONFRIENDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.fragment_share_group_recent, LAYOUT_FRAGMENTSHAREGROUPRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.fragment_share_group_result, LAYOUT_FRAGMENTSHAREGROUPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.fragment_share_msg_recent, LAYOUT_FRAGMENTSHAREMSGRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.fragment_share_msg_result, LAYOUT_FRAGMENTSHAREMSGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.fragment_share_session_recent, LAYOUT_FRAGMENTSHARESESSIONRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.fragment_share_session_result, LAYOUT_FRAGMENTSHARESESSIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.header_num_count, LAYOUT_HEADERNUMCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.header_share_group_recent, LAYOUT_HEADERSHAREGROUPRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.header_share_session_recent, LAYOUT_HEADERSHARESESSIONRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.item_history_msg, LAYOUT_ITEMHISTORYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.main_tab_fragment_container, LAYOUT_MAINTABFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_add_friend_fragment, LAYOUT_TIOADDFRIENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_call_activity, LAYOUT_TIOCALLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_call_audio_ntf_fragment, LAYOUT_TIOCALLAUDIONTFFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_call_audio_req_fragment, LAYOUT_TIOCALLAUDIOREQFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_call_video_ntf_fragment, LAYOUT_TIOCALLVIDEONTFFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_call_video_req_fragment, LAYOUT_TIOCALLVIDEOREQFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_chat_fragment, LAYOUT_TIOCHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_curr_info_activity, LAYOUT_TIOCURRINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_friend_fragment, LAYOUT_TIOFRIENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_friend_info_fragment, LAYOUT_TIOFRIENDINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_group_mgr_activity, LAYOUT_TIOGROUPMGRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_home_title_bar, LAYOUT_TIOHOMETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_login_activity, LAYOUT_TIOLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_main_activity, LAYOUT_TIOMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_myself_info_fragment, LAYOUT_TIOMYSELFINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_p2p_moreinfo_bottom_dialog, LAYOUT_TIOP2PMOREINFOBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_register_activity, LAYOUT_TIOREGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_retrieve_pwd_activity, LAYOUT_TIORETRIEVEPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_silent_mgr_activity, LAYOUT_TIOSILENTMGRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_user_fragment, LAYOUT_TIOUSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_user_fragment2, LAYOUT_TIOUSERFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_user_info_activity, LAYOUT_TIOUSERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_video_player_activity, LAYOUT_TIOVIDEOPLAYERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.titlebar_session, LAYOUT_TITLEBARSESSION);
    // This entry and its twin in InnerLayoutIdLookup take the layout id from the imported R class,
    // not from com.lanrafen.chat.R like every other entry. If the layout file moves, both
    // references must move together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webox_dialog_update, LAYOUT_WEBOXDIALOGUPDATE);
  }

  /**
   * Single-root-view lookup. Returns null for an unregistered layout id, and throws for a
   * registered id whose view has a missing or unexpected tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. Every LAYOUT_ constant is 1 or
    // more, so 0 here means the layout id is not one of this mapper's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id falls through to the final return null rather than throwing. A null
    // result tells the caller this mapper does not handle the layout, so another mapper, such as
    // those from collectDependencies, can be asked instead.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of ours, so views of unrelated
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as a hard error, not as "not
      // handled". The view must carry one of the "layout/..._0" tags before it reaches this
      // method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws. No case falls through to the next one, and
      // no case reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The tag has to equal this exact string, and the same string is the key for this layout
          // in InnerLayoutIdLookup. Renaming one without the other breaks either binding creation
          // here or tag-to-id lookup in getLayoutId. equals is called on the literal, so a
          // non-String tag simply fails the match instead of throwing.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // A tag that does not match means the view was not inflated from this layout. The
          // received tag is put into the message so the mismatch can be seen. Every case below
          // follows this same match-or-throw pattern.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSAFE: {
          if ("layout/activity_account_safe_0".equals(tag)) {
            return new ActivityAccountSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAT: {
          if ("layout/activity_at_0".equals(tag)) {
            return new ActivityAtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_at is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALL: {
          if ("layout/activity_call_0".equals(tag)) {
            return new ActivityCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYMSG: {
          if ("layout/activity_history_msg_0".equals(tag)) {
            return new ActivityHistoryMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREFRIEND: {
          if ("layout/activity_share_friend_0".equals(tag)) {
            return new ActivityShareFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREGROUP: {
          if ("layout/activity_share_group_0".equals(tag)) {
            return new ActivityShareGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREMSG: {
          if ("layout/activity_share_msg_0".equals(tag)) {
            return new ActivityShareMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDACTIVITY: {
          if ("layout/bind_activity_0".equals(tag)) {
            return new BindActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNONFRIENDAPPLY: {
          if ("layout/fragment_non_friend_apply_0".equals(tag)) {
            return new FragmentNonFriendApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_non_friend_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREGROUPRECENT: {
          if ("layout/fragment_share_group_recent_0".equals(tag)) {
            return new FragmentShareGroupRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_group_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREGROUPRESULT: {
          if ("layout/fragment_share_group_result_0".equals(tag)) {
            return new FragmentShareGroupResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_group_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREMSGRECENT: {
          if ("layout/fragment_share_msg_recent_0".equals(tag)) {
            return new FragmentShareMsgRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_msg_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREMSGRESULT: {
          if ("layout/fragment_share_msg_result_0".equals(tag)) {
            return new FragmentShareMsgResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_msg_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARESESSIONRECENT: {
          if ("layout/fragment_share_session_recent_0".equals(tag)) {
            return new FragmentShareSessionRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_session_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARESESSIONRESULT: {
          if ("layout/fragment_share_session_result_0".equals(tag)) {
            return new FragmentShareSessionResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_session_result is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERNUMCOUNT: {
          if ("layout/header_num_count_0".equals(tag)) {
            return new HeaderNumCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_num_count is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSHAREGROUPRECENT: {
          if ("layout/header_share_group_recent_0".equals(tag)) {
            return new HeaderShareGroupRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_share_group_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSHARESESSIONRECENT: {
          if ("layout/header_share_session_recent_0".equals(tag)) {
            return new HeaderShareSessionRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_share_session_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYMSG: {
          if ("layout/item_history_msg_0".equals(tag)) {
            return new ItemHistoryMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTABFRAGMENTCONTAINER: {
          if ("layout/main_tab_fragment_container_0".equals(tag)) {
            return new MainTabFragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_tab_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOADDFRIENDFRAGMENT: {
          if ("layout/tio_add_friend_fragment_0".equals(tag)) {
            return new TioAddFriendFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_add_friend_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOCALLACTIVITY: {
          if ("layout/tio_call_activity_0".equals(tag)) {
            return new TioCallActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_call_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOCALLAUDIONTFFRAGMENT: {
          if ("layout/tio_call_audio_ntf_fragment_0".equals(tag)) {
            return new TioCallAudioNtfFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_call_audio_ntf_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOCALLAUDIOREQFRAGMENT: {
          if ("layout/tio_call_audio_req_fragment_0".equals(tag)) {
            return new TioCallAudioReqFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_call_audio_req_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOCALLVIDEONTFFRAGMENT: {
          if ("layout/tio_call_video_ntf_fragment_0".equals(tag)) {
            return new TioCallVideoNtfFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_call_video_ntf_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOCALLVIDEOREQFRAGMENT: {
          if ("layout/tio_call_video_req_fragment_0".equals(tag)) {
            return new TioCallVideoReqFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_call_video_req_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOCHATFRAGMENT: {
          if ("layout/tio_chat_fragment_0".equals(tag)) {
            return new TioChatFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOCURRINFOACTIVITY: {
          if ("layout/tio_curr_info_activity_0".equals(tag)) {
            return new TioCurrInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_curr_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOFRIENDFRAGMENT: {
          if ("layout/tio_friend_fragment_0".equals(tag)) {
            return new TioFriendFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_friend_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOFRIENDINFOFRAGMENT: {
          if ("layout/tio_friend_info_fragment_0".equals(tag)) {
            return new TioFriendInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_friend_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOGROUPMGRACTIVITY: {
          if ("layout/tio_group_mgr_activity_0".equals(tag)) {
            return new TioGroupMgrActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_group_mgr_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOHOMETITLEBAR: {
          if ("layout/tio_home_title_bar_0".equals(tag)) {
            return new TioHomeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_home_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOLOGINACTIVITY: {
          if ("layout/tio_login_activity_0".equals(tag)) {
            return new TioLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOMAINACTIVITY: {
          if ("layout/tio_main_activity_0".equals(tag)) {
            return new TioMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOMYSELFINFOFRAGMENT: {
          if ("layout/tio_myself_info_fragment_0".equals(tag)) {
            return new TioMyselfInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_myself_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOP2PMOREINFOBOTTOMDIALOG: {
          if ("layout/tio_p2p_moreinfo_bottom_dialog_0".equals(tag)) {
            return new TioP2pMoreinfoBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_p2p_moreinfo_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOREGISTERACTIVITY: {
          if ("layout/tio_register_activity_0".equals(tag)) {
            return new TioRegisterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_register_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIORETRIEVEPWDACTIVITY: {
          if ("layout/tio_retrieve_pwd_activity_0".equals(tag)) {
            return new TioRetrievePwdActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_retrieve_pwd_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOSILENTMGRACTIVITY: {
          if ("layout/tio_silent_mgr_activity_0".equals(tag)) {
            return new TioSilentMgrActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_silent_mgr_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOUSERFRAGMENT: {
          if ("layout/tio_user_fragment_0".equals(tag)) {
            return new TioUserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_user_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOUSERFRAGMENT2: {
          if ("layout/tio_user_fragment2_0".equals(tag)) {
            return new TioUserFragment2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_user_fragment2 is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOUSERINFOACTIVITY: {
          if ("layout/tio_user_info_activity_0".equals(tag)) {
            return new TioUserInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_user_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOVIDEOPLAYERACTIVITY: {
          if ("layout/tio_video_player_activity_0".equals(tag)) {
            return new TioVideoPlayerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_video_player_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARSESSION: {
          if ("layout/titlebar_session_0".equals(tag)) {
            return new TitlebarSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for titlebar_session is invalid. Received: " + tag);
        }
        // The last case. Its layout id is the one taken from the imported R class.
        case  LAYOUT_WEBOXDIALOGUPDATE: {
          if ("layout/webox_dialog_update_0".equals(tag)) {
            return new WeboxDialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webox_dialog_update is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Reverse lookup from a view tag to its resource layout id. Returns 0 for a null tag or a tag
   * with no entry. 0 is not a valid resource id, so callers can treat it as "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 instead of being passed to the map.
    if (tag == null) {
      return 0;
    }
    // A tag of the right form but for a layout not listed here still gives 0, the same as an
    // unrecognised string.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded. An absent key yields 0, not a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view overload. It checks only that views[0] carries a tag when the layout is known. For
   * every layout id, known or not, it ends by returning null, so none of the layouts here yields a
   * binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so an empty array never causes
    // an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup rule as the single-view overload applies: 0 means the layout is not
    // registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the remaining views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layout ids and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Lists the other modules' mappers that are consulted for layouts and ids not handled here. The
   * initial capacity of 6 matches the six mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The order of additions is the order of the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each call creates a new mapper instance, so calling this twice gives distinct objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanrafen.account.DataBinderMapperImpl());
    result.add(new com.nortanex.androidutils.DataBinderMapperImpl());
    result.add(new com.nortanex.audiorecord.DataBinderMapperImpl());
    result.add(new com.nortanex.qrcode.DataBinderMapperImpl());
    result.add(new com.nortanex.wallet.DataBinderMapperImpl());
    return result;
  }

  /**
   * Converts a binding variable id to its name through InnerBrLookup. An id with no entry yields
   * null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 return null rather than throwing.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Binding variable ids known to this mapper, keyed by id. The ids are 0 to 3, and any other id
   * has no name here.
   */
  public static class InnerBrLookup {
    /**
     * Holds four entries although the initial capacity is 5. The capacity only sizes the array and
     * does not limit the ids.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is the "_all" entry. The named variables start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "view");
      sKeys.put(3, "vm");
    }
  }

  /**
   * View tag to layout id. The keys must match the tag literals checked in getDataBinder character
   * for character, including the "_0" suffix. The initial capacity of 46 equals the number of
   * entries.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // The value is the resource id, not the local LAYOUT_ index, so getLayoutId returns ids that
      // can be fed straight back into getDataBinder.
      sKeys.put("layout/activity_about_0", com.lanrafen.chat.R.layout.activity_about);
      sKeys.put("layout/activity_account_safe_0", com.lanrafen.chat.R.layout.activity_account_safe);
      sKeys.put("layout/activity_at_0", com.lanrafen.chat.R.layout.activity_at);
      sKeys.put("layout/activity_call_0", com.lanrafen.chat.R.layout.activity_call);
      sKeys.put("layout/activity_history_msg_0", com.lanrafen.chat.R.layout.activity_history_msg);
      sKeys.put("layout/activity_share_friend_0", com.lanrafen.chat.R.layout.activity_share_friend);
      sKeys.put("layout/activity_share_group_0", com.lanrafen.chat.R.layout.activity_share_group);
      sKeys.put("layout/activity_share_msg_0", com.lanrafen.chat.R.layout.activity_share_msg);
      sKeys.put("layout/bind_activity_0", com.lanrafen.chat.R.layout.bind_activity);
      sKeys.put("layout/fragment_non_friend_apply_0", com.lanrafen.chat.R.layout.fragment_non_friend_apply);
      sKeys.put("layout/fragment_share_group_recent_0", com.lanrafen.chat.R.layout.fragment_share_group_recent);
      sKeys.put("layout/fragment_share_group_result_0", com.lanrafen.chat.R.layout.fragment_share_group_result);
      sKeys.put("layout/fragment_share_msg_recent_0", com.lanrafen.chat.R.layout.fragment_share_msg_recent);
      sKeys.put("layout/fragment_share_msg_result_0", com.lanrafen.chat.R.layout.fragment_share_msg_result);
      sKeys.put("layout/fragment_share_session_recent_0", com.lanrafen.chat.R.layout.fragment_share_session_recent);
      sKeys.put("layout/fragment_share_session_result_0", com.lanrafen.chat.R.layout.fragment_share_session_result);
      sKeys.put("layout/header_num_count_0", com.lanrafen.chat.R.layout.header_num_count);
      sKeys.put("layout/header_share_group_recent_0", com.lanrafen.chat.R.layout.header_share_group_recent);
      sKeys.put("layout/header_share_session_recent_0", com.lanrafen.chat.R.layout.header_share_session_recent);
      sKeys.put("layout/item_history_msg_0", com.lanrafen.chat.R.layout.item_history_msg);
      sKeys.put("layout/main_tab_fragment_container_0", com.lanrafen.chat.R.layout.main_tab_fragment_container);
      sKeys.put("layout/tio_add_friend_fragment_0", com.lanrafen.chat.R.layout.tio_add_friend_fragment);
      sKeys.put("layout/tio_call_activity_0", com.lanrafen.chat.R.layout.tio_call_activity);
      sKeys.put("layout/tio_call_audio_ntf_fragment_0", com.lanrafen.chat.R.layout.tio_call_audio_ntf_fragment);
      sKeys.put("layout/tio_call_audio_req_fragment_0", com.lanrafen.chat.R.layout.tio_call_audio_req_fragment);
      sKeys.put("layout/tio_call_video_ntf_fragment_0", com.lanrafen.chat.R.layout.tio_call_video_ntf_fragment);
      sKeys.put("layout/tio_call_video_req_fragment_0", com.lanrafen.chat.R.layout.tio_call_video_req_fragment);
      sKeys.put("layout/tio_chat_fragment_0", com.lanrafen.chat.R.layout.tio_chat_fragment);
      sKeys.put("layout/tio_curr_info_activity_0", com.lanrafen.chat.R.layout.tio_curr_info_activity);
      sKeys.put("layout/tio_friend_fragment_0", com.lanrafen.chat.R.layout.tio_friend_fragment);
      sKeys.put("layout/tio_friend_info_fragment_0", com.lanrafen.chat.R.layout.tio_friend_info_fragment);
      sKeys.put("layout/tio_group_mgr_activity_0", com.lanrafen.chat.R.layout.tio_group_mgr_activity);
      sKeys.put("layout/tio_home_title_bar_0", com.lanrafen.chat.R.layout.tio_home_title_bar);
      sKeys.put("layout/tio_login_activity_0", com.lanrafen.chat.R.layout.tio_login_activity);
      sKeys.put("layout/tio_main_activity_0", com.lanrafen.chat.R.layout.tio_main_activity);
      sKeys.put("layout/tio_myself_info_fragment_0", com.lanrafen.chat.R.layout.tio_myself_info_fragment);
      sKeys.put("layout/tio_p2p_moreinfo_bottom_dialog_0", com.lanrafen.chat.R.layout.tio_p2p_moreinfo_bottom_dialog);
      sKeys.put("layout/tio_register_activity_0", com.lanrafen.chat.R.layout.tio_register_activity);
      sKeys.put("layout/tio_retrieve_pwd_activity_0", com.lanrafen.chat.R.layout.tio_retrieve_pwd_activity);
      sKeys.put("layout/tio_silent_mgr_activity_0", com.lanrafen.chat.R.layout.tio_silent_mgr_activity);
      sKeys.put("layout/tio_user_fragment_0", com.lanrafen.chat.R.layout.tio_user_fragment);
      sKeys.put("layout/tio_user_fragment2_0", com.lanrafen.chat.R.layout.tio_user_fragment2);
      sKeys.put("layout/tio_user_info_activity_0", com.lanrafen.chat.R.layout.tio_user_info_activity);
      sKeys.put("layout/tio_video_player_activity_0", com.lanrafen.chat.R.layout.tio_video_player_activity);
      sKeys.put("layout/titlebar_session_0", com.lanrafen.chat.R.layout.titlebar_session);
      // Uses the imported R class, like the matching entry in INTERNAL_LAYOUT_ID_LOOKUP. The two
      // entries have to resolve to the same id, or getLayoutId returns an id that getDataBinder
      // does not recognise.
      sKeys.put("layout/webox_dialog_update_0", R.layout.webox_dialog_update);
    }
  }
}
