package uk.co.peldaria.photo.camera.pics.onboarding

import app.imaging.AdHelper
import app.resources4.ColorResources
import onboarding.OnboardingActivity2
import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import com.github.lanvotor.inters.InterstitialAdManager
import com.github.lanvotor.onboarding.BaseOnboardingFragment
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorHomeActivity
import uk.co.peldaria.photo.camera.pics.onboarding.fragments.Onboarding1Fragment
import uk.co.peldaria.photo.camera.pics.onboarding.fragments.Onboarding2Fragment
import uk.co.peldaria.photo.camera.pics.onboarding.fragments.Onboarding3Fragment

class OnboardingActivity : OnboardingActivity2() {
    override fun getBackgroundColorRes(): Int {
        return ColorResources.black
    }

    override fun getNextActivityClass(): Class<out Activity> {
        return PhotoEditorHomeActivity::class.java
    }

    override fun createInterstitialAd(): InterstitialAdManager {
        return AdHelper.create(this)
    }

    /**
     * The window insets controller and flags are set before super.onCreate() runs, so they are
     * already in place when the base class starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.b(WindowInsetsCompat.Type.h())
        windowInsetsController.g(WindowInsetsCompat.Type.g())
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, under the system
        // bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        windowInsetsController.f(2)
        super.onCreate(savedInstanceState)
    }

    /**
     * Each call builds a new list of new fragment instances, one per page.
     */
    override fun getPages(): List<BaseOnboardingFragment<out ViewDataBinding>> {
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
