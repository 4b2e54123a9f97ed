package app.imaging

import android.app.Activity
import android.widget.LinearLayout
import banner.BannerAd
import com.github.lanvotor.inters.InterstitialAd
import com.github.lanvotor.inters.InterstitialAdManager
import nativead.NativeAd

/**
 * The app's ad entry points: the interstitials of the splash, onboarding and home screens, and the
 * banner and native slots, each on its ad zone.
 */
object AdHelper {
    private const val SPLASH_INTERS_ZONE = "splash_inters"
    private const val ONBOARDING_INTERS_ZONE = "onboarding_inters"
    private const val HOME_INTERS_ZONE = "home_inters"
    private const val BANNER_ZONE = "home_banner"
    private const val NATIVE_ZONE = "home_native"

    /** Fills an ad slot with a banner or a native ad of its zone. */
    class Display(private val native: Boolean) {
        fun show(activity: Activity, container: LinearLayout) {
            if (activity.isFinishing) return
            if (native) NativeAd(activity, NATIVE_ZONE).show(container)
            else BannerAd(activity, BANNER_ZONE).show(container)
        }
    }

    private val bannerDisplay = Display(false)
    private val nativeDisplay = Display(true)

    fun getDisplay(activity: Activity): Display = bannerDisplay

    fun getNativeDisplay(activity: Activity): Display = nativeDisplay

    @JvmStatic
    fun createInterstitial(activity: Activity): InterstitialAdManager = InterstitialAdManager(activity, HOME_INTERS_ZONE)

    @JvmStatic
    fun createSplashInterstitial(activity: Activity): InterstitialAd? = InterstitialAd(activity, SPLASH_INTERS_ZONE)

    @JvmStatic
    fun create(activity: Activity): InterstitialAdManager = InterstitialAdManager(activity, ONBOARDING_INTERS_ZONE)
}
