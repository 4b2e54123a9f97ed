/*
 * Connects the Adapty subscription SDK to Adjust, Facebook, Firebase and AdMost, and turns the
 * Adapty profile into answers about premium status and subscription management. initialize
 * activates Adapty, then configures and starts Adjust, then passes the Adjust device id, Adjust
 * attribution, the Facebook anonymous id and the Firebase app instance id to Adapty. Each of these
 * hand-offs runs asynchronously, and its error is either discarded or only printed. checkPremium
 * and fetchManagementUri each fetch the profile and reduce it to a Boolean or a Play Store URI,
 * which they deliver through a Consumer. trackPurchase reports a successful purchase to AdMost,
 * with revenue in micro-units and suffixed tags.
 */
package app.subscription

import admost.sdk.base.AdMost
import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import utils.ActivityChecker
import common.AdSettings
import utils.DebugLog
import tracking.AdjustSdk
import tracking.AdjustSdk.AdjustBuilder
import config.RemoteConfig
import java.math.BigDecimal

object SubscriptionTracker {

    private val currencySymbols = mapOf(
        "EUR" to "\u20ac",
        "EURO" to "\u20ac",
        "USD" to "$",
        "GBP" to "\u00a3",
        "JPY" to "\u00a5",
        "CNY" to "\u00a5",
        "INR" to "\u20b9",
        "AUD" to "A$",
        "CAD" to "C$",
        "CHF" to "CHF",
        "SGD" to "S$",
        "HKD" to "HK$",
        "KRW" to "\u20a9",
        "BRL" to "R$",
        "ZAR" to "R",
        "RUB" to "\u20bd",
        "MXN" to "Mex$",
        "IDR" to "Rp",
        "TRY" to "\u20ba",
        "THB" to "\u0e3f",
        "AED" to "\u062f.\u0625",
        "SAR" to "\ufdfc",
        "MYR" to "RM",
        "PHP" to "\u20b1",
        "VND" to "\u20ab",
        "NGN" to "\u20a6",
        "PLN" to "z\u0142",
        "SEK" to "kr",
        "NOK" to "kr",
        "DKK" to "kr",
        "HUF" to "Ft",
        "CZK" to "K\u010d",
        "ILS" to "\u20aa",
        "ARS" to "AR$",
        "CLP" to "CLP$",
        "COP" to "COL$",
        "PEN" to "S/",
        "NZD" to "NZ$",
        "EGP" to "E\u00a3",
        "BDT" to "\u09f3",
        "PKR" to "\u20a8",
        "KWD" to "KD",
        "QAR" to "QR",
        "BHD" to "BD",
        "OMR" to "OMR",
        "LKR" to "Rs",
        "KES" to "KSh",
        "GHS" to "GH\u20b5",
        "TWD" to "NT$",
        "UAH" to "\u20b4",
        "RON" to "lei"
    )


    /** Adapty ile premium kontrolü yapar. */
    fun checkPremium(runnable: Consumer<Boolean?>) {
        // ProfileCallback gives false for a failed fetch, just as for a profile with no active
        // premium access level, so the caller gets the same value in both cases.
        Adapty.getProfile(ProfileCallback(runnable))
    }

