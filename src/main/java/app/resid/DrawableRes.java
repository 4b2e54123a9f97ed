/*
 * Maps names to int identifiers through public static fields that callers read directly. The
 * fields aren't final, so a reassignment made at run time is seen by every reader. They are also
 * not compile-time constants, so none can serve as a switch case label. Values strictly ascend in
 * declaration order, which keeps every value distinct, so a new entry needs a value no other field
 * uses and a place that keeps the order.
 */
package app.resid;

/**
 * The class is final and holds only static fields, so it can't be subclassed and all its state is
 * shared by every reader.
 */
public final class DrawableRes {
    /**
     * The three a_ fields hold consecutive values, 2131230770 through 2131230772, and the values
     * after them jump to 2131230881.
     */
    public static int a_bg_portrait_swap_popup = 2131230770;
    public static int a_btn_cta_popup = 2131230771;
    public static int a_img_face_changer_tut = 2131230772;
    public static int animate_video_item_selected = 2131230881;
    public static int animate_video_item_unselected = 2131230882;
    public static int bottom_bar_selector = 2131230970;
    public static int btn_start = 2131230988;
    /**
     * From here through fs_volume_off, fifty fields hold consecutive values, since 2131231106 + 49
     * = 2131231155. Each value is the previous one plus one, so inserting a field inside this run
     * would break that unit step unless later values move too.
     */
    public static int fs_bg_main = 2131231106;
    public static int fs_bg_ms_popup = 2131231107;
    public static int fs_btn_animate_now = 2131231108;
    public static int fs_btn_camera_ms = 2131231109;
    public static int fs_btn_cancel_popup = 2131231110;
    public static int fs_btn_cta = 2131231111;
    public static int fs_btn_done = 2131231112;
    public static int fs_btn_face_swap = 2131231113;
    public static int fs_btn_nationality_filter = 2131231114;
    public static int fs_btn_photo_cta = 2131231115;
    public static int fs_btn_retake = 2131231116;
    public static int fs_btn_reverse_cam = 2131231117;
    public static int fs_circle_head = 2131231118;
    public static int fs_ic_add_fav = 2131231119;
    public static int fs_ic_arrow_back = 2131231120;
    public static int fs_ic_camera = 2131231121;
    public static int fs_ic_close = 2131231122;
    public static int fs_ic_close_popup = 2131231123;
    public static int fs_ic_done = 2131231124;
    public static int fs_ic_face_swap_btn = 2131231125;
    public static int fs_ic_facebook = 2131231126;
    public static int fs_ic_favorites_active = 2131231127;
    public static int fs_ic_gallery = 2131231128;
    public static int fs_ic_instagram = 2131231129;
    public static int fs_ic_more = 2131231130;
    public static int fs_ic_open_camera = 2131231131;
    public static int fs_ic_remove_fav = 2131231132;
    public static int fs_ic_retake = 2131231133;
    public static int fs_ic_save = 2131231134;
    public static int fs_ic_whatsapp = 2131231135;
    public static int fs_img_correct = 2131231136;
    public static int fs_img_false1 = 2131231137;
    public static int fs_img_false2 = 2131231138;
    public static int fs_img_false3 = 2131231139;
    public static int fs_img_no_media = 2131231140;
    /**
     * The fs_lip_ fields continue the same run without a gap, starting at 2131231141 right after
     * fs_img_no_media at 2131231140.
     */
    public static int fs_lip_bar_selected = 2131231141;
    public static int fs_lip_bg_grey = 2131231142;
    public static int fs_lip_btn_lip_synch = 2131231143;
    public static int fs_lip_btn_voice_record_tapping = 2131231144;
    public static int fs_lip_btn_voice_record_untapped = 2131231145;
    public static int fs_lip_ic_animate = 2131231146;
    public static int fs_lip_ic_delete = 2131231147;
    public static int fs_lip_ic_face_swap = 2131231148;
    public static int fs_lip_ic_lip_synch = 2131231149;
    public static int fs_lip_ic_nationality = 2131231150;
    public static int fs_lip_ic_pause = 2131231151;
    public static int fs_lip_ic_play = 2131231152;
    public static int fs_lip_indicator_tab = 2131231153;
    public static int fs_tut_dialog_bg = 2131231154;
    public static int fs_volume_off = 2131231155;
    public static int ic_monkey_filter = 2131231275;
    /**
     * The ill_ fields form a second run of 21 consecutive values, 2131231319 to 2131231339. Their
     * order follows value rather than alphabet, as the place of ill_ic_torlaza_notif before
     * ill_ic_close_generating shows.
     */
    public static int ill_area_photo_selected = 2131231319;
    public static int ill_back = 2131231320;
    public static int ill_btn_gallery = 2131231321;
    public static int ill_btn_photo_illusion = 2131231322;
    public static int ill_btn_photo_take = 2131231323;
    public static int ill_ic_before_after = 2131231324;
    public static int ill_ic_torlaza_notif = 2131231325;
    public static int ill_ic_close_generating = 2131231326;
    public static int ill_ic_close_premium = 2131231327;
    public static int ill_ic_facebook = 2131231328;
    public static int ill_ic_home = 2131231329;
    public static int ill_ic_illusion_notif = 2131231330;
    public static int ill_ic_instagram = 2131231331;
    public static int ill_ic_more = 2131231332;
    public static int ill_ic_photo_illusion = 2131231333;
    public static int ill_ic_retake_photo = 2131231334;
    public static int ill_ic_save = 2131231335;
    public static int ill_ic_selected = 2131231336;
    public static int ill_ic_whatsapp = 2131231337;
    public static int ill_img_allow = 2131231338;
    public static int ill_img_selection = 2131231339;
    public static int img_portrait_swap_dialog = 2131231368;
    /**
     * The last three fields hold consecutive values from 2131232247 to 2131232249, the largest in
     * the class. A field added at the end needs a value above 2131232249 to keep the ascending
     * order.
     */
    public static int video_selector_bg = 2131232247;
    public static int volume_on = 2131232248;
    public static int volume_selector = 2131232249;
}
