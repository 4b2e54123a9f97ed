/*
 * Holds a flat table of named int ids as public static fields of one final class with no methods,
 * so callers read a field such as DrawableResIds.pe_ic_crop to get the number bound to that name.
 * There is no call order to follow; the fields themselves are the only shared state, and each read
 * returns whatever value the field holds at that moment. Checked field by field, the values rise
 * strictly from the top of the list to the bottom, so no two names share a number, though
 * neighbouring fields are not always one apart.
 */
package app.resources4;

/**
 * The class is final and declares no constructor, so Java gives it an implicit public no-argument
 * one; an instance carries no state of its own. Because none of the fields below is a constant
 * variable, the first read of any of them triggers class initialization, which runs every
 * initializer in declaration order before the value is returned.
 */
public final class DrawableResIds {
  /**
   * None of these fields is final, so none is a compile-time constant: javac does not inline the
   * number into callers, every read goes to the field at run time, and the fields cannot be used
   * as case labels in a switch statement. An assignment to any field here changes what every later
   * reader of that name gets.
   */
  public static int badge_new = 2131230937;

  /**
   * Adjacent fields are not always one apart: bdge_new is 2131230939, two above badge_new at
   * 2131230937, and no field holds 2131230938. Code must therefore name each field it needs rather
   * than reach one field by adding an offset to another.
   */
  public static int bdge_new = 2131230939;

  /**
   * The seven bg_ fields form an unbroken run from 2131230940 to 2131230946, so within this run
   * each value is exactly one more than the one before it.
   */
  public static int bg_btn_next = 2131230940;

  public static int bg_notification = 2131230941;

  public static int bg_paywall = 2131230942;

  public static int bg_popup_exit_big = 2131230943;

  public static int bg_rounded_20_white = 2131230944;

  public static int bg_subscription = 2131230945;

  public static int bg_top_rounded_12_black = 2131230946;

  /**
   * After bg_top_rounded_12_black at 2131230946 the numbers jump to 2131230975, a gap of 29 with
   * no field in between.
   */
  public static int btn_cta = 2131230975;

  /**
   * The three btn_next_onb_ fields are consecutive, so for n from 1 to 3 the value of
   * btn_next_onb_n equals btn_next_onb_1 plus n minus 1; for example 2131230977 + 2 = 2131230979,
   * which is btn_next_onb_3. The rule does not reach any field outside these three.
   */
  public static int btn_next_onb_1 = 2131230977;

  public static int btn_next_onb_2 = 2131230978;

  public static int btn_next_onb_3 = 2131230979;

  public static int btn_offer_selected = 2131230980;

  public static int btn_offer_unselected = 2131230981;

  public static int btn_photo_illusion = 2131230982;

  public static int btn_source_choose = 2131230987;

  /**
   * drawable_seek_bar at 2131231022 is followed by ic_ad_settings at 2131231213, a gap of 191. The
   * seek_bar_thumb fields at the end of the list sit far from this one.
   */
  public static int drawable_seek_bar = 2131231022;

  public static int ic_ad_settings = 2131231213;

  /**
   * ic_anime_eyes here, ic_animeeyes just below and new_ic_animeeyes further down are three
   * separate fields with three distinct values: 2131231215, 2131231216 and 2131231610.
   */
  public static int ic_anime_eyes = 2131231215;

  public static int ic_animeeyes = 2131231216;

  public static int ic_art_notif = 2131231219;

  public static int ic_baldness = 2131231220;

  public static int ic_beard = 2131231221;

  /**
   * The list follows rising values rather than spelling, so ic_torlaza sits between ic_beard and
   * ic_blusher: the values run 2131231221, 2131231222, then ic_torlaza_notif at 2131231223, then
   * ic_blusher at 2131231224.
   */
  public static int ic_torlaza = 2131231222;

  public static int ic_torlaza_notif = 2131231223;

  public static int ic_blusher = 2131231224;

  public static int ic_camera = 2131231231;

  public static int ic_camera_home = 2131231232;

  public static int ic_cap = 2131231233;

  public static int ic_chest = 2131231234;

  public static int ic_choose_source_camera = 2131231235;

  public static int ic_choose_source_gallery = 2131231236;

  public static int ic_close_popup = 2131231240;

  public static int ic_close_premium = 2131231241;

  public static int ic_collage = 2131231242;

  public static int ic_collage_maker = 2131231243;

  public static int ic_crown = 2131231244;

  public static int ic_drip = 2131231246;

  public static int ic_drip_notif = 2131231247;

  public static int ic_earing = 2131231248;

  public static int ic_editor = 2131231249;

  public static int ic_eyebrow = 2131231250;

  public static int ic_eyecontact = 2131231251;

  public static int ic_eyelash = 2131231252;

  public static int ic_eyeline = 2131231253;

  public static int ic_eyeshadow = 2131231254;

  /**
   * ic_glasse and ic_glasses2 are distinct fields with consecutive values, 2131231256 and
   * 2131231257; no field is named ic_glasses.
   */
  public static int ic_glasse = 2131231256;

  public static int ic_glasses2 = 2131231257;

  public static int ic_hair = 2131231259;

  public static int ic_hair_woman = 2131231260;

  public static int ic_hairband = 2131231261;

  public static int ic_hand = 2131231262;

  public static int ic_hat = 2131231263;