    fun initialize(
        application: Application,
        adaptySdkKey: String,
        adjustAppTokenResId: Int,
        mainActivity: Class<out AppCompatActivity?>,
        isAdjustProd: Boolean,
        adjustRevenueMap: HashMap<Int?, String?>,
        mLinkScheme: String?,
        adjustListener: OnAttributionChangedListener?
    ) {
        // The token is read from string resources, so adjustAppTokenResId must be a string
        // resource id.
        val adjustAppToken = application.getString(adjustAppTokenResId)
        val adjustBuilder: AdjustBuilder
        adjustBuilder = AdjustBuilder(application, mainActivity)

        // Adapty activation
        Adapty.activate(application, AdaptyConfig.Builder(adaptySdkKey).build())
        Adapty.setLogLevel(AdaptyLogLevel.VERBOSE)

        // Adjust configuration
        AdjustSdk.setEnabled(true)
        adjustBuilder.setAppToken(adjustAppToken, mLinkScheme)
        if (isAdjustProd) {
            adjustBuilder.setProduction()
        }
        if (adjustRevenueMap.isNotEmpty()) {
            adjustBuilder.setRevenueMap(adjustRevenueMap)
        }
        // Every attribution change goes to Adapty first and then to the caller's optional listener
        // (see forwardAdjustAttribution).
        adjustBuilder.setAttributionListener { forwardAdjustAttribution(adjustListener, it) }
        // All builder settings (token, production mode, revenue map, listener) are applied before
        // start is called.
        adjustBuilder.start()
        DebugLog.log("adjust init completed", "Adjust")

        // Adjust ID -> Adapty
        Adjust.getAdid { sendAdjustAdid(it) }

        // Facebook Anonymous ID -> Adapty
        Adapty.setIntegrationIdentifier(
            "facebook_anonymous_id",
            AppEventsLogger.getAnonymousAppDeviceGUID(application)
        ) { ignoreFacebookError(it) }

        // Adjust Attribution -> Adapty
        Adjust.getAttribution { updateAdaptyAttribution(it) }

        // Firebase App Instance ID -> Adapty
        FirebaseAnalytics.getInstance(application).appInstanceId
            .addOnSuccessListener { FirebaseIdForwarder(it) }
            .addOnFailureListener { logException(it) }
    }

    /** Reports a completed purchase to AdMost. */
    fun trackPurchase(
        context: Context,
        purchaseResult: AdaptyPurchaseResult.Success?,
        paywallProduct: AdaptyPaywallProduct,
        priority: String?
    ) {
        // Nothing is reported when ActivityChecker says the context is unavailable or when there
        // is no successful purchase.
        if (!ActivityChecker.isAvailable(context) || purchaseResult == null) return

        // This suffix is appended to every AdMost tag built below.
        val rc = AdSettings.getInstance(context).tagSuffix()

        val priceAmount = paywallProduct.price

        // A remote config flag can turn off AdMost purchase reporting; when it is true the method
        // returns before anything is sent.
        if (RemoteConfig.getInstance(context).getBoolean("stop_trackiap4adapty")) {
            return
        }
        // Revenue is the price in micro-units, so a price of 4.99 becomes 4990000.0.
        val revenue = priceAmount.amount.multiply(BigDecimal.valueOf(1000000L)).toDouble()
        val currencyCode = priceAmount.currencyCode
        // A non-null priority becomes a one-element array; a null priority gives an empty array.
        val requestAndLastPurchaseToAdmost: Array<String> = priority?.let { arrayOf(it) } ?: arrayOf()
        // In debuggable builds a null priority throws NullPointerException; in other builds
        // execution continues and the default premium tag is used.
        if (requestAndLastPurchaseToAdmost.isEmpty() && ActivityChecker.isDebuggable(context)) {
            throw NullPointerException("requestAndLastPurchaseToAdmost : check your admost tag. it must not be empty or null")
        }
        // Example: priority "weekly" with suffix "a" gives the tag "weekly_a", and a null priority
        // gives "premium_a".
        val tag = if (requestAndLastPurchaseToAdmost.isEmpty()) {
            arrayOf("premium_$rc")
        } else {
            requestAndLastPurchaseToAdmost
                .map { "${it}_$rc" }
                .toTypedArray()
        }
        // The receipt JSON and signature are null when the success result carries no purchase
        // object.
        AdMost.getInstance().trackIAP(
            purchaseResult.purchase?.originalJson,
            purchaseResult.purchase?.signature,
            revenue,
            currencyCode,
            tag,
            false
        )

    }

    /**
     * Returns true only when the profile has an active access level under the key "premium"; any
     * other access level is ignored.
     */
    private fun hasPremiumLevel(profile: AdaptyProfile): Boolean {
        val accessLevelKey = "premium"
        val accessLevel = profile.accessLevels[accessLevelKey]
        return accessLevel != null && accessLevel.isActive
    }

    // region Private helpers

    private fun ignoreAttributionError(it: AdaptyError?) {
    }

