/*
 * Configures the shared splash flow from BaseSplashActivity for this app: a background drawable
 * and a flag, ad SDK setup, a splash interstitial, ad preparation that runs a callback when done,
 * and onboarding as the next screen.
 */
package uk.co.peldaria.photo.camera.pics.activity

import ads.AdsManager
import app.subscription.SubscriptionTracker
import app.imaging.AdHelper
import app.resources4.DrawableResIds
import splash.BaseSplashActivity
import uk.co.peldaria.photo.camera.pics.onboarding.OnboardingActivity
import config.RemoteConfig

class PhotoEditorIntroActivity : BaseSplashActivity() {

    override fun splashConfig() = BaseSplashActivity.SplashConfig(DrawableResIds.pe_bg_splash, true)

    override fun initAds() {
        AdsManager.initialize(this, "admost_app_id", false)
    }

    override fun splashInterstitial() = AdHelper.createSplashInterstitial(this)

    override fun nextActivity() = OnboardingActivity::class.java

    override fun prepareAds(onFinish: Runnable) {
        AdsManager.prepare(this, onFinish)
    }

    override fun onSplashStart() {
        // Premium users get ads turned off and others get them on; a null result leaves the remote
        // setting unchanged.
        SubscriptionTracker.checkPremium { isPremium ->
            isPremium?.let {
                RemoteConfig.getInstance(this).setShowAds(!it)
            }
        }
    }
}