  public static int ic_illusion_notif = 2131231264;

  public static int ic_lips = 2131231266;

  public static int ic_magic = 2131231270;

  public static int ic_make_up = 2131231271;

  public static int ic_mask = 2131231272;

  public static int ic_mask_woman = 2131231273;

  public static int ic_mirror = 2131231274;

  public static int ic_monkey_filter_home = 2131231276;

  public static int ic_more_apps = 2131231277;

  public static int ic_motion = 2131231278;

  public static int ic_mustache = 2131231283;

  public static int ic_necklace = 2131231284;

  public static int ic_neon = 2131231285;

  public static int ic_neon_notif = 2131231286;

  /**
   * ic_notifications is not one of the _notif fields; each _notif field, such as ic_neon_notif at
   * 2131231286, has its own number and sits right after the field without the suffix, here ic_neon
   * at 2131231285.
   */
  public static int ic_notifications = 2131231287;

  public static int ic_overlay = 2131231288;

  public static int ic_photo_illusion = 2131231289;

  public static int ic_pixlab = 2131231290;

  public static int ic_pixlab_notif = 2131231291;

  public static int ic_portrait_maker = 2131231292;

  public static int ic_premium = 2131231293;

  public static int ic_privacy = 2131231294;

  public static int ic_pt_separator = 2131231295;

  public static int ic_rate = 2131231296;

  public static int ic_save = 2131231299;

  public static int ic_settings = 2131231301;

  public static int ic_share = 2131231302;

  public static int ic_sixpack = 2131231303;

  public static int ic_sketch_notif = 2131231304;

  public static int ic_splash = 2131231305;

  public static int ic_sq_bg = 2131231306;

  public static int ic_stickers_menu = 2131231307;

  public static int ic_style_maker = 2131231308;

  public static int ic_subs_licenses = 2131231309;

  public static int ic_subs_management = 2131231310;

  public static int ic_tattoo = 2131231311;

  public static int ic_wing = 2131231312;

  public static int ic_wing_notif = 2131231313;

  /**
   * illusion1 and illusion2 at 2131231340 and 2131231341 are separate from ic_illusion_notif at
   * 2131231264 and ic_photo_illusion at 2131231289; all four values are distinct.
   */
  public static int illusion1 = 2131231340;

  public static int illusion2 = 2131231341;

  public static int image_after = 2131231353;

  public static int image_before = 2131231354;

  public static int img_default_drip = 2131231355;

  public static int img_default_light = 2131231356;

  public static int img_default_wing = 2131231357;

  public static int img_drip = 2131231358;

  public static int img_light = 2131231359;

  /**
   * The img_onb_ fields run without a gap from 2131231360 to 2131231367, and img_wing then skips
   * 2131231368 to land on 2131231369, so an offset from an onb field never reaches img_wing.
   */
  public static int img_onb_first_one = 2131231360;

  public static int img_onb_first_two = 2131231361;

  public static int img_onb_second_default = 2131231362;

  public static int img_onb_second_drip = 2131231363;

  public static int img_onb_second_light = 2131231364;

  public static int img_onb_second_wing = 2131231365;

  public static int img_onb_third_bg = 2131231366;

  public static int img_onb_third_default = 2131231367;

  public static int img_wing = 2131231369;

  public static int info_bg = 2131231371;

  public static int info_btn_cta = 2131231372;

  public static int info_ic_close = 2131231373;

  public static int info_img_change = 2131231374;

  public static int info_img_create = 2131231375;

  public static int info_img_style = 2131231376;

  public static int info_img_transform = 2131231377;

  /**
   * n_ic_baldness at 2131231593 is a different id from ic_baldness at 2131231220; the same holds
   * for n_ic_make_up against ic_make_up and n_ic_style_maker against ic_style_maker. The n_ic_
   * fields run without a gap up to 2131231605.
   */
  public static int n_ic_baldness = 2131231593;

  public static int n_ic_carmodif_blacks = 2131231594;

  public static int n_ic_carmodif_championship = 2131231595;

  public static int n_ic_carmodif_color = 2131231596;

  public static int n_ic_carmodif_garage = 2131231597;

  public static int n_ic_carmodif_modern = 2131231598;

  public static int n_ic_carmodif_muscle = 2131231599;

  public static int n_ic_carmodif_race = 2131231600;

  public static int n_ic_carmodif_retro = 2131231601;

  public static int n_ic_carmodif_rims = 2131231602;

  public static int n_ic_carmodif_texts = 2131231603;

  public static int n_ic_make_up = 2131231604;

  public static int n_ic_style_maker = 2131231605;

  /**
   * The three new_2_ fields are consecutive, 2131231607 to 2131231609, and new_ic_animeeyes and
   * new_ic_close_popup continue the run to 2131231611.
   */
  public static int new_2_btn_cancel_exit = 2131231607;

  public static int new_2_btn_continue_exit = 2131231608;

  public static int new_2_ic_car_photo_editor = 2131231609;

  public static int new_ic_animeeyes = 2131231610;

  public static int new_ic_close_popup = 2131231611;

  /**
   * The selected and unselected indicator fields are one apart, so onb_indicator_selected + 1 =
   * 2131231628 = onb_indicator_unselected.
   */
  public static int onb_indicator_selected = 2131231627;

  public static int onb_indicator_unselected = 2131231628;

