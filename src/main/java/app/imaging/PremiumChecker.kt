package app.imaging

import android.content.Context
import config.RemoteConfig

/**
 * Premium checks of the home screen. isPremium answers whether the premium offer applies to this
 * user (not bought yet), so the toolbar's premium entry shows; isAllowed whether the free-user
 * guidance (the first-run info steps) may show.
 */
object PremiumChecker {
    @JvmStatic
    fun isPremium(context: Context): Boolean = RemoteConfig.getInstance(context).isFreeUser()

    @JvmStatic
    fun isAllowed(context: Context): Boolean = RemoteConfig.getInstance(context).isNotPremium()
}
