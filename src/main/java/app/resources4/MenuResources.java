/*
 * Holds two menu identifiers as public static ints with the consecutive values 2131689479 and
 * 2131689480.
 */
package app.resources4;

public final class MenuResources {
	public static int pe_activity_pick_image = 2131689479;
	public static int pe_menu_done = 2131689480;
}
