/*
 * Holds a flat table of named int identifiers for drawable images, shapes and selectors, one
 * public static final field per name. Callers read them as R$drawable.name and pass the number on
 * wherever a drawable identifier is expected. The class has no methods and no mutable state. Every
 * field is a constant initialised from a literal, so the Java compiler copies each value into the
 * code that reads it rather than loading it from this class at run time.
 */
package com.fenretix.sdk.wepay;

/**
 * Marked final and given only static members, so it serves purely as a namespace. Because every
 * field is a compile-time constant, each can be used directly as a case label in a switch.
 * Changing a value here has no effect on already compiled callers until they are recompiled, since
 * those callers hold their own copy of the number.
 */
public final class R$drawable {
   /**
    * The values are not dense and are not one apart per line. For example, abc_btn_check_material
    * is 2131230731 and the next field is 2131230733, so 2131230732 has no name here. No identifier
    * should be computed from a neighbour by adding one; refer to each one by its field name.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
   public static final int abc_action_bar_item_background_material = 2131230729;
   public static final int abc_btn_borderless_material = 2131230730;
   public static final int abc_btn_check_material = 2131230731;
   /**
    * The pairs named _000/_015 and _00001/_00012 are kept as separate identifiers. Code that picks
    * one of them must name the exact field, because their values differ by one only by chance of
    * ordering.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
   public static final int abc_btn_colored_material = 2131230735;
   public static final int abc_btn_default_mtrl_shape = 2131230736;
   public static final int abc_btn_radio_material = 2131230737;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
   public static final int abc_cab_background_internal_bg = 2131230743;
   public static final int abc_cab_background_top_material = 2131230744;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
   public static final int abc_control_background_material = 2131230746;
   public static final int abc_dialog_material_background = 2131230747;
   public static final int abc_edit_text_material = 2131230748;
   public static final int abc_ic_ab_back_material = 2131230749;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
   public static final int abc_ic_clear_material = 2131230751;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
   public static final int abc_ic_go_search_api_material = 2131230753;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
   public static final int abc_ic_menu_overflow_material = 2131230756;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
   public static final int abc_ic_search_api_material = 2131230760;
   public static final int abc_ic_star_black_16dp = 2131230761;
   public static final int abc_ic_star_black_36dp = 2131230762;
   public static final int abc_ic_star_black_48dp = 2131230763;
   public static final int abc_ic_star_half_black_16dp = 2131230764;
   public static final int abc_ic_star_half_black_36dp = 2131230765;
   public static final int abc_ic_star_half_black_48dp = 2131230766;
   public static final int abc_ic_voice_search_api_material = 2131230767;
   public static final int abc_item_background_holo_dark = 2131230768;
   public static final int abc_item_background_holo_light = 2131230769;
   public static final int abc_list_divider_material = 2131230770;
   public static final int abc_list_divider_mtrl_alpha = 2131230771;
   public static final int abc_list_focused_holo = 2131230772;
   public static final int abc_list_longpressed_holo = 2131230773;
   public static final int abc_list_pressed_holo_dark = 2131230774;
   public static final int abc_list_pressed_holo_light = 2131230775;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230776;
   public static final int abc_list_selector_background_transition_holo_light = 2131230777;
   public static final int abc_list_selector_disabled_holo_dark = 2131230778;
   public static final int abc_list_selector_disabled_holo_light = 2131230779;
   public static final int abc_list_selector_holo_dark = 2131230780;
   public static final int abc_list_selector_holo_light = 2131230781;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
   public static final int abc_popup_background_mtrl_mult = 2131230783;
   public static final int abc_ratingbar_indicator_material = 2131230784;
   public static final int abc_ratingbar_material = 2131230785;
   public static final int abc_ratingbar_small_material = 2131230786;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;
   /**
    * Same pattern as the check and radio pairs above: the 000 and 005 variants are separate
    * constants, 2131230788 and 2131230789, adjacent only in this listing.
    */
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230791;
   public static final int abc_seekbar_thumb_material = 2131230792;
   public static final int abc_seekbar_tick_mark_material = 2131230793;
   public static final int abc_seekbar_track_material = 2131230794;
   public static final int abc_spinner_mtrl_am_alpha = 2131230795;
   public static final int abc_spinner_textfield_background_material = 2131230796;
   public static final int abc_switch_thumb_material = 2131230797;
   public static final int abc_switch_track_mtrl_alpha = 2131230798;
   public static final int abc_tab_indicator_material = 2131230799;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230800;
   public static final int abc_text_cursor_material = 2131230801;
   public static final int abc_text_select_handle_left_mtrl_dark = 2131230802;
   public static final int abc_text_select_handle_left_mtrl_light = 2131230803;
   public static final int abc_text_select_handle_middle_mtrl_dark = 2131230804;
   public static final int abc_text_select_handle_middle_mtrl_light = 2131230805;
   public static final int abc_text_select_handle_right_mtrl_dark = 2131230806;
   public static final int abc_text_select_handle_right_mtrl_light = 2131230807;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
   public static final int abc_textfield_default_mtrl_alpha = 2131230809;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
   public static final int abc_textfield_search_material = 2131230812;
   public static final int abc_vector_test = 2131230813;
   /**
    * Here the sequence jumps from 2131230813 to 2131230849, a gap of 36. Gaps like this recur
    * through the table, so its length says nothing about the highest value.
    */
   public static final int avd_hide_password = 2131230849;
   public static final int avd_show_password = 2131230850;
   /**
    * Down the listing, values rise as names go down the alphabet. A new name slotted between two
    * existing ones therefore needs a value between theirs, or the ordering no longer holds.
    */
   public static final int button_no_click_bg_selector = 2131230949;
   public static final int button_no_click_color_selector = 2131230950;
   public static final int common_background = 2131230953;
   public static final int common_ic_closeto_silent = 2131230954;
   public static final int common_ic_detection_silent = 2131230955;
   public static final int common_ic_faraway_silent = 2131230956;
   public static final int common_ic_notice_silent = 2131230957;
   public static final int design_bottom_navigation_item_background = 2131230964;
   public static final int design_fab_background = 2131230965;
   public static final int design_ic_visibility = 2131230966;
   public static final int design_ic_visibility_off = 2131230967;
   public static final int design_password_eye = 2131230968;
   public static final int design_snackbar_background = 2131230969;
   public static final int dialog_bg = 2131230970;
   /**
    * The htjc_ block starts at 2131231148, 178 above dialog_bg at 2131230970. Within the block
    * most neighbours differ by exactly one, from 2131231148 up to htjc_up at 2131231227.
    */
   public static final int htjc_anim_livedetect_flickering = 2131231148;
   public static final int htjc_anim_livedetect_succeed = 2131231149;
   public static final int htjc_bagpic = 2131231150;
   public static final int htjc_blink_close = 2131231151;
   public static final int htjc_btn_again = 2131231152;
   public static final int htjc_btn_again_hover = 2131231153;
   /**
    * Plain, _hover and _selector names come in consecutive triples here (2131231152 to 2131231154
    * for the again set). Each member is a separate identifier, and code must reference the one it
    * actually wants to display.
    */
   public static final int htjc_btn_again_selector = 2131231154;
   public static final int htjc_btn_return = 2131231155;
   public static final int htjc_btn_return_hover = 2131231156;
   public static final int htjc_btn_return_selector = 2131231157;
   public static final int htjc_btn_start = 2131231158;
   public static final int htjc_btn_start_selecter = 2131231159;
   public static final int htjc_dark = 2131231160;
   public static final int htjc_down = 2131231161;
   public static final int htjc_fail = 2131231162;
   public static final int htjc_fail_face = 2131231163;
   public static final int htjc_hazy_blue = 2131231164;
   public static final int htjc_hazy_face = 2131231165;
   public static final int htjc_ic_launcher = 2131231166;
   public static final int htjc_img = 2131231167;
   /**
    * The numbered entries _1, _2 and _3 hold consecutive values 2131231168 to 2131231170. The same
    * holds for htjc_img_succeed_0 through _5 at 2131231179 to 2131231184. Still, refer to each by
    * name rather than by adding an offset to the first.
    */
   public static final int htjc_img_count_1 = 2131231168;
   public static final int htjc_img_count_2 = 2131231169;
   public static final int htjc_img_count_3 = 2131231170;
   public static final int htjc_img_dialog_bg = 2131231171;
   public static final int htjc_img_dialog_bg_1 = 2131231172;
   public static final int htjc_img_error_bg = 2131231173;
   public static final int htjc_img_error_bg_1 = 2131231174;
   public static final int htjc_img_info_bg = 2131231175;
   public static final int htjc_img_info_bg_1 = 2131231176;
   public static final int htjc_img_look_bg = 2131231177;
   public static final int htjc_img_look_bg_1 = 2131231178;
   public static final int htjc_img_succeed_0 = 2131231179;
   public static final int htjc_img_succeed_1 = 2131231180;
   public static final int htjc_img_succeed_2 = 2131231181;
   public static final int htjc_img_succeed_3 = 2131231182;
   public static final int htjc_img_succeed_4 = 2131231183;
   public static final int htjc_img_succeed_5 = 2131231184;
   public static final int htjc_img_succeed_bg = 2131231185;
   public static final int htjc_img_succeed_bg_1 = 2131231186;
   public static final int htjc_img_success = 2131231187;
   public static final int htjc_img_titleinfo_bg = 2131231188;
   public static final int htjc_img_wait = 2131231189;
   public static final int htjc_img_waitingbg = 2131231190;
   public static final int htjc_img_waitingbg1 = 2131231191;
   public static final int htjc_left = 2131231192;
   public static final int htjc_line2 = 2131231193;
   public static final int htjc_live_rocket = 2131231194;
   public static final int htjc_main_dcim = 2131231195;
   public static final int htjc_main_dcim_hover = 2131231196;
   public static final int htjc_main_dcim_selector = 2131231197;
   public static final int htjc_main_face = 2131231198;
   public static final int htjc_main_face_frame = 2131231199;
   public static final int htjc_main_glasses = 2131231200;
   public static final int htjc_main_start = 2131231201;
   public static final int htjc_main_start_bak = 2131231202;
   public static final int htjc_main_start_hover = 2131231203;
   public static final int htjc_main_start_hover_bak = 2131231204;
   public static final int htjc_main_start_selector = 2131231205;
   public static final int htjc_main_sun = 2131231206;
   /**
    * The miaodaianim names run from 2131231207 to 2131231212 in the order base, blink, left, nod,
    * openmouth, right. This is simply their alphabetical position.
    */
   public static final int htjc_miaodaianim = 2131231207;
   public static final int htjc_miaodaianimblink = 2131231208;
   public static final int htjc_miaodaianimleft = 2131231209;
   public static final int htjc_miaodaianimnod = 2131231210;
   public static final int htjc_miaodaianimopenmouth = 2131231211;
   public static final int htjc_miaodaianimright = 2131231212;
   public static final int htjc_music_list_edit_checkbox_normal = 2131231213;
   public static final int htjc_music_list_edit_checkbox_pressed = 2131231214;
   public static final int htjc_normal = 2131231215;
   public static final int htjc_openmouth_open = 2131231216;
   public static final int htjc_progress1 = 2131231217;
   public static final int htjc_progress2 = 2131231218;
   public static final int htjc_progress_horizontal = 2131231219;
   public static final int htjc_remind_bg = 2131231220;
   public static final int htjc_remind_bg_bak = 2131231221;
   public static final int htjc_right = 2131231222;
   public static final int htjc_slog = 2131231223;
   public static final int htjc_success = 2131231224;
   public static final int htjc_success_frame = 2131231225;
   public static final int htjc_title_return = 2131231226;
   public static final int htjc_up = 2131231227;
   /**
    * The ic_ names are sparse: ic_back 2131231241 and ic_elliptic 2131231255 differ by 14, and
    * ic_launcher, ic_launcher_bak and ic_launcher_round sit at 2131231269 to 2131231271.
    */
   public static final int ic_back = 2131231241;
   public static final int ic_elliptic = 2131231255;
   public static final int ic_face_dialog_close = 2131231258;
   public static final int ic_launcher = 2131231269;
   public static final int ic_launcher_bak = 2131231270;
   public static final int ic_launcher_round = 2131231271;
   public static final int ic_mtrl_chip_checked_black = 2131231276;
   public static final int ic_mtrl_chip_checked_circle = 2131231277;
   public static final int ic_mtrl_chip_close_circle = 2131231278;
   /**
    * Names starting icon_ follow ic_mtrl_ because the underscore sorts before the letter o. That
    * keeps the rising-value order: 2131231278 for ic_mtrl_chip_close_circle, then 2131231324.
    */
   public static final int icon_back_dialog = 2131231324;
   public static final int icon_close_dialog = 2131231328;
   public static final int icon_delete_num = 2131231329;
   /**
    * The five pay icons are consecutive, 2131231367 to 2131231371, in alphabetical order: cash,
    * unionpay, way_change, way_ok, wo.
    */
   public static final int icon_pay_cash = 2131231367;
   public static final int icon_pay_unionpay = 2131231368;
   public static final int icon_pay_way_change = 2131231369;
   public static final int icon_pay_way_ok = 2131231370;
   public static final int icon_pay_wo = 2131231371;
   /**
    * From here the table jumps again, 2131231371 to 2131231466. Then navigation_empty_icon at
    * 2131231468 skips 2131231467.
    */
   public static final int mtrl_tabs_default_indicator = 2131231466;
   public static final int navigation_empty_icon = 2131231468;
   /**
    * The notification and notify entries are twelve consecutive values, 2131231469 to 2131231480.
    * notify_panel_notification_icon_bg is last because notify sorts after notification.
    */
   public static final int notification_action_background = 2131231469;
   public static final int notification_bg = 2131231470;
   public static final int notification_bg_low = 2131231471;
   public static final int notification_bg_low_normal = 2131231472;
   public static final int notification_bg_low_pressed = 2131231473;
   public static final int notification_bg_normal = 2131231474;
   public static final int notification_bg_normal_pressed = 2131231475;
   public static final int notification_icon_background = 2131231476;
   public static final int notification_template_icon_bg = 2131231477;
   public static final int notification_template_icon_low_bg = 2131231478;
   public static final int notification_tile_bg = 2131231479;
   public static final int notify_panel_notification_icon_bg = 2131231480;
   /**
    * The two tooltip frames, dark and light, are 2131231738 and 2131231739.
    */
   public static final int tooltip_frame_dark = 2131231738;
   public static final int tooltip_frame_light = 2131231739;
   /**
    * The webox_ block is fifteen consecutive values, 2131231865 through 2131231879, with no gaps.
    * It ends the table, so webox_switch_tradck holds the largest value declared in this class.
    */
   public static final int webox_bg_blue_border_button = 2131231865;
   public static final int webox_bg_button = 2131231866;
   public static final int webox_bg_circle_checked_text_view = 2131231867;
   public static final int webox_bg_gradient_button = 2131231868;
   public static final int webox_bg_paydialog_button = 2131231869;
   public static final int webox_divider = 2131231870;
   public static final int webox_icon_delete_num_bmp = 2131231871;
   public static final int webox_progress_medium_holo = 2131231872;
   public static final int webox_selector_bg_button = 2131231873;
   public static final int webox_selector_keyboard = 2131231874;
   public static final int webox_selector_white_dianji = 2131231875;
   public static final int webox_shape_toast_bg = 2131231876;
   public static final int webox_switch_style = 2131231877;
   public static final int webox_switch_thumb = 2131231878;
   /**
    * Last constant in the class. Its name is used exactly as spelled, and callers must match that
    * spelling to compile.
    */
   public static final int webox_switch_tradck = 2131231879;
}
