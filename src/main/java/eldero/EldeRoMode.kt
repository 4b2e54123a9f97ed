/*
 * Two constants; BANNER is EldeRoConfig's default.
 */
package eldero

/**
 * How the background changer shows its ads: BANNER fills the top and bottom containers, NATIVE the
 * native slot under the screens.
 */
enum class EldeRoMode {
    BANNER, NATIVE
}
