package common

import android.content.Context

/**
 * The ad settings kept on the device; tagSuffix marks the purchase reports sent to the ad network.
 */
class AdSettings private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("ad_settings", Context.MODE_PRIVATE)

    fun tagSuffix(): String = prefs.getString("tag_suffix", null) ?: "default"

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = AdSettings(context)
    }
}