  /**
   * From pe_amoji at 2131231630 through place_holder_pt at 2131232141 the fields are contiguous:
   * 512 fields hold the 512 numbers in that range, each exactly one above the field before it.
   * Offsets inside this block still follow list order, which is not numeric order for suffixed
   * names.
   */
  public static int pe_amoji = 2131231630;

  public static int pe_app_filter_blue_border = 2131231631;

  public static int pe_app_menu_black = 2131231632;

  public static int pe_art_1 = 2131231633;

  public static int pe_art_1_back = 2131231634;

  public static int pe_art_1_front = 2131231635;

  public static int pe_b21 = 2131231636;

  public static int pe_b22 = 2131231637;

  public static int pe_b23 = 2131231638;

  public static int pe_b24 = 2131231639;

  public static int pe_b26 = 2131231640;

  /**
   * Each lettered group, such as pe_ba, lists its numbered fields first and its _icon field right
   * after the last one, so pe_ba5 at 2131231645 is followed by pe_ba_icon at 2131231646. The same
   * layout holds for pe_bb through pe_bi, pe_bt and pe_bw.
   */
  public static int pe_ba1 = 2131231641;

  public static int pe_ba2 = 2131231642;

  public static int pe_ba3 = 2131231643;

  public static int pe_ba4 = 2131231644;

  public static int pe_ba5 = 2131231645;

  public static int pe_ba_icon = 2131231646;

  public static int pe_background_blur = 2131231647;

  public static int pe_background_card = 2131231648;

  public static int pe_background_circle_adjust = 2131231649;

  public static int pe_background_circle_edit = 2131231650;

  public static int pe_background_exit = 2131231651;

  public static int pe_background_flip = 2131231652;

  public static int pe_background_gray = 2131231653;

  public static int pe_background_loading = 2131231654;

  public static int pe_background_shadow = 2131231655;

  public static int pe_background_submit = 2131231656;

  public static int pe_background_view = 2131231657;

  public static int pe_bb1 = 2131231658;

  public static int pe_bb2 = 2131231659;

  public static int pe_bb3 = 2131231660;

  public static int pe_bb4 = 2131231661;

  public static int pe_bb_icon = 2131231662;

  public static int pe_bc1 = 2131231663;

  public static int pe_bc2 = 2131231664;

  public static int pe_bc3 = 2131231665;

  public static int pe_bc4 = 2131231666;

  public static int pe_bc_icon = 2131231667;

  public static int pe_bd1 = 2131231668;

  public static int pe_bd2 = 2131231669;

  public static int pe_bd3 = 2131231670;

  public static int pe_bd4 = 2131231671;

  public static int pe_bd5 = 2131231672;

  public static int pe_bd_icon = 2131231673;

  public static int pe_be1 = 2131231674;

  public static int pe_be2 = 2131231675;

  public static int pe_be3 = 2131231676;

  public static int pe_be4 = 2131231677;

  public static int pe_be5 = 2131231678;

  public static int pe_be6 = 2131231679;

  public static int pe_be7 = 2131231680;

  public static int pe_be8 = 2131231681;

  public static int pe_be_icon = 2131231682;

  public static int pe_bf1 = 2131231683;

  public static int pe_bf2 = 2131231684;

  public static int pe_bf3 = 2131231685;

  public static int pe_bf4 = 2131231686;

  public static int pe_bf_icon = 2131231687;

  /**
   * The pe_bg group breaks that layout: pe_bg_home sits between pe_bg4 and pe_bg_icon, so pe_bg4
   * is 2131231691 and pe_bg_icon is 2131231693, two apart rather than one.
   */
  public static int pe_bg1 = 2131231688;

  public static int pe_bg2 = 2131231689;

  public static int pe_bg3 = 2131231690;

  public static int pe_bg4 = 2131231691;

  public static int pe_bg_home = 2131231692;

  public static int pe_bg_icon = 2131231693;

  public static int pe_bg_popup_exit = 2131231694;

  public static int pe_bg_splash = 2131231695;

  public static int pe_bh1 = 2131231696;

  public static int pe_bh2 = 2131231697;

  public static int pe_bh3 = 2131231698;

  public static int pe_bh4 = 2131231699;

  public static int pe_bh5 = 2131231700;

  public static int pe_bh6 = 2131231701;

  public static int pe_bh7 = 2131231702;

  public static int pe_bh8 = 2131231703;

  public static int pe_bh_icon = 2131231704;

  public static int pe_bi1 = 2131231705;

  public static int pe_bi2 = 2131231706;

  public static int pe_bi3 = 2131231707;

  public static int pe_bi4 = 2131231708;

  public static int pe_bi5 = 2131231709;

  public static int pe_bi6 = 2131231710;

  public static int pe_bi_icon = 2131231711;

  public static int pe_black_border = 2131231712;

  public static int pe_blue_border = 2131231713;

  public static int pe_border_black_view = 2131231714;

  public static int pe_border_brush = 2131231715;

  public static int pe_border_gray = 2131231716;

  public static int pe_border_photo_selected = 2131231717;

  public static int pe_border_transparent_view = 2131231718;

  public static int pe_border_view = 2131231719;

  public static int pe_bt1 = 2131231720;

  public static int pe_bt2 = 2131231721;

  public static int pe_bt3 = 2131231722;

  public static int pe_bt4 = 2131231723;

