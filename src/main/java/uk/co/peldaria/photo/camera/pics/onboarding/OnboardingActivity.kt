/*
 * Configures the onboarding flow by filling in the base activity's hooks: a black background, the
 * home screen to open afterwards, an interstitial ad manager from AdHelper, three onboarding pages
 * and a back button. Its only logic of its own is window setup, which onCreate applies before it
 * hands over to the base class's onCreate.
 */
package uk.co.peldaria.photo.camera.pics.onboarding

import app.imaging.AdHelper
import app.resources4.ColorResources
import onboarding.BaseOnboardingActivity
import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import com.github.lanvotor.inters.InterstitialAdManager
import com.github.lanvotor.onboarding.BaseOnboardingFragment
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorHomeActivity
import uk.co.peldaria.photo.camera.pics.onboarding.fragments.Onboarding1Fragment
import uk.co.peldaria.photo.camera.pics.onboarding.fragments.Onboarding2Fragment
import uk.co.peldaria.photo.camera.pics.onboarding.fragments.Onboarding3Fragment

class OnboardingActivity : BaseOnboardingActivity() {
    override val backgroundColorRes: Int get() {
        return ColorResources.black
    }

    override val nextActivityClass: Class<out Activity> get() {
        return PhotoEditorHomeActivity::class.java
    }

    override fun createInterstitialAd(): InterstitialAdManager {
        return AdHelper.create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hiding systemBars hides both the status and navigation bars, so the navigation bar is
        // shown again right after. The net effect is that only the status bar stays hidden.
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so content can draw
        // into the area the hidden status bar used.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Hidden bars return only briefly when the user swipes from an edge.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // The window changes come first, so they are already in place when the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState)
    }

    /**
     * Each read builds three new fragment instances in page order. Earlier instances are never
     * reused.
     */
    override val pages: List<BaseOnboardingFragment<out ViewDataBinding>> get() {
        return listOf(
            Onboarding1Fragment.newInstance(),
            Onboarding2Fragment.newInstance(),
            Onboarding3Fragment.newInstance()
        )
    }

    override fun hasBackButton(): Boolean {
        return true
    }
}
