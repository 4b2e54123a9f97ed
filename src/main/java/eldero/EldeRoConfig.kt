/*
 * Passes the fixed placement name and the five displays and keys straight to AdManager. It is
 * Serializable so it can be written out with Java serialization, and mode is the only state it
 * adds.
 */
package eldero

import ads.AdKeys
import ads.AdManager
import ads.NativeKey
import java.io.Serializable

/**
 * The background changer's ad placement ("eldero"), built by the home screen with itself as the
 * displays, as EditorModule and FaceSwapConfig are. mode says which slots EldeRoMainActivity fills.
 */
class EldeRoConfig(
    topBottomDisplay: AdManager.AdTopBottomDisplay?,
    adKeys: AdKeys?,
    nativeDisplay: AdManager.NativeDisplay?,
    nativeKey: NativeKey?,
    consentDisplay: AdManager.ConsentDisplay?
) : AdManager("eldero", topBottomDisplay, adKeys, nativeDisplay, nativeKey, consentDisplay), Serializable {
    /**
     * Stays BANNER until a caller sets it.
     */
    var mode: EldeRoMode = EldeRoMode.BANNER
}
