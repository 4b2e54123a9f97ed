// Stand-in for the Adapty billing SDK (com.adapty:android-sdk), which no registry serves.
// It answers "not paid": getProfile gives a profile with no access level, getPaywall gives an error
// (so a caller's close path still runs). Only a test's own call to setStandInPremium marks a user paid.
package com.adapty

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorResultCallback
import com.adapty.utils.ResultCallback

object Adapty {
    private var premium = false
    var activated = false
        private set
    var logLevel = AdaptyLogLevel.NONE
        private set

    /** For tests only: the profile reports an active "premium" access level when true. */
    @JvmStatic
    fun setStandInPremium(paid: Boolean) {
        premium = paid
    }

    /**
     * Only records the call: the context and the config's API key are never used here, whereas the
     * real SDK uses the key to reach Adapty's servers.
     */
    @JvmStatic
    fun activate(context: Context, config: AdaptyConfig) {
        activated = true
    }

    @JvmStatic
    fun setLogLevel(level: AdaptyLogLevel) {
        logLevel = level
    }

    @JvmStatic
    fun getProfile(callback: ResultCallback<AdaptyProfile>) {
        val profile = AdaptyProfile(
            if (premium) mapOf("premium" to AdaptyProfile.AccessLevel(true)) else emptyMap(),
            emptyMap()
        )
        post { callback.onResult(AdaptyResult.Success(profile)) }
    }

    @JvmStatic
    fun getPaywall(placementId: String, locale: String? = null, callback: ResultCallback<AdaptyPaywall>) {
        post { callback.onResult(AdaptyResult.Error(AdaptyError("no billing service: paywall $placementId unavailable"))) }
    }

    @JvmStatic
    fun setIntegrationIdentifier(key: String, value: String, callback: ErrorResultCallback) {
        post { callback.onResult(null) }
    }

    @JvmStatic
    fun updateAttribution(attribution: Any, source: String, callback: ErrorResultCallback) {
        post { callback.onResult(null) }
    }

    // Results arrive later on the main thread, as the SDK's network answers would.
    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
