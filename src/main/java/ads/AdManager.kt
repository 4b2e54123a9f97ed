/*
 * Gates ad display behind remote-config flags and forwards allowed requests to the display
 * handlers stored in the shared AdsRegistry singleton. Constructing an AdManager overwrites every
 * handler in the registry, so the most recently built instance decides which implementations all
 * managers use. Each show call first checks its enable key through isAllowed and then delegates.
 * Blocked interstitials still run the close callback, so callers can carry on.
 */
package ads

import android.app.Activity
import android.widget.LinearLayout
import utils.DebugLog
import java.io.Serializable

open class AdManager @JvmOverloads constructor(
    private val moduleTag: String,
    topBottomDisplay: AdTopBottomDisplay?,
    private val enableKeys: AdKeys?,
    nativeDisplay: NativeDisplay? = null,
    private val nativeKeys: NativeKey? = null,
    consentDisplay: ConsentDisplay? = null,
    bannerDisplay: BannerDisplay? = null,
    private val bottomNativeKeys: NativeKey? = null,
    personalizationSetter: PersonalizationSetter? = null,
    eventListener: AdEventListener? = null
) : Serializable {

    private val hasConsentListener = consentDisplay != null

    init {
        AdsRegistry.intersDisplay = topBottomDisplay
        AdsRegistry.nativeDisplay = nativeDisplay
        AdsRegistry.bannerDisplay = bannerDisplay
        AdsRegistry.consentDisplay = consentDisplay
        AdsRegistry.personalizationSetter = personalizationSetter
        AdsRegistry.setEventListener(eventListener)
    }

    /**
     * Returns false only when a config is loaded, a key was given and that key reads false; a
     * missing config or key means the ad is allowed, so with enableKeys null every placement is
     * allowed.
     */
    private fun isAllowed(key: String?, adName: String): Boolean {
        val adConfig = AdsRegistry.adConfig
        if (adConfig != null && key != null && !adConfig.getBoolean(key)) {
            DebugLog.log("$key is false, so won't display", adName + "_LIBxx")
            return false
        }
        return true
    }

    fun showTop(act: Activity, topLayout: LinearLayout) {
        if (!isAllowed(enableKeys?.topKey, "TOP")) return
        AdsRegistry.showTop(act, topLayout)
    }

    fun showNative(act: Activity, topLayout: LinearLayout) {
        if (!isAllowed(nativeKeys?.key, "NATIVE")) return
        AdsRegistry.showNative(act, topLayout)
    }

    /**
     * Without a consent display the callback receives true at once, so callers never wait on a
     * dialog that cannot appear.
     */
    fun showConsent(act: Activity, consent: androidx.core.util.Consumer<Boolean>?) {
        if (!hasConsentListener) {
            consent?.accept(true)
            return
        }
        AdsRegistry.showConsent(act, consent)
    }

    fun setPersonalized(personalized: Boolean) {
        AdsRegistry.setPersonalized(personalized)
    }

    fun showInterstitialWithKey(onClosed: Runnable?, key: String?, alwaysDisplay: Boolean) {
        // A null key falls back to an id built from the module tag, so tag "home" gives
        // "m_home_inters".
        val adUniqueId = key ?: ("m_" + moduleTag + "_inters")
        // The close callback runs even when the ad is blocked, so a caller that waits on it to
        // continue is not left stuck.
        if (!isAllowed(enableKeys?.intersKey, "INTERS")) {
            if (onClosed != null) onClosed.run()
            return
        }
        AdsRegistry.showInterstitial(onClosed, adUniqueId, alwaysDisplay)
    }

    fun displayOne(onClosed: Runnable?, alwaysDisplay: Boolean = false) {
        showInterstitialWithKey(onClosed, null, alwaysDisplay)

    }

    fun showBottom(act: Activity, bottomLayout: LinearLayout) {
        if (!isAllowed(enableKeys?.bottomKey, "BOTTOM")) return
        AdsRegistry.showBottom(act, bottomLayout)
    }

    /**
     * One handler covers top ads, interstitials and bottom ads, and the registry routes all three
     * placements to it.
     */
    interface AdTopBottomDisplay : Serializable {
        fun showTop(act: Activity, topLayout: LinearLayout)
        fun showInterstitial(onClosed: Runnable?, adName: String, alwaysDisplay: Boolean)
        fun showBottom(act: Activity, bottomLayout: LinearLayout)
    }

    interface ConsentDisplay : Serializable {
        fun showConsent(act: Activity, consent: androidx.core.util.Consumer<Boolean>?)
    }

    interface PersonalizationSetter : Serializable {
        fun setPersonalized(personalized: Boolean)
    }

    interface BannerDisplay : Serializable {
        fun showBanner(act: Activity, layout: LinearLayout, where: Int)
    }

    interface NativeDisplay : Serializable {
        fun showNative(act: Activity, layout: LinearLayout)
    }

    interface AdEventListener : Serializable
}
