/*
 * Holds three remote-config key names that switch interstitial, top and bottom ads on or off.
 */
package ads

import java.io.Serializable

class AdKeys(
    intersEnableKey: String,
    topEnableKey: String,
    bottomEnableKey: String
) : Serializable {
    val intersKey: String = intersEnableKey
    val topKey: String = topEnableKey
    val bottomKey: String = bottomEnableKey
}
