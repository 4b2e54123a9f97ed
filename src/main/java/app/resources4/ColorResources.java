/*
 * Gives each color name its own public static int identifier. Names beginning with an uppercase
 * letter come first, and values increase in declaration order.
 */
package app.resources4;

public final class ColorResources {
	/**
	 * BackgroundCardColor, BackgroundColor and TabColor take the consecutive values 2131099661 to
	 * 2131099663. The next entry, app_yellow, jumps to 2131099700.
	 */
	public static int BackgroundCardColor = 2131099661;
	public static int BackgroundColor = 2131099662;
	public static int TabColor = 2131099663;
	public static int app_yellow = 2131099700;
	public static int black = 2131099727;
	public static int black_transparent = 2131099728;
	/**
	 * colorAccent through colorPrimaryDark form the unbroken run 2131099761 to 2131099764.
	 */
	public static int colorAccent = 2131099761;
	public static int colorAccentDark = 2131099762;
	public static int colorPrimary = 2131099763;
	public static int colorPrimaryDark = 2131099764;
	public static int cropItem = 2131099776;
	public static int dark_grey = 2131099781;
	public static int dark_grey_more = 2131099782;
	public static int dark_text = 2131099785;
	public static int gray = 2131099848;
	public static int grayText = 2131099849;
	public static int item_subs_unselected_border_color = 2131099899;
	public static int med_text = 2131100559;
	public static int pe_main_color = 2131100620;
	public static int switch_bg = 2131100643;
	public static int tintCol = 2131100652;
	public static int white = 2131100673;
}
