// Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android is not served here): it
// keeps the settings it is given and reports no device id and no attribution.
package com.adjust.sdk

import android.content.Context

class AdjustAttribution(@JvmField val network: String?)

fun interface OnAttributionChangedListener {
    fun onAttributionChanged(attribution: AdjustAttribution)
}

fun interface OnAdidReadListener {
    fun onAdidRead(adid: String?)
}

fun interface OnAttributionReadListener {
    fun onAttributionRead(attribution: AdjustAttribution?)
}

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    var deepLinkScheme: String? = null
    var attributionListener: OnAttributionChangedListener? = null

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}

object Adjust {
    var config: AdjustConfig? = null
        private set
    var enabled = false
        private set

    @JvmStatic
    fun initSdk(config: AdjustConfig) {
        // Only keeps the config: nothing is sent and attributionListener is never called, whereas
        // the real SDK starts tracking here.
        this.config = config
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun getAdid(listener: OnAdidReadListener) = listener.onAdidRead(null)

    @JvmStatic
    fun getAttribution(listener: OnAttributionReadListener) = listener.onAttributionRead(null)
}