  public static int pe_bt5 = 2131231724;

  public static int pe_bt6 = 2131231725;

  public static int pe_bt7 = 2131231726;

  public static int pe_bt8 = 2131231727;

  public static int pe_bt9 = 2131231728;

  public static int pe_bt_icon = 2131231729;

  public static int pe_bubble = 2131231730;

  public static int pe_button_white = 2131231731;

  /**
   * The pe_bw fields follow string order of their suffixes, not numeric order: pe_bw1 is
   * 2131231732 and the next value, 2131231733, is pe_bw10, while pe_bw2 is 2131231743. A loop that
   * adds i to pe_bw1 to reach pe_bwi gets the right field only for i = 0 and goes wrong from i =
   * 1.
   */
  public static int pe_bw1 = 2131231732;

  public static int pe_bw10 = 2131231733;

  public static int pe_bw11 = 2131231734;

  public static int pe_bw12 = 2131231735;

  public static int pe_bw13 = 2131231736;

  public static int pe_bw14 = 2131231737;

  public static int pe_bw15 = 2131231738;

  public static int pe_bw16 = 2131231739;

  public static int pe_bw17 = 2131231740;

  public static int pe_bw18 = 2131231741;

  public static int pe_bw19 = 2131231742;

  public static int pe_bw2 = 2131231743;

  public static int pe_bw3 = 2131231744;

  public static int pe_bw4 = 2131231745;

  public static int pe_bw5 = 2131231746;

  public static int pe_bw6 = 2131231747;

  public static int pe_bw7 = 2131231748;

  public static int pe_bw8 = 2131231749;

  public static int pe_bw9 = 2131231750;

  public static int pe_bw_icon = 2131231751;

  public static int pe_cartoon = 2131231752;

  public static int pe_child = 2131231753;

  public static int pe_christmas = 2131231754;

  public static int pe_circle1 = 2131231755;

  public static int pe_circular_progress_bar = 2131231756;

  /**
   * The pe_colored fields use the same string order: pe_colored_1 is 2131231757, pe_colored_10 is
   * 2131231758 and pe_colored_2 is 2131231764, so pe_colored_1 + 1 is pe_colored_10.
   */
  public static int pe_colored_1 = 2131231757;

  public static int pe_colored_10 = 2131231758;

  public static int pe_colored_11 = 2131231759;

  public static int pe_colored_12 = 2131231760;

  public static int pe_colored_13 = 2131231761;

  public static int pe_colored_14 = 2131231762;

  public static int pe_colored_15 = 2131231763;

  public static int pe_colored_2 = 2131231764;

  public static int pe_colored_3 = 2131231765;

  public static int pe_colored_4 = 2131231766;

  public static int pe_colored_5 = 2131231767;

  public static int pe_colored_6 = 2131231768;

  public static int pe_colored_7 = 2131231769;

  public static int pe_colored_8 = 2131231770;

  public static int pe_colored_9 = 2131231771;

  public static int pe_cricle_white = 2131231772;

  public static int pe_delicious = 2131231773;

  public static int pe_drip_1 = 2131231774;

  public static int pe_emoj = 2131231775;

  public static int pe_flower = 2131231776;

  /**
   * There are 66 pe_gradient fields, with suffixes 0 to 65, spanning 2131231777 to 2131231842.
   * Because of string order, pe_gradient_10 is 2131231779 and pe_gradient_2 is 2131231789, so the
   * numeric suffix cannot be added to pe_gradient_0 to find a field.
   */
  public static int pe_gradient_0 = 2131231777;

  public static int pe_gradient_1 = 2131231778;

  public static int pe_gradient_10 = 2131231779;

  public static int pe_gradient_11 = 2131231780;

  public static int pe_gradient_12 = 2131231781;

  public static int pe_gradient_13 = 2131231782;

  public static int pe_gradient_14 = 2131231783;

  public static int pe_gradient_15 = 2131231784;

  public static int pe_gradient_16 = 2131231785;

  public static int pe_gradient_17 = 2131231786;

  public static int pe_gradient_18 = 2131231787;

  public static int pe_gradient_19 = 2131231788;

  public static int pe_gradient_2 = 2131231789;

  public static int pe_gradient_20 = 2131231790;

  public static int pe_gradient_21 = 2131231791;

  public static int pe_gradient_22 = 2131231792;

  public static int pe_gradient_23 = 2131231793;

  public static int pe_gradient_24 = 2131231794;

  public static int pe_gradient_25 = 2131231795;

  public static int pe_gradient_26 = 2131231796;

  public static int pe_gradient_27 = 2131231797;

  public static int pe_gradient_28 = 2131231798;

  public static int pe_gradient_29 = 2131231799;

  public static int pe_gradient_3 = 2131231800;

  public static int pe_gradient_30 = 2131231801;

  public static int pe_gradient_31 = 2131231802;

  public static int pe_gradient_32 = 2131231803;

  public static int pe_gradient_33 = 2131231804;

  public static int pe_gradient_34 = 2131231805;

  public static int pe_gradient_35 = 2131231806;

  public static int pe_gradient_36 = 2131231807;

  public static int pe_gradient_37 = 2131231808;

  public static int pe_gradient_38 = 2131231809;

  public static int pe_gradient_39 = 2131231810;

  public static int pe_gradient_4 = 2131231811;

  public static int pe_gradient_40 = 2131231812;

