/*
 * Maps each attribute name to a public static int identifier, one field per name. The names are in
 * character order, with uppercase letters sorting before lowercase, and the values rise in that
 * same order. Many values are skipped between entries, so a field's value cannot be worked out
 * from its position. The fields are mutable and not final, so callers read the current value at
 * run time rather than a copy fixed when they are compiled.
 */
package app.resources4;

public final class AttrResources {
	/**
	 * animation_duration carries the lowest value, 2130968653. The early entries are spread out:
	 * for example, borderlessButtonStyle is 2130968729 and the next one,
	 * bringToFrontCurrentSticker, is 2130968748.
	 */
	public static int animation_duration = 2130968653;
	public static int aspectRatioHeight = 2130968662;
	public static int aspectRatioWidth = 2130968663;
	public static int borderAlpha = 2130968724;
	public static int borderColor = 2130968725;
	public static int borderWidth = 2130968728;
	public static int borderlessButtonStyle = 2130968729;
	public static int bringToFrontCurrentSticker = 2130968748;
	public static int cornerMask = 2130968979;
	/**
	 * The five cs_ entries share a prefix, so they sit next to each other in the name order, and
	 * they hold the unbroken values 2130969029 through 2130969033.
	 */
	public static int cs_colors = 2130969029;
	public static int cs_from_color = 2130969030;
	public static int cs_hex_colors = 2130969031;
	public static int cs_steps = 2130969032;
	public static int cs_to_color = 2130969033;
	public static int dragView = 2130969110;
	/**
	 * The eight eiv_ entries likewise take an unbroken run, 2130969134 to 2130969141.
	 */
	public static int eiv_animationDuration = 2130969134;
	public static int eiv_color = 2130969135;
	public static int eiv_colorIntermediate = 2130969136;
	public static int eiv_colorLess = 2130969137;
	public static int eiv_colorMore = 2130969138;
	public static int eiv_padding = 2130969139;
	public static int eiv_roundedCorners = 2130969140;
	public static int eiv_switchColor = 2130969141;
	public static int fadeColor = 2130969203;
	public static int flingVelocity = 2130969213;
	public static int fontName = 2130969250;
	public static int frame = 2130969266;
	public static int handle_bar_color = 2130969288;
	public static int image = 2130969323;
	public static int item_width = 2130969417;
	public static int leftImageSrc = 2130969504;
	public static int leftImageUrl = 2130969505;
	public static int line_color = 2130969512;
	public static int line_size = 2130969513;
	public static int loading_renderer = 2130969530;
	/**
	 * The sixteen entries from mHeight to mWidth run without a gap, 2130969557 to 2130969572.
	 * mWidth comes before mask because uppercase W precedes lowercase a in character order, and
	 * its value is lower to match.
	 */
	public static int mHeight = 2130969557;
	public static int mScrollEnabled = 2130969558;
	public static int mTabBackground = 2130969559;
	public static int mTabIndicatorColor = 2130969560;
	public static int mTabIndicatorHeight = 2130969561;
	public static int mTabMaxWidth = 2130969562;
	public static int mTabMinWidth = 2130969563;
	public static int mTabOnScreenLimit = 2130969564;
	public static int mTabPadding = 2130969565;
	public static int mTabPaddingBottom = 2130969566;
	public static int mTabPaddingEnd = 2130969567;
	public static int mTabPaddingStart = 2130969568;
	public static int mTabPaddingTop = 2130969569;
	public static int mTabSelectedTextColor = 2130969570;
	public static int mTabTextAppearance = 2130969571;
	public static int mWidth = 2130969572;
	public static int mask = 2130969577;
	public static int need_draw_line = 2130969756;
	public static int need_draw_outer_line = 2130969757;
	public static int outlineColor = 2130969776;
	public static int outlineSize = 2130969777;
	public static int overlay = 2130969779;
	public static int panelHeight = 2130969790;
	public static int parallaxOffset = 2130969793;
	public static int piece_padding = 2130969808;
	public static int placeHolderSrc = 2130969810;
	/**
	 * The progress entries take 2130969848, 2130969851, 2130969853 and 2130969854. The values
	 * 2130969849, 2130969850 and 2130969852 are not used in this class.
	 */
	public static int progress = 2130969848;
	public static int progressDrawable = 2130969851;
	public static int progressPaddingEnd = 2130969853;
	public static int progressPaddingStart = 2130969854;
	public static int radian = 2130969889;
	public static int rightImageSrc = 2130969913;
	public static int rightImageUrl = 2130969914;
	public static int roundCorners = 2130969930;
	public static int scaleProportionalHeight = 2130969935;
	public static int scaleProportionalWidth = 2130969936;
	public static int selected_line_color = 2130969979;
	public static int shadowHeight = 2130969983;
	public static int showBorder = 2130970020;
	public static int showIcons = 2130970023;
	/**
	 * tint1 is last in the name order and has the highest value, 2130970304.
	 */
	public static int tint1 = 2130970304;
}
