/*
 * Holds one public static int identifier per animation name. The names are in character order, and
 * the values run consecutively in the same order, from 2130772022 to 2130772041.
 */
package app.resources4;

public final class AnimResources {
	/**
	 * None of these fields is final, so none is a compile-time constant. Each read fetches the
	 * current value at run time, any code can reassign it, and none can be used as a switch case
	 * label.
	 */
	public static int pe_anim_scale_anim = 2130772022;
	public static int pe_anim_slide_down = 2130772023;
	public static int pe_anim_slide_up = 2130772024;
	public static int pe_anim_textlib_scale_anim = 2130772025;
	public static int pe_anim_textlib_scale_zoom_in = 2130772026;
	public static int pe_anim_textlib_scale_zoom_out = 2130772027;
	public static int pe_enter = 2130772028;
	public static int pe_enter_from_bottom = 2130772029;
	public static int pe_enter_from_bottom_delay = 2130772030;
	public static int pe_exit = 2130772031;
	public static int pe_fade_in = 2130772032;
	public static int pe_shake = 2130772033;
	public static int pe_slide_down = 2130772034;
	public static int pe_slide_in_left = 2130772035;
	public static int pe_slide_in_right = 2130772036;
	public static int pe_slide_left = 2130772037;
	public static int pe_slide_out_left = 2130772038;
	public static int pe_slide_out_right = 2130772039;
	public static int pe_slide_right = 2130772040;
	public static int pe_slide_up = 2130772041;
}