  public static int pe_gradient_41 = 2131231813;

  public static int pe_gradient_42 = 2131231814;

  public static int pe_gradient_43 = 2131231815;

  public static int pe_gradient_44 = 2131231816;

  public static int pe_gradient_45 = 2131231817;

  public static int pe_gradient_46 = 2131231818;

  public static int pe_gradient_47 = 2131231819;

  public static int pe_gradient_48 = 2131231820;

  public static int pe_gradient_49 = 2131231821;

  public static int pe_gradient_5 = 2131231822;

  public static int pe_gradient_50 = 2131231823;

  public static int pe_gradient_51 = 2131231824;

  public static int pe_gradient_52 = 2131231825;

  public static int pe_gradient_53 = 2131231826;

  public static int pe_gradient_54 = 2131231827;

  public static int pe_gradient_55 = 2131231828;

  public static int pe_gradient_56 = 2131231829;

  public static int pe_gradient_57 = 2131231830;

  public static int pe_gradient_58 = 2131231831;

  public static int pe_gradient_59 = 2131231832;

  public static int pe_gradient_6 = 2131231833;

  public static int pe_gradient_60 = 2131231834;

  public static int pe_gradient_61 = 2131231835;

  public static int pe_gradient_62 = 2131231836;

  public static int pe_gradient_63 = 2131231837;

  public static int pe_gradient_64 = 2131231838;

  public static int pe_gradient_65 = 2131231839;

  public static int pe_gradient_7 = 2131231840;

  public static int pe_gradient_8 = 2131231841;

  public static int pe_gradient_9 = 2131231842;

  public static int pe_gradient_button_bg = 2131231843;

  public static int pe_gradient_button_bg_sharp = 2131231844;

  public static int pe_hand = 2131231845;

  public static int pe_highlight = 2131231846;

  public static int pe_home_menu_item_bg = 2131231847;

  public static int pe_ic_add = 2131231848;

  public static int pe_ic_adjust = 2131231849;

  public static int pe_ic_arrow_back = 2131231850;

  public static int pe_ic_arrow_back_black = 2131231851;

  public static int pe_ic_arrow_down = 2131231852;

  public static int pe_ic_arrow_up = 2131231853;

  public static int pe_ic_art = 2131231854;

  public static int pe_ic_auto = 2131231855;

  public static int pe_ic_background = 2131231856;

  public static int pe_ic_background_eraser = 2131231857;

  public static int pe_ic_baseline_camera = 2131231858;

  public static int pe_ic_baseline_feedback = 2131231859;

  public static int pe_ic_baseline_refresh_24 = 2131231860;

  public static int pe_ic_baseline_search = 2131231861;

  public static int pe_ic_baseline_settings = 2131231862;

  public static int pe_ic_baseline_sort_24 = 2131231863;

  public static int pe_ic_bg = 2131231864;

  public static int pe_ic_blur = 2131231865;

  public static int pe_ic_blur_bg = 2131231866;

  public static int pe_ic_blur_square = 2131231867;

  public static int pe_ic_border = 2131231868;

  public static int pe_ic_brightness = 2131231869;

  public static int pe_ic_brush = 2131231870;

  public static int pe_ic_brush_select = 2131231871;

  public static int pe_ic_check = 2131231872;

  public static int pe_ic_circles = 2131231873;

  public static int pe_ic_clean = 2131231874;

  public static int pe_ic_close = 2131231875;

  public static int pe_ic_close_popup = 2131231876;

  public static int pe_ic_collage = 2131231877;

  public static int pe_ic_color_drip = 2131231878;

  public static int pe_ic_colored = 2131231879;

  public static int pe_ic_contrast = 2131231880;

  public static int pe_ic_crop = 2131231881;

  /**
   * Most crop fields come in pairs whose _click field is exactly one higher, as with
   * pe_ic_crop_16_9 at 2131231882 and pe_ic_crop_16_9_click at 2131231883. pe_ic_crop,
   * pe_ic_crop_31 and pe_ic_crop_4 have no _click partner, so adding one to pe_ic_crop_31 gives
   * pe_ic_crop_3_2.
   */
  public static int pe_ic_crop_16_9 = 2131231882;

  public static int pe_ic_crop_16_9_click = 2131231883;

  public static int pe_ic_crop_2_3 = 2131231884;

  public static int pe_ic_crop_2_3_click = 2131231885;

  public static int pe_ic_crop_31 = 2131231886;

  public static int pe_ic_crop_3_2 = 2131231887;

  public static int pe_ic_crop_3_2_click = 2131231888;

  public static int pe_ic_crop_3_4 = 2131231889;

  public static int pe_ic_crop_3_4_click = 2131231890;

  public static int pe_ic_crop_4 = 2131231891;

  public static int pe_ic_crop_4_3 = 2131231892;

  public static int pe_ic_crop_4_3_click = 2131231893;

  public static int pe_ic_crop_5_4 = 2131231894;

  public static int pe_ic_crop_5_4_click = 2131231895;

  public static int pe_ic_crop_9_16 = 2131231896;

  public static int pe_ic_crop_9_16_click = 2131231897;

  public static int pe_ic_crop_a4 = 2131231898;

  public static int pe_ic_crop_a4_click = 2131231899;

  public static int pe_ic_crop_a5 = 2131231900;

