/*
 * Turns a view's layout resource id and view tag into the matching binding object for eleven
 * layouts of the chat module, and maps tags back to layout ids and numeric binding ids to names. A
 * layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local index. The switch in
 * getDataBinder picks the layout by that index, and the view's tag must then equal that layout's
 * string before its binding class is built. InnerLayoutIdLookup serves the reverse path from tag
 * to layout id, InnerBrLookup turns binding ids into names, and collectDependencies names two
 * other modules' mappers. All tables are filled in static initializers, so they are complete
 * before any method reads them.
 */
package com.lanrafen.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmebex.service.sdk.R;
import com.lanrafen.chat.databinding.MainTabFragmentContainerBindingImpl;
import com.lanrafen.chat.databinding.TioCurrInfoActivityBindingImpl;
import com.lanrafen.chat.databinding.TioFriendInfoFragmentBindingImpl;
import com.lanrafen.chat.databinding.TioGroupMgrActivityBindingImpl;
import com.lanrafen.chat.databinding.TioLoginActivityBindingImpl;
import com.lanrafen.chat.databinding.TioMainActivityBindingImpl;
import com.lanrafen.chat.databinding.TioRegisterActivityBindingImpl;
import com.lanrafen.chat.databinding.TioRetrievePwdActivityBindingImpl;
import com.lanrafen.chat.databinding.TioUserInfoActivityBindingImpl;
import com.lanrafen.chat.databinding.TioVideoPlayerActivityBindingImpl;
import com.lanrafen.chat.databinding.TitlebarSessionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper; each override answers only for the layouts registered in
 * this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices must stay unique and above 0. The value 0 is what the lookup returns for an
   * absent key, so it cannot serve as an index.
   */
  private static final int LAYOUT_MAINTABFRAGMENTCONTAINER = 21;

  private static final int LAYOUT_TIOCURRINFOACTIVITY = 29;

  private static final int LAYOUT_TIOFRIENDINFOFRAGMENT = 31;

  private static final int LAYOUT_TIOGROUPMGRACTIVITY = 32;

  private static final int LAYOUT_TIOLOGINACTIVITY = 34;

  private static final int LAYOUT_TIOMAINACTIVITY = 35;

  private static final int LAYOUT_TIOREGISTERACTIVITY = 38;

  private static final int LAYOUT_TIORETRIEVEPWDACTIVITY = 39;

  private static final int LAYOUT_TIOUSERINFOACTIVITY = 43;

  private static final int LAYOUT_TIOVIDEOPLAYERACTIVITY = 44;

  private static final int LAYOUT_TITLEBARSESSION = 45;

  /**
   * Maps a resource layout id to a small local index that drives the switch in getDataBinder.
   * Adding a layout means a new LAYOUT_ constant, a put here, a switch case, and a tag entry in
   * InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each put pairs one layout resource with its local index; a layout missing here is treated by
    // both getDataBinder overloads as unknown, even if the switch has a case for its index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.main_tab_fragment_container, LAYOUT_MAINTABFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_curr_info_activity, LAYOUT_TIOCURRINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_friend_info_fragment, LAYOUT_TIOFRIENDINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_group_mgr_activity, LAYOUT_TIOGROUPMGRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_login_activity, LAYOUT_TIOLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_main_activity, LAYOUT_TIOMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_register_activity, LAYOUT_TIOREGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_retrieve_pwd_activity, LAYOUT_TIORETRIEVEPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_user_info_activity, LAYOUT_TIOUSERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.tio_video_player_activity, LAYOUT_TIOVIDEOPLAYERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrafen.chat.R.layout.titlebar_session, LAYOUT_TITLEBARSESSION);
  }

  /**
   * Single-root binding. For example, the tio_login_activity layout id yields 34, the
   * LAYOUT_TIOLOGINACTIVITY case runs, and a tag of "layout/tio_login_activity_0" produces a
   * TioLoginActivityBindingImpl built on component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered id, which is why the next test uses > 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose view carries no tag is an error rather than a null result,
      // because the tag is what each case below compares against.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index put in INTERNAL_LAYOUT_ID_LOOKUP has a case here, and each case either returns
      // or throws, so control leaves the switch only for an index with no case.
      switch(localizedLayoutId) {
        case  LAYOUT_MAINTABFRAGMENTCONTAINER: {
          // Calling equals on the literal accepts a tag of any type; a non-String tag or a
          // different string, such as one with another numeric suffix, fails the test and reaches
          // the throw.
          if ("layout/main_tab_fragment_container_0".equals(tag)) {
            return new MainTabFragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_tab_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOCURRINFOACTIVITY: {
          if ("layout/tio_curr_info_activity_0".equals(tag)) {
            return new TioCurrInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_curr_info_activity is invalid. Received: " + tag);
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
      }
    }
    // Reached for a layout id not registered in this class.
    return null;
  }

  /**
   * Reverse lookup: a tag such as "layout/titlebar_session_0" gives the titlebar_session layout
   * id, while a null or unknown tag gives 0, the same value that marks an absent entry in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, so the result is checked before it is unboxed to
    // int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant: a null or empty array gives null, and a registered layout whose first view
   * lacks a tag throws, as in the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload has no per-layout cases, so every input that passes the checks above ends here
    // with null.
    return null;
  }

  /**
   * Lists the other modules' mappers that are consulted for layouts and ids not handled here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the mappers in the order they are added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new com.lanrafen.account.DataBinderMapperImpl());
    result.add(new com.nortanex.baidumap.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no entry in InnerBrLookup, such as 4.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Keys are the ids convertBrIdToString receives: 0 maps to "_all" and 1 to 3 to the named
   * variables.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "view");
      sKeys.put(3, "vm");
    }
  }

  /**
   * View tag to layout id. The keys must match the tag literals checked in getDataBinder character
   * for character, including the "_0" suffix.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each value is the same resource id that INTERNAL_LAYOUT_ID_LOOKUP uses as a key, so a
      // layout id returned by getLayoutId leads getDataBinder to a non-zero local index.
      sKeys.put("layout/main_tab_fragment_container_0", com.lanrafen.chat.R.layout.main_tab_fragment_container);
      sKeys.put("layout/tio_curr_info_activity_0", com.lanrafen.chat.R.layout.tio_curr_info_activity);
      sKeys.put("layout/tio_friend_info_fragment_0", com.lanrafen.chat.R.layout.tio_friend_info_fragment);
      sKeys.put("layout/tio_group_mgr_activity_0", com.lanrafen.chat.R.layout.tio_group_mgr_activity);
      sKeys.put("layout/tio_login_activity_0", com.lanrafen.chat.R.layout.tio_login_activity);
      sKeys.put("layout/tio_main_activity_0", com.lanrafen.chat.R.layout.tio_main_activity);
      sKeys.put("layout/tio_register_activity_0", com.lanrafen.chat.R.layout.tio_register_activity);
      sKeys.put("layout/tio_retrieve_pwd_activity_0", com.lanrafen.chat.R.layout.tio_retrieve_pwd_activity);
      sKeys.put("layout/tio_user_info_activity_0", com.lanrafen.chat.R.layout.tio_user_info_activity);
      sKeys.put("layout/tio_video_player_activity_0", com.lanrafen.chat.R.layout.tio_video_player_activity);
      sKeys.put("layout/titlebar_session_0", com.lanrafen.chat.R.layout.titlebar_session);
    }
  }
}
