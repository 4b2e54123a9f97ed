/*
 * Maps each layout name to a public static int identifier. Values increase in declaration order,
 * and the names are in character order. The first few entries have gaps between them, while every
 * entry from pe_activity_collage onward takes the next integer.
 */
package app.resources4;

public final class LayoutResources {
	/**
	 * before_and_after_layout is 2131558466 and first_info_dialog is 2131558527. The three
	 * onboarding fragments then follow at 2131558528, 2131558529 and 2131558530.
	 */
	public static int before_and_after_layout = 2131558466;
	public static int first_info_dialog = 2131558527;
	public static int fragment_onboarding_1 = 2131558528;
	public static int fragment_onboarding_2 = 2131558529;
	public static int fragment_onboarding_3 = 2131558530;
	/**
	 * From pe_activity_collage to pe_list_sticker, the seventy values form one unbroken run from
	 * 2131558732 to 2131558801, one value per name.
	 */
	public static int pe_activity_collage = 2131558732;
	public static int pe_activity_editor = 2131558733;
	public static int pe_activity_eraser = 2131558734;
	public static int pe_activity_grid_picker = 2131558735;
	public static int pe_activity_home = 2131558736;
	public static int pe_activity_photo_pager = 2131558737;
	public static int pe_activity_photo_picker = 2131558738;
	public static int pe_activity_policy = 2131558739;
	public static int pe_activity_settings = 2131558740;
	public static int pe_activity_share_photo = 2131558741;
	/**
	 * The prefixes place dialog entries right after the activities: pe_dialog_choose_source is
	 * 2131558742, one above pe_activity_share_photo at 2131558741.
	 */
	public static int pe_dialog_choose_source = 2131558742;
	public static int pe_dialog_discard = 2131558743;
	public static int pe_fragment_add_text = 2131558744;
	public static int pe_fragment_colored = 2131558745;
	public static int pe_fragment_crop = 2131558746;
	public static int pe_fragment_filter = 2131558747;
	public static int pe_fragment_frame = 2131558748;
	public static int pe_fragment_hsl = 2131558749;
	public static int pe_fragment_image_pager = 2131558750;
	public static int pe_fragment_mirrors = 2131558751;
	public static int pe_fragment_mosaic = 2131558752;
	public static int pe_fragment_photo_picker = 2131558753;
	public static int pe_fragment_ratio = 2131558754;
	public static int pe_fragment_square = 2131558755;
	/**
	 * The pe_item_ entries alone span 2131558756 to 2131558792, which is thirty-seven consecutive
	 * values.
	 */
	public static int pe_item_adjust = 2131558756;
	public static int pe_item_album = 2131558757;
	public static int pe_item_album_selected = 2131558758;
	public static int pe_item_art = 2131558759;
	public static int pe_item_art_color = 2131558760;
	public static int pe_item_background = 2131558761;
	public static int pe_item_brush = 2131558762;
	public static int pe_item_carousel = 2131558763;
	public static int pe_item_collage = 2131558764;
	public static int pe_item_collage_second_tool = 2131558765;
	public static int pe_item_collage_tool = 2131558766;
	public static int pe_item_color_drip = 2131558767;
	public static int pe_item_color_splash = 2131558768;
	public static int pe_item_color_text = 2131558769;
	public static int pe_item_colored = 2131558770;
	public static int pe_item_crop = 2131558771;
	public static int pe_item_directory = 2131558772;
	public static int pe_item_drip = 2131558773;
	public static int pe_item_editing_tool = 2131558774;
	public static int pe_item_effet_tool = 2131558775;
	public static int pe_item_filter = 2131558776;
	public static int pe_item_font = 2131558777;
	public static int pe_item_frame = 2131558778;
	public static int pe_item_home_menu = 2131558779;
	public static int pe_item_home_photoillusion_menu = 2131558780;
	public static int pe_item_list_album = 2131558781;
	public static int pe_item_mirror = 2131558782;
	public static int pe_item_mosaic = 2131558783;
	public static int pe_item_neon = 2131558784;
	public static int pe_item_overlay = 2131558785;
	public static int pe_item_paint = 2131558786;
	public static int pe_item_photo = 2131558787;
	public static int pe_item_photo_pager = 2131558788;
	public static int pe_item_shadow = 2131558789;
	public static int pe_item_splash = 2131558790;
	public static int pe_item_sticker = 2131558791;
	public static int pe_item_tab_sticker = 2131558792;
	/**
	 * The eight pe_layout_ values, 2131558793 to 2131558800, are followed by pe_list_sticker, the
	 * highest value in the class.
	 */
	public static int pe_layout_art = 2131558793;
	public static int pe_layout_blur = 2131558794;
	public static int pe_layout_drip = 2131558795;
	public static int pe_layout_motion = 2131558796;
	public static int pe_layout_neon = 2131558797;
	public static int pe_layout_pixlab = 2131558798;
	public static int pe_layout_splash = 2131558799;
	public static int pe_layout_wing = 2131558800;
	public static int pe_list_sticker = 2131558801;
}