  public static int pe_ic_crop_a5_click = 2131231901;

  public static int pe_ic_crop_free = 2131231902;

  public static int pe_ic_crop_free_click = 2131231903;

  public static int pe_ic_crop_header = 2131231904;

  public static int pe_ic_crop_header_click = 2131231905;

  public static int pe_ic_crop_post_twitter = 2131231906;

  public static int pe_ic_crop_post_twitter_click = 2131231907;

  public static int pe_ic_crop_youtube = 2131231908;

  public static int pe_ic_crop_youtube_click = 2131231909;

  public static int pe_ic_curve_arrow = 2131231910;

  public static int pe_ic_delete_outline = 2131231911;

  public static int pe_ic_done = 2131231912;

  public static int pe_ic_down = 2131231913;

  public static int pe_ic_down_open = 2131231914;

  public static int pe_ic_drip = 2131231915;

  public static int pe_ic_effect = 2131231916;

  public static int pe_ic_eraser = 2131231917;

  public static int pe_ic_eraser_select = 2131231918;

  public static int pe_ic_exposure = 2131231919;

  public static int pe_ic_extract = 2131231920;

  public static int pe_ic_facebook = 2131231921;

  /**
   * pe_ic_fb_cover and pe_ic_fb_post each pair with a _click field one higher, 2131231922 with
   * 2131231923 and 2131231924 with 2131231925, while pe_ic_facebook above has no partner.
   */
  public static int pe_ic_fb_cover = 2131231922;

  public static int pe_ic_fb_cover_click = 2131231923;

  public static int pe_ic_fb_post = 2131231924;

  public static int pe_ic_fb_post_click = 2131231925;

  public static int pe_ic_filter = 2131231926;

  public static int pe_ic_flip_horizontal = 2131231927;

  public static int pe_ic_flip_vertical = 2131231928;

  public static int pe_ic_font = 2131231929;

  /**
   * Each text alignment field is followed by a _select field one higher; for example
   * pe_ic_format_align_left at 2131231932 pairs with 2131231933.
   */
  public static int pe_ic_format_align_center = 2131231930;

  public static int pe_ic_format_align_center_select = 2131231931;

  public static int pe_ic_format_align_left = 2131231932;

  public static int pe_ic_format_align_left_select = 2131231933;

  public static int pe_ic_format_align_right = 2131231934;

  public static int pe_ic_format_align_right_select = 2131231935;

  public static int pe_ic_frame = 2131231936;

  public static int pe_ic_home = 2131231937;

  public static int pe_ic_hsl = 2131231938;

  public static int pe_ic_hue = 2131231939;

  /**
   * pe_ic_instagram at 2131231940 has no _click partner; the three sized instagram fields below it
   * do, each one below its _click field, as with 2131231941 and 2131231942.
   */
  public static int pe_ic_instagram = 2131231940;

  public static int pe_ic_instagram_1_1 = 2131231941;

  public static int pe_ic_instagram_1_1_click = 2131231942;

  public static int pe_ic_instagram_4_5 = 2131231943;

  public static int pe_ic_instagram_4_5_click = 2131231944;

  public static int pe_ic_instagram_story = 2131231945;

  public static int pe_ic_instagram_story_click = 2131231946;

  public static int pe_ic_keyboard = 2131231947;

  public static int pe_ic_manual = 2131231948;

  public static int pe_ic_mirror = 2131231949;

  public static int pe_ic_more = 2131231950;

  public static int pe_ic_mosaic = 2131231951;

  public static int pe_ic_motion = 2131231952;

  public static int pe_ic_movie = 2131231953;

  public static int pe_ic_movie_click = 2131231954;

  public static int pe_ic_neon = 2131231955;

  public static int pe_ic_none = 2131231956;

  public static int pe_ic_opacity = 2131231957;

  public static int pe_ic_opacity_select = 2131231958;

  public static int pe_ic_outline_center = 2131231959;

  public static int pe_ic_outline_close = 2131231960;

  public static int pe_ic_outline_edit = 2131231961;

  public static int pe_ic_outline_flip = 2131231962;

  public static int pe_ic_outline_info = 2131231963;

  public static int pe_ic_outline_rotate = 2131231964;

  public static int pe_ic_outline_scale = 2131231965;

  public static int pe_ic_overlay = 2131231966;

  public static int pe_ic_padding = 2131231967;

  public static int pe_ic_paint = 2131231968;

  public static int pe_ic_palette = 2131231969;

  public static int pe_ic_photo = 2131231970;

  public static int pe_ic_pinterest = 2131231971;

  public static int pe_ic_pinterest_click = 2131231972;

  public static int pe_ic_pixlab = 2131231973;

  public static int pe_ic_radius = 2131231974;

  public static int pe_ic_rate_us = 2131231975;

  public static int pe_ic_ratio = 2131231976;

  public static int pe_ic_redo = 2131231977;

  public static int pe_ic_replce = 2131231978;

  public static int pe_ic_restore = 2131231979;

  public static int pe_ic_rotate = 2131231980;

  public static int pe_ic_rotate_left = 2131231981;

  public static int pe_ic_rotate_right = 2131231982;

  public static int pe_ic_round_arrow_back = 2131231983;

  public static int pe_ic_round_check = 2131231984;

  public static int pe_ic_round_check_color = 2131231985;

  public static int pe_ic_round_close = 2131231986;

