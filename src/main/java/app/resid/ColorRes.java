/*
 * Holds named int identifiers as public static fields that any code can read or reassign. Values
 * strictly ascend in declaration order, so each is distinct. Because the fields aren't final, they
 * are not compile-time constants and can't be switch case labels.
 */
package app.resid;

public final class ColorRes {
    public static int fs_bottom_bar_selected_color = 2131099841;
    public static int fs_player_bg_color = 2131099842;
    public static int fs_src_dialog_desc_text_color = 2131099843;
    public static int fs_status_bar_color = 2131099844;
    public static int fs_text_navmenu = 2131099845;
    public static int fs_text_secondary = 2131099846;
    public static int fs_tut_title_color = 2131099847;
    public static int gray = 2131099848;
    public static int ill_bg_darker = 2131099892;
    public static int ill_bg_light = 2131099893;
    public static int ill_btn = 2131099894;
    public static int ill_text = 2131099895;
}
