/*
 * Moving on from the launch screen waits for two flags, one set by the subclass's prepareAds
 * callback and one by a timer of minDurationMillis, and both are checked in proceed. The first
 * call that finds both set goes on to the update dialog, then the interstitial if there is one,
 * then opens the next screen. The subclass supplies the art, ad set-up and target, and
 * onSplashStart and initAds run before prepareAds in onCreate.
 */
package splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.github.lanvotor.inters.InterstitialAd
import com.github.lanvotor.update.UpdateDialog
import ui.binding.IntroActivityBinding

/**
 * The launch screen: shows the splash art while the ads get ready, then the update prompt when the
 * remote config asks for one, the splash interstitial, and starts [nextActivity] with this
 * intent's extras and finishes.
 */
abstract class BaseSplashActivity : AppCompatActivity() {

    /** The splash background, and whether the waiting text and spinner show over it. */
    class SplashConfig(@DrawableRes val backgroundRes: Int, val showProgress: Boolean)

    protected abstract fun splashConfig(): SplashConfig
    protected abstract fun initAds()
    protected abstract fun splashInterstitial(): InterstitialAd?
    protected abstract fun nextActivity(): Class<out Activity>
    protected abstract fun prepareAds(onFinish: Runnable)
    protected open fun onSplashStart() {}

    /** The splash stays at least this long, even when the ads are ready at once. */
    protected open val minDurationMillis = 2000L

    private val handler = Handler(Looper.getMainLooper())
    private var adsReady = false
    private var minTimePassed = false
    /**
     * Stops a repeated onFinish or a late timer from starting the flow a second time.
     */
    private var done = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = IntroActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val config = splashConfig()
        binding.imgBg.setImageResource(config.backgroundRes)
        val progress = if (config.showProgress) android.view.View.VISIBLE else android.view.View.GONE
        binding.progressBar.visibility = progress
        binding.txtWait.visibility = progress

        onSplashStart()
        initAds()
        prepareAds {
            adsReady = true
            proceed()
        }
        // Ads ready at 500 ms wait for this timer at 2000 ms; ads ready at 3500 ms move on at
        // once, since the timer has already fired.
        handler.postDelayed({
            minTimePassed = true
            proceed()
        }, minDurationMillis)
    }

    private fun proceed() {
        if (!adsReady || !minTimePassed || done || isFinishing) return
        done = true
        // The remote update status may hold the user here first (update_status flexible/immediate).
        UpdateDialog.show(this) { showInterstitialThenNext() }
    }

    private fun showInterstitialThenNext() {
        val interstitial = splashInterstitial()
        if (interstitial != null) interstitial.showAd({ openNext() }, "splash_inters")
        else openNext()
    }

    private fun openNext() {
        val next = Intent(this, nextActivity())
        // The extras that started the splash are copied into the next screen's intent.
        intent?.extras?.let { next.putExtras(it) }
        startActivity(next)
        finish()
    }

    override fun onDestroy() {
        // Drops the pending timer so it cannot call proceed after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