  public static int pe_ic_round_collage = 2131231987;

  public static int pe_ic_round_fullscreen_exit = 2131231988;

  public static int pe_ic_round_home = 2131231989;

  public static int pe_ic_round_redo = 2131231990;

  public static int pe_ic_round_star = 2131231991;

  public static int pe_ic_round_star_on = 2131231992;

  public static int pe_ic_round_undo = 2131231993;

  public static int pe_ic_round_zoom_in = 2131231994;

  public static int pe_ic_saturation = 2131231995;

  public static int pe_ic_selected = 2131231996;

  public static int pe_ic_selected_paint = 2131231997;

  public static int pe_ic_set = 2131231998;

  public static int pe_ic_sharpen = 2131231999;

  public static int pe_ic_size = 2131232000;

  public static int pe_ic_size_select = 2131232001;

  public static int pe_ic_sketch_bg = 2131232002;

  public static int pe_ic_sketck_sq = 2131232003;

  public static int pe_ic_splash = 2131232004;

  public static int pe_ic_splash_bg = 2131232005;

  public static int pe_ic_splash_sq = 2131232006;

  public static int pe_ic_splash_square = 2131232007;

  public static int pe_ic_square = 2131232008;

  public static int pe_ic_sticker = 2131232009;

  public static int pe_ic_text = 2131232010;

  public static int pe_ic_text_format = 2131232011;

  public static int pe_ic_undo = 2131232012;

  public static int pe_ic_vignette = 2131232013;

  public static int pe_ic_whatsapp = 2131232014;

  public static int pe_ic_white_balance = 2131232015;

  public static int pe_ic_wing = 2131232016;

  public static int pe_icon_horizontal_flip = 2131232017;

  /**
   * The 31 pe_icon_splash fields are also in string order: pe_icon_splash_1 is 2131232018,
   * pe_icon_splash_10 is 2131232019 and pe_icon_splash_2 is 2131232029. The last,
   * pe_icon_splash_9, is 2131232048.
   */
  public static int pe_icon_splash_1 = 2131232018;

  public static int pe_icon_splash_10 = 2131232019;

  public static int pe_icon_splash_11 = 2131232020;

  public static int pe_icon_splash_12 = 2131232021;

  public static int pe_icon_splash_13 = 2131232022;

  public static int pe_icon_splash_14 = 2131232023;

  public static int pe_icon_splash_15 = 2131232024;

  public static int pe_icon_splash_16 = 2131232025;

  public static int pe_icon_splash_17 = 2131232026;

  public static int pe_icon_splash_18 = 2131232027;

  public static int pe_icon_splash_19 = 2131232028;

  public static int pe_icon_splash_2 = 2131232029;

  public static int pe_icon_splash_20 = 2131232030;

  public static int pe_icon_splash_21 = 2131232031;

  public static int pe_icon_splash_22 = 2131232032;

  public static int pe_icon_splash_23 = 2131232033;

  public static int pe_icon_splash_24 = 2131232034;

  public static int pe_icon_splash_25 = 2131232035;

  public static int pe_icon_splash_26 = 2131232036;

  public static int pe_icon_splash_27 = 2131232037;

  public static int pe_icon_splash_28 = 2131232038;

  public static int pe_icon_splash_29 = 2131232039;

  public static int pe_icon_splash_3 = 2131232040;

  public static int pe_icon_splash_30 = 2131232041;

  public static int pe_icon_splash_31 = 2131232042;

  public static int pe_icon_splash_4 = 2131232043;

  public static int pe_icon_splash_5 = 2131232044;

  public static int pe_icon_splash_6 = 2131232045;

  public static int pe_icon_splash_7 = 2131232046;

  public static int pe_icon_splash_8 = 2131232047;

  public static int pe_icon_splash_9 = 2131232048;

  public static int pe_image_click = 2131232049;

  public static int pe_image_show = 2131232050;

  public static int pe_item_settings_bg = 2131232051;

  public static int pe_line = 2131232052;

  public static int pe_line_fake = 2131232053;

  public static int pe_list_selector_item = 2131232054;

  /**
   * Each pe_mirror_3d_n field is followed directly by its _icon field for every n from 2 to 12, as
   * with 2131232056 and 2131232057 for n = 10. For n = 1 the icon is separated: pe_mirror_3d_1 is
   * 2131232055 but pe_mirror_3d_1_icon is 2131232062, seven higher, because the three two-digit
   * pairs sort in between.
   */
  public static int pe_mirror_3d_1 = 2131232055;

  public static int pe_mirror_3d_10 = 2131232056;

  public static int pe_mirror_3d_10_icon = 2131232057;

  public static int pe_mirror_3d_11 = 2131232058;

  public static int pe_mirror_3d_11_icon = 2131232059;

  public static int pe_mirror_3d_12 = 2131232060;

  public static int pe_mirror_3d_12_icon = 2131232061;

  public static int pe_mirror_3d_1_icon = 2131232062;

  public static int pe_mirror_3d_2 = 2131232063;

  public static int pe_mirror_3d_2_icon = 2131232064;

  public static int pe_mirror_3d_3 = 2131232065;

  public static int pe_mirror_3d_3_icon = 2131232066;

  public static int pe_mirror_3d_4 = 2131232067;

  public static int pe_mirror_3d_4_icon = 2131232068;

