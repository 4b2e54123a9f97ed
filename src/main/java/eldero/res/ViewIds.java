/*
 * Pairs view, navigation action and navigation destination names with integer resource IDs in
 * public, non-final static fields. Field order is grouped, not sorted by value, so neighbouring
 * fields need not hold neighbouring numbers.
 */
package eldero.res;

public final class ViewIds {
    /**
     * progress_bar and text_progress are far apart in value despite being listed together.
     */
    public static int progress_bar = 2131363291;
    public static int text_progress = 2131363678;

    public static int image_bg = 2131362672;
    /**
     * image_gallery and image_gallery_check are adjacent values, as are image_check with
     * image_check_transparent and image_search with image_search_close.
     */
    public static int image_gallery = 2131362680;
    public static int image_gallery_check = 2131362681;
    public static int image_transparent = 2131362695;
    public static int rv_images = 2131363442;
    public static int image_camera = 2131362673;

    public static int layout_bg = 2131362816;
    public static int layout_bottom_ad = 2131362817;
    public static int image_search = 2131362687;
    public static int layout_gallery = 2131362820;
    public static int layout_transparent = 2131362822;
    public static int image_check = 2131362674;
    public static int image_check_transparent = 2131362675;

    public static int image_search_close = 2131362688;
    public static int image_result = 2131362686;
    public static int rv_category_names = 2131363440;
    public static int search_layout = 2131363471;

    public static int text_cancel = 2131363672;
    public static int image_fg = 2131362679;
    public static int layout_category_names = 2131362818;
    public static int image_close = 2131362676;
    public static int toolbar = 2131363731;
    public static int toolbar_ok = 2131363732;
    public static int text_save = 2131363679;

    public static int bottomContainer = 2131362062;
    public static int bottom_layout = 2131362066;
    public static int layout_native = 2131362821;
    public static int topContainer = 2131363736;
    public static int text_discard = 2131363674;
    public static int edit_text = 2131362356;
    public static int text_share = 2131363680;
    public static int guideline3 = 2131362490;
    public static int guideline4 = 2131362491;

    public static int text_title = 2131363688;

    public static int image = 2131362569;
    public static int text = 2131363627;

    /**
     * textView and textView2 are adjacent values, as are imageView and imageView2; imageView3 lies
     * apart from both.
     */
    public static int textView2 = 2131363637;
    public static int imageView2 = 2131362575;
    public static int textView = 2131363636;
    public static int imageView3 = 2131362589;
    public static int imageView = 2131362574;

    /**
     * Navigation action IDs: the edit-to-result action holds a value one below the home-to-edit
     * action, though it is listed second.
     */
    public static int action_eldeRoHomeFragment_to_eldeRoEditFragment = 2131361878;
    public static int action_eldeRoEditFragment_to_eldeRoResultFragment = 2131361877;

    /**
     * Destination IDs for the three fragments are consecutive, ascending in the order edit, home,
     * result, followed by the graph and host fragment entries.
     */
    public static int eldeRoHomeFragment = 2131362052;
    public static int eldeRoEditFragment = 2131362051;
    public static int eldeRoResultFragment = 2131362053;
    public static int mobile_navigation = 2131363136;
    public static int nav_host_fragment_content_torlaza_main = 2131363187;

}
