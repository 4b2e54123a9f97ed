/*
 * Holds integer IDs for four style resources; the three Theme_EldeRo values are consecutive.
 */
package eldero.res;

public final class StyleIds {

    public static int BgcToolBarTextStyle = 2132082989;
    public static int Theme_EldeRo_AppBarOverlay = 2132083343;
    public static int Theme_EldeRo_NoActionBar = 2132083344;
    public static int Theme_EldeRo_PopupOverlay = 2132083345;
}
