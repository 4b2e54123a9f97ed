/*
 * Lists integer IDs for layout resources as public static fields; the nine values run
 * consecutively, one per field, in name order.
 */
package eldero.res;

public final class LayoutIds {
    public static int bgc_activity_main = 2131558467;
    public static int bgc_dialog_discard = 2131558468;
    public static int bgc_dialog_progress = 2131558469;
    public static int bgc_dialog_quality = 2131558470;
    public static int bgc_fragment_edit = 2131558471;
    public static int bgc_fragment_home = 2131558472;
    public static int bgc_fragment_result = 2131558473;
    public static int bgc_item_category_name = 2131558474;
    public static int bgc_item_image = 2131558475;
}