    /**
     * A null attribution is skipped; otherwise it is sent to Adapty with source "adjust", and the
     * outcome is discarded.
     */
    private fun updateAdaptyAttribution(it: AdjustAttribution?) {
        it ?: return
        Adapty.updateAttribution(
            it,
            "adjust"
        ) { ignoreAttributionError(it) }
    }

    private fun ignoreFacebookError(it: AdaptyError?) {
    }

    /**
     * A null Adjust device id is not forwarded; otherwise it is logged and stored in Adapty under
     * "adjust_device_id".
     */
    private fun sendAdjustAdid(it: String?) {
        it ?: return
        DebugLog.log("adjust ad Id : $it", "Adjust")
        Adapty.setIntegrationIdentifier("adjust_device_id", it) { ignoreAdaptyError(it) }
    }

    private fun ignoreAdaptyError(it: AdaptyError?) {
    }

    /**
     * The Adapty update is requested before the caller's listener is notified. A failed update
     * only prints its stack trace, so the listener runs whatever Adapty returns.
     */
    private fun forwardAdjustAttribution(adjustListener: OnAttributionChangedListener?, it: AdjustAttribution) {
        Adapty.updateAttribution(
            it,
            "adjust"
        ) { logAdaptyError(it) }
        adjustListener?.onAttributionChanged(it)
    }

    private fun logAdaptyError(it: AdaptyError?) {
        it?.printStackTrace()
    }

    /**
     * Builds the Play Store subscription management URI for one subscription in the profile, with
     * the vendor product id as sku and the app's package name. For example, product "pro_monthly"
     * in package "a.b" gives the query sku=pro_monthly&package=a.b.
     */
    private fun handleManagementResult(
        context: Context,
        consumer: Consumer<Uri?>,
        profile: AdaptyResult<AdaptyProfile>
    ) {
        if (profile is AdaptyResult.Success) {
            if (!ActivityChecker.isAvailable(context)) {
                consumer.accept(null)
                return
            }
            val subscriptions = profile.value.subscriptions.values
            // The chosen product is whichever entry the subscriptions map yields first.
            val first = subscriptions.map { it.vendorProductId }.firstOrNull()
            if (first != null) {
                consumer.accept(
                    Uri.parse(
                        "https://play.google.com/store/account/subscriptions?sku=$first&package=${
                            context.applicationContext.packageName
                        }"
                    )
                )
                return
            }
        }
        // Reached when the fetch failed or the profile has no subscriptions. Every path hands the
        // consumer exactly one value.
        consumer.accept(null)
    }

    private class ProfileCallback(private val callback: Consumer<Boolean?>) :
        ResultCallback<AdaptyProfile> {
        override fun onResult(profile: AdaptyResult<AdaptyProfile>) {
            if (profile is AdaptyResult.Success) {
                val profileValue = profile.value
                if (hasPremiumLevel(profileValue)) {
                    callback.accept(true)
                    return
                }
                callback.accept(false)
            } else {
                callback.accept(false)
            }
        }
    }

    /**
     * Runs when the Firebase app instance id lookup succeeds. A null id is ignored; otherwise the
     * id is stored in Adapty under "firebase_app_instance_id" and errors are discarded. It holds
     * no state, so one shared object is enough.
     */
    private object FirebaseIdForwarder : Function1<String?, Unit> {
        override fun invoke(p1: String?) {
            p1 ?: return
            Adapty.setIntegrationIdentifier(
                "firebase_app_instance_id",
                p1
            ) { ignoreError(it) }
        }

        private fun ignoreError(it: AdaptyError?) {
        }
    }

    /**
     * Only prints the Firebase lookup failure; the rest of initialization is unaffected and Adapty
     * never receives that identifier.
     */
    private fun logException(it: Exception) {
        it.printStackTrace()
    }
    // endregion

    fun fetchManagementUri(context: Context, managementUri: Consumer<Uri?>) {
        // The profile arrives asynchronously, so handleManagementResult checks whether the context
        // is still available at that point rather than at call time.
        Adapty.getProfile {
            handleManagementResult(context, managementUri, it)
        }

    }
}
