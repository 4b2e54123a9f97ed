/*
 * setEnabled passes straight to Adjust, and AdjustBuilder collects settings through chained
 * setters that each return the builder; start then builds an AdjustConfig from them and
 * initialises the SDK.
 */
package tracking

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.OnAttributionChangedListener

/**
 * Thin set-up helper over the Adjust SDK: collects the token, environment and listeners, then
 * starts the SDK.
 */
object AdjustSdk {
    @JvmStatic
    fun setEnabled(enabled: Boolean) = Adjust.setEnabled(enabled)

    class AdjustBuilder(private val application: Application, val mainActivity: Class<*>) {
        private var appToken = ""
        private var scheme: String? = null
        // Without setProduction the sandbox environment is used; appToken stays empty until
        // setAppToken.
        private var production = false
        var revenueMap: HashMap<Int?, String?> = HashMap()
            private set
        private var attributionListener: OnAttributionChangedListener? = null

        fun setAppToken(token: String, scheme: String?) = apply { appToken = token; this.scheme = scheme }
        fun setProduction() = apply { production = true }
        fun setRevenueMap(map: HashMap<Int?, String?>) = apply { revenueMap = map }
        // The Kotlin lambda is wrapped in the SDK's listener interface, replacing any listener set
        // earlier.
        fun setAttributionListener(listener: (AdjustAttribution) -> Unit) =
            apply { attributionListener = OnAttributionChangedListener { listener(it) } }

        // Reads the fields at call time, so setters called afterwards do not reach the SDK.
        fun start() {
            val env = if (production) AdjustConfig.ENVIRONMENT_PRODUCTION else AdjustConfig.ENVIRONMENT_SANDBOX
            val config = AdjustConfig(application, appToken, env)
            config.deepLinkScheme = scheme
            config.attributionListener = attributionListener
            Adjust.initSdk(config)
        }
    }
}
