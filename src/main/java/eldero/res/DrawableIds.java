/*
 * Pairs drawable resource names with integer IDs held in public, non-final static fields, so any
 * code can read or reassign them by name.
 */
package eldero.res;

public final class DrawableIds {
    /**
     * Stands apart from the bgc_ run below; its value is lower and is not part of that sequence.
     */
    public static int bcg_search_bg = 2131230938;

    /**
     * From here to bgc_white_bg the values rise by exactly one per field, in alphabetical order of
     * name.
     */
    public static int bgc_btn_camera = 2131230947;
    public static int bgc_btn_gallery = 2131230948;
    public static int bgc_btn_gallery_bottom = 2131230949;
    public static int bgc_btn_ic_search = 2131230950;
    public static int bgc_btn_none_bottom = 2131230951;
    public static int bgc_btn_save = 2131230952;
    public static int bgc_btn_share = 2131230953;
    public static int bgc_close = 2131230954;
    public static int bgc_dialog_pro_bg = 2131230955;
    public static int bgc_discard_bg = 2131230956;
    public static int bgc_ic_back = 2131230957;
    public static int bgc_ic_checked = 2131230958;
    public static int bgc_ic_flip_horizontal = 2131230959;
    public static int bgc_ic_flip_vertical = 2131230960;
    public static int bgc_ic_pro_1 = 2131230961;
    public static int bgc_ic_remove = 2131230962;
    public static int bgc_ic_reset_search = 2131230963;
    public static int bgc_ic_resize = 2131230964;
    public static int bgc_ic_saving = 2131230965;
    public static int bgc_ic_search_edit = 2131230966;
    public static int bgc_ic_topbar_check = 2131230967;
    public static int bgc_img_torlaza_example = 2131230968;
    public static int bgc_white_bg = 2131230969;
}
