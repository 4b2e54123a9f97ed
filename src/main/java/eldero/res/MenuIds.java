/*
 * Holds one integer menu resource ID as a public static field.
 */
package eldero.res;

public final class MenuIds {
    public static int bgc_edit_menu = 2131689472;
}
