package app.imaging

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.github.lanvotor.inters.InterstitialAd
import com.github.lanvotor.inters.InterstitialAdManager

/**
 * The app's ad entry points: the interstitials of the splash, onboarding and home screens, and the
 * banner and native slots.
 */
object AdHelper {
    /** Fills an ad slot; while no ad has loaded the slot stays empty and hidden. */
    class Display(val native: Boolean) {
        fun show(activity: Activity, container: LinearLayout) {
            if (activity.isFinishing) return
            container.removeAllViews()
            container.visibility = View.GONE
        }
    }

    private val bannerDisplay = Display(false)
    private val nativeDisplay = Display(true)

    fun getDisplay(activity: Activity): Display = bannerDisplay

    fun getNativeDisplay(activity: Activity): Display = nativeDisplay

    @JvmStatic
    fun createInterstitial(activity: Activity): InterstitialAdManager = InterstitialAdManager()

    @JvmStatic
    fun createSplashInterstitial(activity: Activity): InterstitialAd? = InterstitialAdManager()

    @JvmStatic
    fun create(activity: Activity): InterstitialAdManager = InterstitialAdManager()
}