  public static int pe_mirror_3d_5 = 2131232069;

  public static int pe_mirror_3d_5_icon = 2131232070;

  public static int pe_mirror_3d_6 = 2131232071;

  public static int pe_mirror_3d_6_icon = 2131232072;

  public static int pe_mirror_3d_7 = 2131232073;

  public static int pe_mirror_3d_7_icon = 2131232074;

  public static int pe_mirror_3d_8 = 2131232075;

  public static int pe_mirror_3d_8_icon = 2131232076;

  public static int pe_mirror_3d_9 = 2131232077;

  public static int pe_mirror_3d_9_icon = 2131232078;

  /**
   * The 34 pe_mos fields span 2131232079 to 2131232112 in string order, so pe_mos_10 is one above
   * pe_mos_1 and pe_mos_2 is 2131232090.
   */
  public static int pe_mos_1 = 2131232079;

  public static int pe_mos_10 = 2131232080;

  public static int pe_mos_11 = 2131232081;

  public static int pe_mos_12 = 2131232082;

  public static int pe_mos_13 = 2131232083;

  public static int pe_mos_14 = 2131232084;

  public static int pe_mos_15 = 2131232085;

  public static int pe_mos_16 = 2131232086;

  public static int pe_mos_17 = 2131232087;

  public static int pe_mos_18 = 2131232088;

  public static int pe_mos_19 = 2131232089;

  public static int pe_mos_2 = 2131232090;

  public static int pe_mos_20 = 2131232091;

  public static int pe_mos_21 = 2131232092;

  public static int pe_mos_22 = 2131232093;

  public static int pe_mos_23 = 2131232094;

  public static int pe_mos_24 = 2131232095;

  public static int pe_mos_25 = 2131232096;

  public static int pe_mos_26 = 2131232097;

  public static int pe_mos_27 = 2131232098;

  public static int pe_mos_28 = 2131232099;

  public static int pe_mos_29 = 2131232100;

  public static int pe_mos_3 = 2131232101;

  public static int pe_mos_30 = 2131232102;

  public static int pe_mos_31 = 2131232103;

  public static int pe_mos_32 = 2131232104;

  public static int pe_mos_33 = 2131232105;

  public static int pe_mos_34 = 2131232106;

  public static int pe_mos_4 = 2131232107;

  public static int pe_mos_5 = 2131232108;

  public static int pe_mos_6 = 2131232109;

  public static int pe_mos_7 = 2131232110;

  public static int pe_mos_8 = 2131232111;

  public static int pe_mos_9 = 2131232112;

  public static int pe_popular = 2131232113;

  public static int pe_progress_drawable = 2131232114;

  public static int pe_progress_drawable_filter = 2131232115;

  public static int pe_progress_thumb = 2131232116;

  public static int pe_progress_thumb_filter = 2131232117;

  public static int pe_rage = 2131232118;

  public static int pe_rainbow = 2131232119;

  /**
   * With only one-digit suffixes, string order and numeric order agree here, so pe_rate_n equals
   * pe_rate_1 plus n minus 1 for n from 1 to 5; for example 2131232120 + 4 = 2131232124, which is
   * pe_rate_5.
   */
  public static int pe_rate_1 = 2131232120;

  public static int pe_rate_2 = 2131232121;

  public static int pe_rate_3 = 2131232122;

  public static int pe_rate_4 = 2131232123;

  public static int pe_rate_5 = 2131232124;

  public static int pe_round_button = 2131232125;

  public static int pe_round_button_dark = 2131232126;

  public static int pe_select_circle = 2131232127;

  public static int pe_select_circle_trans = 2131232128;

  public static int pe_select_color = 2131232129;

  public static int pe_select_color_splash = 2131232130;

  public static int pe_sticker = 2131232131;

  public static int pe_style_1 = 2131232132;

  /**
   * pe_tbg without a suffix comes first at 2131232133, then pe_tbg1 to pe_tbg5 run from 2131232134
   * to 2131232138, so pe_tbgn equals pe_tbg plus n for n from 1 to 5.
   */
  public static int pe_tbg = 2131232133;

  public static int pe_tbg1 = 2131232134;

  public static int pe_tbg2 = 2131232135;

  public static int pe_tbg3 = 2131232136;

  public static int pe_tbg4 = 2131232137;

  public static int pe_tbg5 = 2131232138;

  public static int pe_unicorn = 2131232139;

  public static int pe_valentine = 2131232140;

  /**
   * place_holder_pt at 2131232141 is the last field of the contiguous run that starts at pe_amoji;
   * the next field, ripple_bg, jumps nine higher.
   */
  public static int place_holder_pt = 2131232141;

  public static int ripple_bg = 2131232150;

  public static int round_edge_mask = 2131232151;

  /**
   * The three thumb fields are consecutive, 2131232152 to 2131232154, even though the third is
   * spelled seekbar_thumb_3 without the underscore after seek; code must use each name exactly as
   * written.
   */
  public static int seek_bar_thumb = 2131232152;

  public static int seek_bar_thumb_2 = 2131232153;

  /**
   * This last field holds the largest value in the list, 2131232154, and badge_new at the top
   * holds the smallest, 2131230937, a span of 1217. Both lie below Integer.MAX_VALUE, 2147483647,
   * so every value fits in a positive int.
   */
  public static int seekbar_thumb_3 = 2131232154;
}
