/*
 * Holds the drawable resource ids of the app as public static int fields of one final class, with
 * no methods. Callers read a field, such as DrawableIds.empty, and pass the number wherever a
 * drawable id is expected. Because no field is final, none is a compile-time constant: each read
 * fetches the current value at run time, and a write to any field is seen by every later reader in
 * the same class loader.
 */
package app.resources;

/**
 * Drawable resource ids of the app.
 */
public final class DrawableIds {

  /**
   * In hex this value is 0x7F080035. Every id in this class lies between 0x7F080000 and
   * 0x7F08FFFF, so all share the upper half 0x7F08; in the Android id layout that is the package
   * byte and then the type byte. The low 16 bits pick the entry, here 0x35, or 53.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230773;
  /**
   * All fields get their values during class initialization, in declaration order. The first read
   * of any one field triggers it, so no field is ever seen holding 0 by ordinary callers.
   */
  public static int abc_action_bar_item_background_material = 2131230774;
  public static int abc_btn_borderless_material = 2131230775;
  public static int abc_btn_check_material = 2131230776;
  /**
   * The _anim variant sits one above its base id (2131230776 + 1 = 2131230777). Neighbouring names
   * often get neighbouring ids, but nothing here guarantees it, so never derive one id from
   * another by adding or subtracting.
   */
  public static int abc_btn_check_material_anim = 2131230777;
  public static int abc_btn_check_to_on_mtrl_000 = 2131230778;
  public static int abc_btn_check_to_on_mtrl_015 = 2131230779;
  public static int abc_btn_colored_material = 2131230780;
  public static int abc_btn_default_mtrl_shape = 2131230781;
  public static int abc_btn_radio_material = 2131230782;
  public static int abc_btn_radio_material_anim = 2131230783;
  public static int abc_btn_radio_to_on_mtrl_000 = 2131230784;
  public static int abc_btn_radio_to_on_mtrl_015 = 2131230785;
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230786;
  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230787;
  public static int abc_cab_background_internal_bg = 2131230788;
  public static int abc_cab_background_top_material = 2131230789;
  public static int abc_cab_background_top_mtrl_alpha = 2131230790;
  public static int abc_control_background_material = 2131230791;
  public static int abc_dialog_material_background = 2131230792;
  public static int abc_edit_text_material = 2131230793;
  /**
   * Since these fields are not constant expressions, none can be a case label in a switch
   * statement. Match an incoming id against them with == in an if chain instead.
   */
  public static int abc_ic_ab_back_material = 2131230794;
  public static int abc_ic_arrow_drop_right_black_24dp = 2131230795;
  public static int abc_ic_clear_material = 2131230796;
  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230797;
  public static int abc_ic_go_search_api_material = 2131230798;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230799;
  public static int abc_ic_menu_cut_mtrl_alpha = 2131230800;
  public static int abc_ic_menu_overflow_material = 2131230801;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230802;
  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230803;
  public static int abc_ic_menu_share_mtrl_alpha = 2131230804;
  public static int abc_ic_search_api_material = 2131230805;
  public static int abc_ic_voice_search_api_material = 2131230806;
  public static int abc_item_background_holo_dark = 2131230807;
  public static int abc_item_background_holo_light = 2131230808;
  public static int abc_list_divider_material = 2131230809;
  public static int abc_list_divider_mtrl_alpha = 2131230810;
  public static int abc_list_focused_holo = 2131230811;
  public static int abc_list_longpressed_holo = 2131230812;
  public static int abc_list_pressed_holo_dark = 2131230813;
  public static int abc_list_pressed_holo_light = 2131230814;
  /**
   * The dark and light variants of each name come in adjacent pairs, such as 2131230815 and
   * 2131230816. Code that picks a variant must still read the field by name rather than add 1 to
   * the dark id.
   */
  public static int abc_list_selector_background_transition_holo_dark = 2131230815;
  public static int abc_list_selector_background_transition_holo_light = 2131230816;
  public static int abc_list_selector_disabled_holo_dark = 2131230817;
  public static int abc_list_selector_disabled_holo_light = 2131230818;
  public static int abc_list_selector_holo_dark = 2131230819;
  public static int abc_list_selector_holo_light = 2131230820;
  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230821;
  public static int abc_popup_background_mtrl_mult = 2131230822;
  public static int abc_ratingbar_indicator_material = 2131230823;
  public static int abc_ratingbar_material = 2131230824;
  public static int abc_ratingbar_small_material = 2131230825;
  public static int abc_scrubber_control_off_mtrl_alpha = 2131230826;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230827;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230828;
  public static int abc_scrubber_primary_mtrl_alpha = 2131230829;
  public static int abc_scrubber_track_mtrl_alpha = 2131230830;
  public static int abc_seekbar_thumb_material = 2131230831;
  public static int abc_seekbar_tick_mark_material = 2131230832;
  public static int abc_seekbar_track_material = 2131230833;
  public static int abc_spinner_mtrl_am_alpha = 2131230834;
  public static int abc_spinner_textfield_background_material = 2131230835;
  public static int abc_star_black_48dp = 2131230836;
  public static int abc_star_half_black_48dp = 2131230837;
  public static int abc_switch_thumb_material = 2131230838;
  public static int abc_switch_track_mtrl_alpha = 2131230839;
  public static int abc_tab_indicator_material = 2131230840;
  public static int abc_tab_indicator_mtrl_alpha = 2131230841;
  public static int abc_text_cursor_material = 2131230842;
  public static int abc_text_select_handle_left_mtrl = 2131230843;
  public static int abc_text_select_handle_middle_mtrl = 2131230844;
  public static int abc_text_select_handle_right_mtrl = 2131230845;
  public static int abc_textfield_activated_mtrl_alpha = 2131230846;
  public static int abc_textfield_default_mtrl_alpha = 2131230847;
  public static int abc_textfield_search_activated_mtrl_alpha = 2131230848;
  public static int abc_textfield_search_default_mtrl_alpha = 2131230849;
  public static int abc_textfield_search_material = 2131230850;
  public static int abc_vector_test = 2131230851;
  /**
   * The sequence jumps from 2131230851 to 2131230870, leaving 18 values with no field here. A loop
   * from the first id to the last would therefore visit numbers that name nothing in this class.
   */
  public static int admost_btn_agreed_consent3 = 2131230870;
  public static int admost_btn_bg = 2131230871;
  public static int admost_btn_download_bottom = 2131230872;
  public static int admost_btn_download_bottom_high = 2131230873;
  public static int admost_consent_bg = 2131230874;
  public static int admost_consent_checked = 2131230875;
  public static int admost_consent_unchecked = 2131230876;
  public static int admost_dialog_image_close = 2131230877;
  public static int admost_ic_choise = 2131230878;
  public static int admost_img_bottom = 2131230879;
  public static int admost_img_flower = 2131230880;
  /**
   * Another gap: 2131230880 is followed by 2131230935, 55 higher. Ids are sparse across the class,
   * not a dense range.
   */
  public static int avd_hide_password = 2131230935;
  public static int avd_show_password = 2131230936;
  public static int btn_checkbox_checked_mtrl = 2131230971;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230972;
  public static int btn_checkbox_unchecked_mtrl = 2131230973;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230974;
  public static int btn_native_bg = 2131230976;
  public static int btn_radio_off_mtrl = 2131230983;
  public static int btn_radio_off_to_on_mtrl_animation = 2131230984;
  public static int btn_radio_on_mtrl = 2131230985;
  public static int btn_radio_on_to_off_mtrl_animation = 2131230986;
  public static int button_rect_normal = 2131230989;
  /**
   * The names are not in strict alphabetical order here. The ids still rise steadily (2131230989,
   * 2131230990, 2131230992), which shows the ids follow their own order, not the order of the
   * names.
   */
  public static int zaltetor_ad_border = 2131230990;
  public static int common_full_open_on_phone = 2131230992;
  public static int common_google_signin_btn_icon_dark = 2131230993;
  public static int common_google_signin_btn_icon_dark_focused = 2131230994;
  public static int common_google_signin_btn_icon_dark_normal = 2131230995;
  public static int common_google_signin_btn_icon_dark_normal_background = 2131230996;
  public static int common_google_signin_btn_icon_disabled = 2131230997;
  public static int common_google_signin_btn_icon_light = 2131230998;
  public static int common_google_signin_btn_icon_light_focused = 2131230999;
  public static int common_google_signin_btn_icon_light_normal = 2131231000;
  public static int common_google_signin_btn_icon_light_normal_background = 2131231001;
  public static int common_google_signin_btn_text_dark = 2131231002;
  public static int common_google_signin_btn_text_dark_focused = 2131231003;
  public static int common_google_signin_btn_text_dark_normal = 2131231004;
  public static int common_google_signin_btn_text_dark_normal_background = 2131231005;
  public static int common_google_signin_btn_text_disabled = 2131231006;
  public static int common_google_signin_btn_text_light = 2131231007;
  public static int common_google_signin_btn_text_light_focused = 2131231008;
  public static int common_google_signin_btn_text_light_normal = 2131231009;
  public static int common_google_signin_btn_text_light_normal_background = 2131231010;
  public static int core_default_exit_large = 2131231011;
  public static int core_default_exit_small = 2131231012;
  public static int core_update_dialog_bg = 2131231013;
  public static int default_static_bg = 2131231015;
  public static int design_fab_background = 2131231016;
  public static int design_ic_visibility = 2131231017;
  public static int design_ic_visibility_off = 2131231018;
  public static int design_password_eye = 2131231019;
  public static int design_snackbar_background = 2131231020;
  public static int dot_background = 2131231021;
  /**
   * empty is 2131231023 and filled, on the next line, is 2131231105, 82 apart. Two names that read
   * as a pair can have distant ids.
   */
  public static int empty = 2131231023;
  public static int filled = 2131231105;
  public static int googleg_disabled_color_18 = 2131231156;
  public static int googleg_standard_color_18 = 2131231157;
  public static int h_app_icon_bg = 2131231158;
  public static int h_bg_oval_ad = 2131231159;
  public static int h_btn_see_more = 2131231160;
  public static int h_button_cancel_bg = 2131231161;
  public static int h_button_exit_bg = 2131231162;
  public static int h_circle = 2131231163;
  public static int h_exit_icon_bg = 2131231164;
  public static int h_exit_top = 2131231165;
  public static int h_ic_close = 2131231166;
  public static int h_ic_seemore = 2131231167;
  public static int h_intro_top_rectangle = 2131231168;
  public static int h_ourapps_bg = 2131231169;
  public static int h_ourapps_close = 2131231170;
  public static int h_recomended_bg = 2131231171;
  public static int h_startapp_bg = 2131231172;
  public static int high_bg_dialog_update = 2131231173;
  public static int high_bg_rec = 2131231174;
  public static int high_box = 2131231175;
  public static int high_btn_active = 2131231176;
  public static int high_btn_cta_blue = 2131231177;
  public static int high_btn_cta_cancel = 2131231178;
  public static int high_btn_inactive = 2131231179;
  public static int high_ic_update2 = 2131231180;
  public static int high_img_update2 = 2131231181;
  /**
   * These two continue straight on from 2131231181 to 2131231182 and 2131231183, even though their
   * names start with a different prefix.
   */
  public static int peldaria_ic_dark_fill = 2131231182;
  public static int peldaria_ic_dark_gray_border = 2131231183;
  /**
   * After 2131231183 the next id is 2131231214, 31 higher, and the ic_ fields below keep leaving
   * gaps of various sizes between neighbours.
   */
  public static int ic_android_black = 2131231214;
  public static int ic_arrow_back_black_24 = 2131231217;
  public static int ic_call_answer = 2131231225;
  public static int ic_call_answer_low = 2131231226;
  public static int ic_call_answer_video = 2131231227;
  public static int ic_call_answer_video_low = 2131231228;
  public static int ic_call_decline = 2131231229;
  public static int ic_call_decline_low = 2131231230;
  public static int ic_clear_black_24 = 2131231237;
  public static int ic_clock_black_24dp = 2131231238;
  public static int ic_close_loading_page_peldaria = 2131231239;
  public static int ic_door_white = 2131231245;
  public static int ic_google_play = 2131231258;
  public static int ic_keyboard_black_24dp = 2131231265;
  /**
   * Three consecutive ids, 2131231267 to 2131231269, for the three m3 chip fields; the mtrl chip
   * fields below follow at 2131231279.
   */
  public static int ic_m3_chip_check = 2131231267;
  public static int ic_m3_chip_checked_circle = 2131231268;
  public static int ic_m3_chip_close = 2131231269;
  public static int ic_mtrl_checked_circle = 2131231279;
  public static int ic_mtrl_chip_checked_black = 2131231280;
  public static int ic_mtrl_chip_checked_circle = 2131231281;
  public static int ic_mtrl_chip_close_circle = 2131231282;
  public static int ic_search_black_24 = 2131231300;
  public static int indeterminate_static = 2131231370;
  public static int m3_avd_hide_password = 2131231380;
  public static int m3_avd_show_password = 2131231381;
  public static int m3_bottom_sheet_drag_handle = 2131231382;
  public static int m3_password_eye = 2131231383;
  public static int m3_popupmenu_background_overlay = 2131231384;
  public static int m3_radiobutton_ripple = 2131231385;
  public static int m3_selection_control_ripple = 2131231386;
  public static int m3_tabs_background = 2131231387;
  public static int m3_tabs_line_indicator = 2131231388;
  public static int m3_tabs_rounded_line_indicator = 2131231389;
  public static int m3_tabs_transparent_background = 2131231390;
  public static int material_cursor_drawable = 2131231391;
  public static int material_ic_calendar_black_24dp = 2131231392;
  public static int material_ic_clear_black_24dp = 2131231393;
  public static int material_ic_edit_black_24dp = 2131231394;
  public static int material_ic_keyboard_arrow_left_black_24dp = 2131231395;
  public static int material_ic_keyboard_arrow_next_black_24dp = 2131231396;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231397;
  public static int material_ic_keyboard_arrow_right_black_24dp = 2131231398;
  public static int material_ic_menu_arrow_down_black_24dp = 2131231399;
  public static int material_ic_menu_arrow_up_black_24dp = 2131231400;
  /**
   * The jump from 2131231400 to 2131231555 is 155, one of the widest in the class.
   */
  public static int met_ic_clear = 2131231555;
  public static int mtrl_bottomsheet_drag_handle = 2131231556;
  public static int mtrl_checkbox_button = 2131231557;
  public static int mtrl_checkbox_button_checked_unchecked = 2131231558;
  public static int mtrl_checkbox_button_icon = 2131231559;
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231560;
  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231561;
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231562;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231563;
  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231564;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231565;
  public static int mtrl_checkbox_button_unchecked_checked = 2131231566;
  public static int mtrl_dialog_background = 2131231567;
  public static int mtrl_dropdown_arrow = 2131231568;
  public static int mtrl_ic_arrow_drop_down = 2131231569;
  public static int mtrl_ic_arrow_drop_up = 2131231570;
  public static int mtrl_ic_cancel = 2131231571;
  public static int mtrl_ic_check_mark = 2131231572;
  public static int mtrl_ic_checkbox_checked = 2131231573;
  public static int mtrl_ic_checkbox_unchecked = 2131231574;
  public static int mtrl_ic_error = 2131231575;
  public static int mtrl_ic_indeterminate = 2131231576;
  public static int mtrl_navigation_bar_item_background = 2131231577;
  public static int mtrl_popupmenu_background = 2131231578;
  public static int mtrl_popupmenu_background_overlay = 2131231579;
  public static int mtrl_switch_thumb = 2131231580;
  public static int mtrl_switch_thumb_checked = 2131231581;
  public static int mtrl_switch_thumb_checked_pressed = 2131231582;
  public static int mtrl_switch_thumb_checked_unchecked = 2131231583;
  public static int mtrl_switch_thumb_pressed = 2131231584;
  public static int mtrl_switch_thumb_pressed_checked = 2131231585;
  public static int mtrl_switch_thumb_pressed_unchecked = 2131231586;
  public static int mtrl_switch_thumb_unchecked = 2131231587;
  public static int mtrl_switch_thumb_unchecked_checked = 2131231588;
  public static int mtrl_switch_thumb_unchecked_pressed = 2131231589;
  public static int mtrl_switch_track = 2131231590;
  public static int mtrl_switch_track_decoration = 2131231591;
  public static int mtrl_tabs_default_indicator = 2131231592;
  /**
   * Ids resume at 2131231606 after 2131231592, a gap of 14.
   */
  public static int navigation_empty_icon = 2131231606;
  /**
   * The notification_ and notify_ fields below take thirteen consecutive ids, 2131231612 to
   * 2131231624.
   */
  public static int notification_action_background = 2131231612;
  public static int notification_bg = 2131231613;
  public static int notification_bg_low = 2131231614;
  public static int notification_bg_low_normal = 2131231615;
  public static int notification_bg_low_pressed = 2131231616;
  public static int notification_bg_normal = 2131231617;
  public static int notification_bg_normal_pressed = 2131231618;
  public static int notification_icon_background = 2131231619;
  public static int notification_oversize_large_icon_bg = 2131231620;
  public static int notification_template_icon_bg = 2131231621;
  public static int notification_template_icon_low_bg = 2131231622;
  public static int notification_tile_bg = 2131231623;
  public static int notify_panel_notification_icon_bg = 2131231624;
  public static int onboarding_back_button = 2131231629;
  /**
   * At 513, the jump from 2131231629 to 2131232142 is the largest gap in the class. Even here the
   * upper half stays 0x7F08, since 2131232142 is 0x7F08058E.
   */
  public static int powerspinner_arrow = 2131232142;
  public static int powerspinner_arrow_vector = 2131232143;
  public static int powerspinner_scrollbar = 2131232144;
  /**
   * The r_ fields run 2131232146 to 2131232149, one above the last powerspinner id, 2131232144,
   * plus one skipped value.
   */
  public static int r_active_star_popup_2_result = 2131232146;
  public static int r_bg_dialog = 2131232147;
  public static int r_btn_rate_now_bg = 2131232148;
  public static int r_inactive_star_popup_2_result = 2131232149;
  /**
   * The spring_ and tooltip_ fields below take the five consecutive ids 2131232155 to 2131232159.
   */
  public static int spring_dot_background = 2131232155;
  public static int spring_dot_stroke_background = 2131232156;
  /**
   * Like every field here it is a mutable static int, so its value is whatever was last assigned,
   * starting from 2131232157.
   */
  public static int test_level_drawable = 2131232157;
  public static int tooltip_frame_dark = 2131232158;
  public static int tooltip_frame_light = 2131232159;
  /**
   * The next id after 2131232159 is 2131232250, a gap of 91. The two worm_ fields hold the highest
   * ids in the class; 2131232251 is 0x7F0805FB, entry 1531 in the low 16 bits.
   */
  public static int worm_dot_background = 2131232250;
  public static int worm_dot_stroke_background = 2131232251;
}
