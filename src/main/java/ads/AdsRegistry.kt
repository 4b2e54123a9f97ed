/*
 * Holds the process-wide ad handlers and remote config, and forwards each request to its handler,
 * doing nothing when that handler is unset.
 */
package ads

import android.app.Activity
import android.widget.LinearLayout
import config.RemoteConfig
import java.io.Serializable

object AdsRegistry : Serializable {
    var intersDisplay: AdManager.AdTopBottomDisplay? = null
    var nativeDisplay: AdManager.NativeDisplay? = null
    var bannerDisplay: AdManager.BannerDisplay? = null
    var consentDisplay: AdManager.ConsentDisplay? = null
    var personalizationSetter: AdManager.PersonalizationSetter? = null

    /**
     * Read by AdManager.isAllowed; while this is null, every placement counts as enabled.
     */
    var adConfig: RemoteConfig? = null

    fun showTop(act: Activity, topLayout: LinearLayout) {
        intersDisplay?.showTop(act, topLayout)
    }

    fun showNative(act: Activity, bottomLayout: LinearLayout) {
        nativeDisplay?.showNative(act, bottomLayout)
    }

    fun showConsent(act: Activity, consent: androidx.core.util.Consumer<Boolean>?) {
        consentDisplay?.showConsent(act, consent)
    }

    fun setPersonalized(personalized: Boolean) {
        personalizationSetter?.setPersonalized(personalized)
    }

    /**
     * Without an interstitial handler the close callback runs at once, so code waiting for the ad
     * to close still proceeds.
     */
    fun showInterstitial(onClosed: Runnable?, adName: String, alwaysDisplay: Boolean) {
        if (intersDisplay != null) intersDisplay?.showInterstitial(onClosed, adName, alwaysDisplay)
        else onClosed?.run()
    }

    /**
     * Bottom ads go to the same handler as interstitials and top ads, not to bannerDisplay.
     */
    fun showBottom(act: Activity, bottomLayout: LinearLayout) {
        intersDisplay?.showBottom(act, bottomLayout)
    }

    fun setEventListener(eventListener: AdManager.AdEventListener?) {

    }
}
