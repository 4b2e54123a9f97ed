/*
 * Gives each layout a fixed integer id through public static int fields and has no methods, so
 * there is no call order and no shared state beyond these values. Callers read a field by name
 * wherever a layout id is needed. Values rise strictly from top to bottom, so no two fields share
 * an id, but the step between neighbours varies. No id should be computed from another by adding
 * an offset.
 */
package app.resources;

/** Layout resource ids. */
public final class LayoutIds {
    /**
     * Smallest value in the class, 2131558400. Each entry from here through activity_opensource
     * rises by exactly 1, so activity_opensource, the thirtieth field, holds 2131558400 + 29 =
     * 2131558429.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    public static int activity_onboarding = 2131558428;
    public static int activity_opensource = 2131558429;
    /**
     * The sequence jumps from 2131558429 to 2131558478 here, a step of 49. It then counts by 1
     * again through zaltetor_after_ad_redirecting at 2131558482.
     */
    public static int zaltetor_admost_layout_native_180 = 2131558478;
    public static int zaltetor_admost_layout_native_85 = 2131558479;
    public static int zaltetor_admost_layout_native_banner_large = 2131558480;
    public static int zaltetor_admost_layout_native_full = 2131558481;
    public static int zaltetor_after_ad_redirecting = 2131558482;
    /**
     * Another jump: zaltetor_after_ad_redirecting is 2131558482 and this entry is 2131558487, a step
     * of 5 rather than 1.
     */
    public static int zaltetor_gdpr_dialog = 2131558487;
    public static int zaltetor_item_ad = 2131558488;
    public static int zaltetor_layout_native = 2131558489;
    /**
     * Fields are ordered by value, not alphabetically. custom_dialog would sort before the
     * zaltetor entries by name, yet it sits after them at 2131558494, five above
     * zaltetor_layout_native at 2131558489. From here the run counts by 1 up to dialog_custom_rc.
     */
    public static int custom_dialog = 2131558494;
    public static int debug_rc_item = 2131558495;
    public static int design_bottom_navigation_item = 2131558496;
    public static int design_bottom_sheet_dialog = 2131558497;
    public static int design_layout_snackbar = 2131558498;
    public static int design_layout_snackbar_include = 2131558499;
    public static int design_layout_tab_icon = 2131558500;
    public static int design_layout_tab_text = 2131558501;
    public static int design_menu_item_action_area = 2131558502;
    public static int design_navigation_item = 2131558503;
    public static int design_navigation_item_header = 2131558504;
    public static int design_navigation_item_separator = 2131558505;
    public static int design_navigation_item_subheader = 2131558506;
    public static int design_navigation_menu = 2131558507;
    public static int design_navigation_menu_item = 2131558508;
    public static int design_text_input_end_icon = 2131558509;
    public static int design_text_input_start_icon = 2131558510;
    public static int dialog_custom_rc = 2131558511;
    /**
     * dialog_update skips one value after dialog_custom_rc (2131558511 to 2131558513). Walking ids
     * by +1 from dialog_custom_rc would land on 2131558512, which no field in this class holds.
     */
    public static int dialog_update = 2131558513;
    public static int dot_layout = 2131558514;
    /**
     * fragment_opensource is 17 above dot_layout (2131558514 to 2131558531). The next field,
     * h_dialog_our_apps, is a further 34 above it at 2131558565.
     */
    public static int fragment_opensource = 2131558531;
    public static int h_dialog_our_apps = 2131558565;
    public static int h_dialog_paywall_loading = 2131558566;
    public static int h_dialog_permission = 2131558567;
    public static int h_intro_activity = 2131558568;
    public static int h_item_apps = 2131558569;
    /**
     * The peldaria_ entries continue the h_ run without a gap (2131558569 to 2131558570) even
     * though the name prefix changes. Grouping by prefix therefore says nothing about adjacency of
     * values.
     */
    public static int peldaria_dialog_exit = 2131558570;
    public static int peldaria_dialog_tutorial = 2131558571;
    /**
     * The ime_ pair is consecutive at 2131558585 and 2131558586. Then item_tut and
     * listheader_opensource each sit two above their predecessor (2131558588 and 2131558590).
     */
    public static int ime_base_split_test_activity = 2131558585;
    public static int ime_secondary_split_test_activity = 2131558586;
    public static int item_tut = 2131558588;
    public static int listheader_opensource = 2131558590;
    public static int listitem_minimal_opensource = 2131558591;
    public static int listitem_opensource = 2131558592;
    public static int listloader_opensource = 2131558593;
    /**
     * The m3_ alert dialog fields and the mtrl_ alert dialog fields further down are separate
     * entries with different values. For example, m3_alert_dialog is 2131558595 and
     * mtrl_alert_dialog is 2131558680, so one cannot stand in for the other.
     */
    public static int m3_alert_dialog = 2131558595;
    public static int m3_alert_dialog_actions = 2131558596;
    public static int m3_alert_dialog_title = 2131558597;
    public static int m3_auto_complete_simple_item = 2131558598;
    public static int m3_side_sheet_dialog = 2131558599;
    public static int material_chip_input_combo = 2131558601;
    public static int material_clock_display = 2131558602;
    public static int material_clock_display_divider = 2131558603;
    public static int material_clock_period_toggle = 2131558604;
    public static int material_clock_period_toggle_land = 2131558605;
    public static int material_clockface_textview = 2131558606;
    public static int material_clockface_view = 2131558607;
    public static int material_radial_view_group = 2131558608;
    public static int material_textinput_timepicker = 2131558609;
    public static int material_time_chip = 2131558610;
    public static int material_time_input = 2131558611;
    public static int material_timepicker = 2131558612;
    public static int material_timepicker_dialog = 2131558613;
    public static int material_timepicker_textinput_display = 2131558614;
    /**
     * mtrl_alert_dialog is 66 above material_timepicker_textinput_display (2131558614 to
     * 2131558680). From here the values count by 1 without a break through
     * notification_template_part_time at 2131558727.
     */
    public static int mtrl_alert_dialog = 2131558680;
    public static int mtrl_alert_dialog_actions = 2131558681;
    public static int mtrl_alert_dialog_title = 2131558682;
    public static int mtrl_alert_select_dialog_item = 2131558683;
    public static int mtrl_alert_select_dialog_multichoice = 2131558684;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558685;
    public static int mtrl_auto_complete_simple_item = 2131558686;
    public static int mtrl_calendar_day = 2131558687;
    public static int mtrl_calendar_day_of_week = 2131558688;
    public static int mtrl_calendar_days_of_week = 2131558689;
    public static int mtrl_calendar_horizontal = 2131558690;
    public static int mtrl_calendar_month = 2131558691;
    public static int mtrl_calendar_month_labeled = 2131558692;
    public static int mtrl_calendar_month_navigation = 2131558693;
    public static int mtrl_calendar_months = 2131558694;
    public static int mtrl_calendar_vertical = 2131558695;
    public static int mtrl_calendar_year = 2131558696;
    public static int mtrl_layout_snackbar = 2131558697;
    public static int mtrl_layout_snackbar_include = 2131558698;
    public static int mtrl_navigation_rail_item = 2131558699;
    public static int mtrl_picker_actions = 2131558700;
    public static int mtrl_picker_dialog = 2131558701;
    public static int mtrl_picker_fullscreen = 2131558702;
    public static int mtrl_picker_header_dialog = 2131558703;
    public static int mtrl_picker_header_fullscreen = 2131558704;
    public static int mtrl_picker_header_selection_text = 2131558705;
    public static int mtrl_picker_header_title_text = 2131558706;
    public static int mtrl_picker_header_toggle = 2131558707;
    public static int mtrl_picker_text_input_date = 2131558708;
    public static int mtrl_picker_text_input_date_range = 2131558709;
    public static int mtrl_search_bar = 2131558710;
    public static int mtrl_search_view = 2131558711;
    public static int native_ad_visibility_containers = 2131558712;
    public static int notification_action = 2131558713;
    public static int notification_action_tombstone = 2131558714;
    public static int notification_media_action = 2131558715;
    public static int notification_media_cancel_action = 2131558716;
    public static int notification_template_big_media = 2131558717;
    public static int notification_template_big_media_custom = 2131558718;
    public static int notification_template_big_media_narrow = 2131558719;
    public static int notification_template_big_media_narrow_custom = 2131558720;
    public static int notification_template_custom_big = 2131558721;
    public static int notification_template_icon_group = 2131558722;
    public static int notification_template_lines_media = 2131558723;
    public static int notification_template_media = 2131558724;
    public static int notification_template_media_custom = 2131558725;
    public static int notification_template_part_chronometer = 2131558726;
    public static int notification_template_part_time = 2131558727;
    /**
     * onboarding_bg skips one value after notification_template_part_time (2131558727 to
     * 2131558729). onboarding_fg and paywall_loading_dialog then follow at 2131558730 and
     * 2131558731.
     */
    public static int onboarding_bg = 2131558729;
    public static int onboarding_fg = 2131558730;
    public static int paywall_loading_dialog = 2131558731;
    /**
     * powerspinner_item_default_power is 71 above paywall_loading_dialog (2131558731 to
     * 2131558802). The three powerspinner_ fields are consecutive.
     */
    public static int powerspinner_item_default_power = 2131558802;
    public static int powerspinner_layout_body = 2131558803;
    public static int powerspinner_layout_preference = 2131558804;
    /**
     * r_dialog_rate is 17 above powerspinner_layout_preference (2131558804 to 2131558821). From
     * here the values count by 1 through support_simple_spinner_dropdown_item at 2131558826.
     */
    public static int r_dialog_rate = 2131558821;
    public static int select_dialog_item_material = 2131558822;
    public static int select_dialog_multichoice_material = 2131558823;
    public static int select_dialog_singlechoice_material = 2131558824;
    public static int spring_dot_layout = 2131558825;
    public static int support_simple_spinner_dropdown_item = 2131558826;
    /**
     * ut_adloading_dialog sits two above support_simple_spinner_dropdown_item (2131558826 to
     * 2131558828). The ut_ fields and worm_dot_layout then run consecutively to the end.
     */
    public static int ut_adloading_dialog = 2131558828;
    public static int ut_static_custom_remote_view = 2131558829;
    public static int ut_static_list_remote_view = 2131558830;
    /**
     * Largest and last value. The fields span 2131558400 to 2131558831, so a table indexed by id
     * minus 2131558400 would need 432 slots to hold these 156 fields. A lookup keyed directly by
     * the id values needs no such range.
     */
    public static int worm_dot_layout = 2131558831;
}
