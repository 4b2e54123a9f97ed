/*
 * Assigns each string name a public static int identifier, one per field, with values strictly
 * ascending in declaration order from 2132017152 to 2132018334. The names are mostly in character
 * order, uppercase before lowercase, but not wholly so. The numbering also skips values in many
 * places, so a field's value cannot be computed from its position. Every field is mutable and not
 * final: a read sees the current value at run time, and no field can label a switch case.
 */
package app.resources4;

public final class StringResources {
	/**
	 * The twelve ADJUST_ entries occupy the unbroken run 2132017152 to 2132017163.
	 */
	public static int ADJUST_250_SEC_EVENT = 2132017152;
	public static int ADJUST_APP_TOKEN = 2132017153;
	public static int ADJUST_DAY_1_EVENT = 2132017154;
	public static int ADJUST_DAY_2_EVENT = 2132017155;
	public static int ADJUST_DAY_3_EVENT = 2132017156;
	public static int ADJUST_DAY_4_EVENT = 2132017157;
	public static int ADJUST_DAY_5_EVENT = 2132017158;
	public static int ADJUST_SECRET_ID = 2132017159;
	public static int ADJUST_SECRET_INFO_1 = 2132017160;
	public static int ADJUST_SECRET_INFO_2 = 2132017161;
	public static int ADJUST_SECRET_INFO_3 = 2132017162;
	public static int ADJUST_SECRET_INFO_4 = 2132017163;
	/**
	 * There is a jump here: ANNUAL is 2132017228, 65 above the last ADJUST_ value. LIFETIME then
	 * skips 2132017229 and takes 2132017230.
	 */
	public static int ANNUAL = 2132017228;
	public static int LIFETIME = 2132017230;
	public static int MONTHLY = 2132017231;
	public static int SIX_MONTH = 2132017232;
	public static int THREE_MONTH = 2132017233;
	public static int TWO_MONTH = 2132017234;
	public static int UNKNOWN = 2132017235;
	public static int WEEKLY = 2132017236;
	/**
	 * Lowercase names begin at 2132017265, after WEEKLY at 2132017236, in keeping with uppercase
	 * letters sorting first.
	 */
	public static int access_to_all_features = 2132017265;
	public static int action_sort = 2132017266;
	public static int ad_attribution = 2132017267;
	public static int admob_app_id = 2132017268;
	public static int apk_version = 2132017271;
	public static int app_name = 2132017272;
	public static int applovin_sdk_key = 2132017283;
	public static int array_sort_value_1 = 2132017287;
	public static int array_sort_value_2 = 2132017288;
	public static int array_sort_value_3 = 2132017289;
	public static int auto = 2132017290;
	public static int auto_renewable_cancel_anytime = 2132017291;
	public static int auto_renewal_cancel_anytime = 2132017292;
	/**
	 * torlaza sits out of name order between auto_renewal_cancel_anytime and brightness, yet its
	 * value 2132017293 still continues the ascending sequence. brightness then jumps to
	 * 2132017336.
	 */
	public static int torlaza = 2132017293;
	public static int brightness = 2132017336;
	public static int btn_billing = 2132017337;
	public static int btn_free_trial = 2132017340;
	public static int camera = 2132017364;
	public static int choose_email = 2132017371;
	public static int collage = 2132017375;
	public static int com_google_firebase_crashlytics_mapping_file_id = 2132017376;
	public static int connect_internet = 2132017395;
	public static int continue_ = 2132017399;
	public static int continue_btn = 2132017400;
	public static int contrast = 2132017401;
	public static int cut_inside = 2132017407;
	public static int cut_outside = 2132017408;
	public static int cut_photo = 2132017409;
	/**
	 * default_web_client_id is 2132017412 and developer_account_link is 2132017417, so the four
	 * values between them are not used here.
	 */
	public static int default_web_client_id = 2132017412;
	public static int developer_account_link = 2132017417;
	public static int dialog_discard_title = 2132017419;
	public static int directory = 2132017420;
	public static int discard = 2132017421;
	public static int display_ad_dialog = 2132017422;
	public static int drag_bw = 2132017423;
	public static int drag_color = 2132017424;
	public static int edit = 2132017443;
	public static int email_app_not_installed = 2132017444;
	public static int erase = 2132017445;
	public static int exposure = 2132017504;
	public static int facebook_client_token = 2132017508;
	public static int fb_id = 2132017513;
	public static int feedback = 2132017515;
	/**
	 * gallery resumes at 2132017627, well above feedback at 2132017515. The six entries from
	 * gallery to google_storage_bucket are consecutive.
	 */
	public static int gallery = 2132017627;
	public static int gcm_defaultSenderId = 2132017628;
	public static int google_api_key = 2132017629;
	public static int google_app_id = 2132017630;
	public static int google_crash_reporting_api_key = 2132017631;
	public static int google_storage_bucket = 2132017632;
	public static int hue = 2132017644;
	public static int illusion = 2132017676;
	public static int import_error = 2132017678;
	public static int import_img_warning = 2132017679;
	public static int importing_image = 2132017680;
	/**
	 * The fourteen info_ entries, from info_change_desc_1 to info_transform_title, take the
	 * consecutive values 2132017683 to 2132017696.
	 */
	public static int info_change_desc_1 = 2132017683;
	public static int info_change_desc_2 = 2132017684;
	public static int info_change_title = 2132017685;
	public static int info_continue = 2132017686;
	public static int info_create_desc_1 = 2132017687;
	public static int info_create_desc_2 = 2132017688;
	public static int info_create_title = 2132017689;
	public static int info_start = 2132017690;
	public static int info_style_desc_1 = 2132017691;
	public static int info_style_desc_2 = 2132017692;
	public static int info_style_title = 2132017693;
	public static int info_transform_desc_1 = 2132017694;
	public static int info_transform_desc_2 = 2132017695;
	public static int info_transform_title = 2132017696;
	public static int join_full_experience = 2132017699;
	public static int lasso = 2132017700;
	public static int licences = 2132017721;
	public static int loading = 2132017722;
	/**
	 * The msg_ run, 2132017868 to 2132017874, starts 146 above loading at 2132017722.
	 */
	public static int msg_auto_btn = 2132017868;
	public static int msg_bw_btn = 2132017869;
	public static int msg_draw_lasso = 2132017870;
	public static int msg_lasso_btn = 2132017871;
	public static int msg_manual_btn = 2132017872;
	public static int msg_up_arrow = 2132017873;
	public static int msg_zoom_btn = 2132017874;
	/**
	 * new_badge, next and no_ads_evermore continue at 2132017943 to 2132017945, after msg_zoom_btn
	 * at 2132017874.
	 */
	public static int new_badge = 2132017943;
	public static int next = 2132017944;
	public static int no_ads_evermore = 2132017945;
	public static int offset = 2132017959;
	public static int ok = 2132017960;
	public static int on_internet = 2132017961;
	/**
	 * From pd_erase_processing at 2132017969, the values run without a gap through all the pe_ and
	 * per_ entries to photo_editor at 2132018061.
	 */
	public static int pd_erase_processing = 2132017969;
	public static int pe_action_save = 2132017970;
	public static int pe_blurdialog_cancel = 2132017971;
	public static int pe_blurdialog_continue = 2132017972;
	public static int pe_blurdialog_text = 2132017973;
	public static int pe_blurdialog_title = 2132017974;
	public static int pe_car_photo_editor = 2132017975;
	public static int pe_choose_source_cam = 2132017976;
	public static int pe_choose_source_desc = 2132017977;
	public static int pe_choose_source_gal = 2132017978;
	public static int pe_choose_source_title = 2132017979;
	public static int pe_discard_dialog_cance = 2132017980;
	public static int pe_discard_dialog_confirm = 2132017981;
	public static int pe_discard_dialog_text1 = 2132017982;
	public static int pe_discard_dialog_text2 = 2132017983;
	public static int pe_discard_dialog_title = 2132017984;
	public static int pe_editor_add_text = 2132017985;
	public static int pe_editor_text_background = 2132017986;
	public static int pe_editor_text_color = 2132017987;
	public static int pe_editor_text_texture = 2132017988;
	public static int pe_editor_unknown_error = 2132017989;
	public static int pe_editor_unknown_error2 = 2132017990;
	public static int pe_exit_dialog_cancel = 2132017991;
	public static int pe_exit_dialog_confirm = 2132017992;
	public static int pe_exit_dialog_text1 = 2132017993;
	public static int pe_exit_dialog_title = 2132017994;
	public static int pe_home_art = 2132017995;
	public static int pe_home_baldness = 2132017996;
	/**
	 * pe_home_eldero falls out of name order between pe_home_baldness and pe_home_blur, but its
	 * value 2132017997 stays in sequence. The twenty-two pe_home_ entries run from 2132017995 to
	 * 2132018016.
	 */
	public static int pe_home_eldero = 2132017997;
	public static int pe_home_blur = 2132017998;
	public static int pe_home_camera = 2132017999;
	public static int pe_home_collage = 2132018000;
	public static int pe_home_drip = 2132018001;
	public static int pe_home_magic = 2132018002;
	public static int pe_home_makeup = 2132018003;
	public static int pe_home_mirror = 2132018004;
	public static int pe_home_motion = 2132018005;
	public static int pe_home_neon = 2132018006;
	public static int pe_home_new_feature = 2132018007;
	public static int pe_home_overlay = 2132018008;
	public static int pe_home_photo_illusion = 2132018009;
	public static int pe_home_photoeditor = 2132018010;
	public static int pe_home_pixlab = 2132018011;
	public static int pe_home_portrait_face_changer = 2132018012;
	public static int pe_home_splash = 2132018013;
	public static int pe_home_sq_bg = 2132018014;
	public static int pe_home_style_maker = 2132018015;
	public static int pe_home_wing = 2132018016;
	public static int pe_next = 2132018017;
	public static int pe_notif_art = 2132018018;
	public static int pe_notif_drip = 2132018019;
	public static int pe_notif_neon = 2132018020;
	public static int pe_notif_pixlab = 2132018021;
	public static int pe_notif_sketch = 2132018022;
	public static int pe_notif_wing = 2132018023;
	public static int pe_notification = 2132018024;
	public static int pe_onb_1_desc = 2132018025;
	public static int pe_onb_1_title = 2132018026;
	public static int pe_onb_2_desc = 2132018027;
	public static int pe_onb_2_title = 2132018028;
	public static int pe_onb_3_desc = 2132018029;
	public static int pe_onb_3_title = 2132018030;
	public static int pe_permissionalert_action = 2132018031;
	public static int pe_permissionalert_cancel = 2132018032;
	public static int pe_permissionalert_text = 2132018033;
	public static int pe_permissionalert_title = 2132018034;
	public static int pe_picker_at_least = 2132018035;
	public static int pe_picker_limit_alert = 2132018036;
	public static int pe_picker_next = 2132018037;
	public static int pe_send_email = 2132018038;
	public static int pe_settings = 2132018039;
	public static int pe_settings_more = 2132018040;
	public static int pe_settings_privacy_policy = 2132018041;
	public static int pe_settings_rate = 2132018042;
	public static int pe_settings_share = 2132018043;
	/**
	 * The ten pe_share_ entries take 2132018044 to 2132018053 without a break.
	 */
	public static int pe_share_appcheck_error = 2132018044;
	public static int pe_share_chooser_text = 2132018045;
	public static int pe_share_chooser_text2 = 2132018046;
	public static int pe_share_error = 2132018047;
	public static int pe_share_facebook = 2132018048;
	public static int pe_share_instagram = 2132018049;
	public static int pe_share_other = 2132018050;
	public static int pe_share_save = 2132018051;
	public static int pe_share_text = 2132018052;
	public static int pe_share_whatsapp = 2132018053;
	public static int pe_stickers = 2132018054;
	public static int per_2_months = 2132018055;
	public static int per_3_months = 2132018056;
	public static int per_6_months = 2132018057;
	public static int per_month = 2132018058;
	public static int per_week = 2132018059;
	public static int per_year = 2132018060;
	public static int photo_editor = 2132018061;
	/**
	 * please_try_again resumes at 2132018065, skipping the three values after photo_editor.
	 */
	public static int please_try_again = 2132018065;
	public static int please_wait = 2132018066;
	public static int policy_url = 2132018067;
	public static int portrait_face_changer = 2132018068;
	public static int press_back = 2132018070;
	public static int privacy_policy = 2132018071;
	public static int pro_features = 2132018072;
	public static int project_id = 2132018074;
	public static int radius = 2132018082;
	public static int rate_us = 2132018085;
	public static int rating_dialog_feedback_title = 2132018086;
	public static int rating_dialog_maybe_later = 2132018087;
	public static int rating_dialog_submit = 2132018088;
	public static int rating_promote = 2132018089;
	/**
	 * The rating_text_ names go 1, 4, 5, yet their values 2132018090 to 2132018092 are
	 * consecutive, so the digit in a name does not predict its value.
	 */
	public static int rating_text_1 = 2132018090;
	public static int rating_text_4 = 2132018091;
	public static int rating_text_5 = 2132018092;
	public static int rating_title_1 = 2132018093;
	public static int rating_title_2 = 2132018094;
	public static int read_more = 2132018095;
	public static int redoing = 2132018097;
	public static int restore = 2132018098;
	public static int saturation = 2132018106;
	public static int save = 2132018107;
	public static int select_images = 2132018112;
	public static int select_photo = 2132018113;
	public static int settings = 2132018115;
	public static int share_friend = 2132018116;
	public static int sharpen = 2132018117;
	public static int subs_management = 2132018124;
	public static int subs_premium_desc = 2132018125;
	public static int subs_renewal_date = 2132018126;
	public static int subs_start_date = 2132018127;
	/**
	 * The t_ entries run from 2132018130 to 2132018149, and each text entry sits one value below
	 * its matching title.
	 */
	public static int t_art_text = 2132018130;
	public static int t_art_title = 2132018131;
	public static int t_drip_text = 2132018132;
	public static int t_drip_title = 2132018133;
	public static int t_illusion_text = 2132018134;
	public static int t_illusion_title = 2132018135;
	public static int t_mirror_text = 2132018136;
	public static int t_mirror_title = 2132018137;
	public static int t_motion_text = 2132018138;
	public static int t_motion_title = 2132018139;
	public static int t_neon_text = 2132018140;
	public static int t_neon_title = 2132018141;
	public static int t_pixlab_text = 2132018142;
	public static int t_pixlab_title = 2132018143;
	public static int t_potrait_text = 2132018144;
	public static int t_potrait_title = 2132018145;
	public static int t_sketch_text = 2132018146;
	public static int t_sketch_title = 2132018147;
	public static int t_wing_text = 2132018148;
	public static int t_wing_title = 2132018149;
	public static int tap_to_select = 2132018151;
	public static int text_images = 2132018156;
	public static int text_title_activity_album = 2132018157;
	public static int text_title_dialog_sort_by_album = 2132018158;
	public static int text_title_dialog_sort_by_photo = 2132018159;
	public static int threshold = 2132018161;
	/**
	 * txt_not_detect_human jumps to 2132018288, 127 above threshold at 2132018161.
	 */
	public static int txt_not_detect_human = 2132018288;
	public static int undoing = 2132018289;
	public static int unlimited_access_hq_results_fast_processing_no_ads = 2132018291;
	public static int use_without_internet = 2132018292;
	/**
	 * vignette is 2132018331, and 2132018332 is not used, so whitebalance and zoom end the class
	 * at 2132018333 and 2132018334.
	 */
	public static int vignette = 2132018331;
	public static int whitebalance = 2132018333;
	public static int zoom = 2132018334;
}
