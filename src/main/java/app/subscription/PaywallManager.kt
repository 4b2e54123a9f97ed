/*
 * Shows subscription paywalls from the Adapty SDK as a full-screen view laid over an activity's
 * decor view, gated by remote config values. showPaywall hands off to presentPaywall, which reads
 * the paywall id from RemoteConfig and stops if the id is empty or the user is not free. Otherwise
 * it displays a cached paywall, or calls loadPaywall, which fetches the paywall and its view
 * configuration, caches them and may display them. The singleton holds state for one paywall at a
 * time: the current view, the tag and close callback of the latest request, and the window
 * settings saved before display for removePaywallView to restore. It is also the paywall UI
 * listener, logging purchase and restore outcomes and marking the user as subscribed on success.
 */
package app.subscription

import analytics.Analytics
import androidx.core.os.bundleOf
import common.R
import config.RemoteConfig
import tracking.Tracking
import utils.ActivityChecker
import utils.DebugLog
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyPaywallInsets
import com.adapty.ui.AdaptyPaywallView
import com.adapty.ui.AdaptyUI
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval
import com.adapty.utils.seconds
import com.github.lanvotor.paywall_loading.BasePaywallLoadingDialog
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale

/**
 * The lint suppression covers the static context field; init stores only the application context
 * there, and the activity is held through a WeakReference.
 */
@SuppressLint("StaticFieldLeak")
object PaywallManager : AdaptyUiDefaultEventListener() {
    private val LOG_TAG = "ZALTETOR_PAYWALL"
    private lateinit var context: Context
    private lateinit var zalteTorHelper: RemoteConfig
    /**
     * Set by displayPaywall before the view is built and cleared by removePaywallView, so a second
     * display request is ignored while one is up.
     */
    private var viewShowing: Boolean = false
    /**
     * Tag of the latest request, used as the prefix of analytics event names such as
     * "<tag>_purchase_success".
     */
    private var tag: String? = null
    /**
     * Run at the end of removePaywallView, which also covers load failures, dialog timeouts, a
     * disabled paywall and an already subscribed user.
     */
    private var onClose: Runnable? = null
    private var paywallView: AdaptyPaywallView? = null
    /**
     * Both are captured in configureSystemBars and written back in restoreWindow; savedAppearance
     * holds the systemBarsBehavior value, not an appearance mask.
     */
    private var savedWindowFlags = 0
    private var savedAppearance = 0
    /**
     * True when the system bar top inset was above zero before the paywall hid the bars;
     * restoreWindow shows the status bars again only in that case.
     */
    private var lightStatusBars = true
    /**
     * Weak, so the singleton does not keep a finished activity alive.
     */
    private var activityRef = WeakReference<AppCompatActivity?>(null)
    /**
     * Keyed by the paywall id read from remote config and never cleared here, so a later request
     * for the same id displays without a network fetch.
     */
    private val paywallCache: HashMap<String, Pair<AdaptyPaywall, AdaptyUI.LocalizedViewConfiguration>> = HashMap()

    /**
     * With a null argument only the window restore, state reset and onClose run. If a view has no
     * ViewGroup parent, the method returns before any of that.
     */
    private fun removePaywallView(
        paywallView: AdaptyPaywallView?,
    ) {
            if (paywallView != null){
                if (paywallView.parent == null)return
                if (paywallView.parent !is ViewGroup)return
                (paywallView.parent as ViewGroup).removeView(paywallView)
            }
            // Does nothing until configureSystemBars has stored an activity, or once that activity
            // has been collected.
            restoreWindow()
            this@PaywallManager.paywallView = null
            viewShowing = false
            onClose?.run()
    }
    /**
     * While a paywall view is visible, back closes it. Otherwise the callback disables itself
     * before re-dispatching, so the same press goes to the next callback or the default handling
     * instead of looping back here.
     */
    private class BackPressCallback(private val activity: AppCompatActivity) : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            if (paywallView != null && paywallView!!.visibility == View.VISIBLE) {
                removePaywallView(paywallView)
            } else {
                isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
            }

        }
    }
    /**
     * Needs a cache entry for the id and returns silently without one. The view is added to the
     * root decor view, so it covers the activity's whole content.
     */
    private fun displayPaywall(
        activity: AppCompatActivity,
        paywallId: String,
    ) {

       val pw = paywallCache[paywallId]
        if (pw == null) return
        if (viewShowing) return
        viewShowing = true
        val paywall = pw.first
        val vConfig = pw.second
       DebugLog.log("displaying $paywallId:$tag", LOG_TAG)
       val decor = activity.window.decorView.rootView as ViewGroup
       activity.onBackPressedDispatcher.addCallback(
           activity,
           BackPressCallback(activity)
       )
        // The manager itself is passed as listener, so the overrides below receive this view's
        // purchase and restore events.
        val view = AdaptyUI.getPaywallView(
            activity,
            vConfig,
            null,
            this@PaywallManager,
            AdaptyPaywallInsets.UNSPECIFIED,
        )
       view.layoutParams = ViewGroup.LayoutParams(
           ViewGroup.LayoutParams.MATCH_PARENT,
           ViewGroup.LayoutParams.MATCH_PARENT
       )
       decor.addView(view)
        configureSystemBars(activity)
        // Stored after display; the back callback and the successful purchase path read this field
        // to close the paywall.
        this@PaywallManager.paywallView = view
    }

    /**
     * Reads the insets before hiding bars and saves the flags before setFlags, so restoreWindow
     * gets the values from before the paywall.
     */
    private fun configureSystemBars(activity: AppCompatActivity) {
        val statusInsets = ViewCompat.getRootWindowInsets(activity.window.decorView)
            ?.getInsets(WindowInsetsCompat.Type.systemBars())
        // For example, a top inset of 0 because the status bar was already hidden gives false, and
        // the status bar stays hidden after restore.
        lightStatusBars = (statusInsets?.top ?: 0) > 0
        val insetsController = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        savedWindowFlags = activity.window.attributes.flags
        savedAppearance = insetsController.systemBarsBehavior
        // save the activity reference
        this@PaywallManager.activityRef = WeakReference(activity)
        // Hiding all system bars and then showing the navigation bars again leaves only the status
        // bar hidden.
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        insetsController.show(WindowInsetsCompat.Type.navigationBars())
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Hidden bars come back briefly on a swipe instead of staying shown.
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Fetches the paywall, then its view configuration, and caches the pair. With showWhenLoaded
     * false it only preloads into the cache.
     */
    private fun loadPaywall(
        activity: AppCompatActivity,
        paywallID: String,
        showWhenLoaded: Boolean,
        timeout:TimeInterval =
            5.seconds,
        dialog: BasePaywallLoadingDialog<*>? = null
    ) {
        // A positive remote value in seconds replaces the default: 8 gives 8 seconds, while 0 or a
        // negative value keeps 5 seconds. Only getViewConfiguration uses this timeout.
        val timeoutFromConfig = zalteTorHelper.getInt("paywall_load_timeout")
        val _timeout = if (timeoutFromConfig <= 0)
            timeout
        else TimeInterval.seconds(timeoutFromConfig)
        DebugLog.log("loading $paywallID:$tag", LOG_TAG)
        // Both stages measure time_past in milliseconds from this point, so the view configuration
        // time includes the paywall fetch.
        val start = System.currentTimeMillis()
        // commitAllowingStateLoss avoids an exception when the activity has already saved its
        // state.
        if (dialog!= null && showWhenLoaded){
            val df = activity.supportFragmentManager.beginTransaction()
            // On dialog timeout there is no view yet, so this only resets state and runs onClose.
            dialog.setOnTimeoutFinished { removePaywallView(null) }
            df.add(dialog,dialog.tag)
            df.commitAllowingStateLoss()
        }
        Analytics.getInstance(Tracking).logEvent("get_paywall_request", null)
        val getPaywallResultCallback =
            ResultCallback<AdaptyPaywall> { result ->
            when (result) {
                is AdaptyResult.Success<*> -> {
                    val paywall = result.value as AdaptyPaywall
                    val loadTime = System.currentTimeMillis() - start
                    Analytics.getInstance(Tracking).logEvent("get_paywall_success", bundleOf("time_past" to loadTime))
                    AdaptyUI.getViewConfiguration(
                        paywall,
                        _timeout
                    ) { viewConfigurationRes ->
                        when (viewConfigurationRes) {
                            is AdaptyResult.Success<*> -> {
                                val loadViewTime = System.currentTimeMillis() - start
                                Analytics.getInstance(Tracking).logEvent("get_view_configuration_success", bundleOf("time_past" to loadViewTime))
                                val viewConfig = viewConfigurationRes.value as AdaptyUI.LocalizedViewConfiguration
                                // Cached before the show check, so a result that arrives after the
                                // dialog is gone can still be reused by the next request.
                                paywallCache[paywallID] = Pair(paywall, viewConfig)
                                DebugLog.log(
                                    "loaded $paywallID:$tag",
                                    LOG_TAG,
                                )
                                // The paywall is displayed only when a dialog was passed and is
                                // still visible. Without a dialog, or after it timed out, the
                                // result is only cached.
                                if (showWhenLoaded){
                                    if (dialog != null){
                                        if (dialog.isVisible) {
                                            // Cancelling the timer first keeps its timeout handler
                                            // from running removePaywallView after the paywall is
                                            // shown.
                                            dialog.dismissAndCancelTimer()
                                            displayPaywall(activity, paywallID)
                                        }
                                    }
                                }
                            }
                            is AdaptyResult.Error<*> -> {
                                dialog?.dismissAllowingStateLoss()
                                val adaptyError = viewConfigurationRes.error
                                val loadViewTime = System.currentTimeMillis() - start
                                Analytics.getInstance(Tracking).logEvent("get_view_configuration_error", bundleOf("time_past" to loadViewTime))
                                DebugLog.error(
                                    "getViewConfiguration error:$adaptyError",
                                    LOG_TAG,
                                )
                                // Runs onClose for this request so the caller learns that no
                                // paywall will appear.
                                removePaywallView(null)
                            }
                        }
                    }
                }
                is AdaptyResult.Error<*> -> {
                    dialog?.dismissAllowingStateLoss()
                    val loadTime = System.currentTimeMillis() - start
                    Analytics.getInstance(Tracking).logEvent("get_paywall_error", bundleOf("time_past" to loadTime))
                    val adaptyError = result.error
                    DebugLog.error(
                        "getPaywall error:$adaptyError",
                        LOG_TAG,
                    )
                    removePaywallView(null)
                }
            }
        }
        // Requests the paywall for the device language code, for example "en".
        Adapty.getPaywall(paywallID,Locale.getDefault().language, callback = getPaywallResultCallback)
    }

    /**
     * Clears the no-limits flag, then writes back the saved flags, so the flag stays set only if
     * it was set before display.
     */
    private fun restoreWindow() {
        val act = activityRef.get()
        if (act != null) {
            act.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            act.window.attributes = act.window.attributes.apply { flags = savedWindowFlags }
            val insetsController = WindowInsetsControllerCompat(act.window, act.window.decorView)
            insetsController.systemBarsBehavior = savedAppearance
            if (lightStatusBars){
                insetsController.show(WindowInsetsCompat.Type.statusBars())
            }
        }
    }

    /**
     * Initialises lazily when init was never called. Tag and onClose are stored before the checks,
     * so the early returns still run this request's callback.
     */
    private fun presentPaywall(
        activity: AppCompatActivity, remoteConfigPaywallIDKey: String,
        tag: String, showWhenLoaded: Boolean,
        onClose:Runnable?,
        dialog: BasePaywallLoadingDialog<*>?
    ) {
        if (!this@PaywallManager::zalteTorHelper.isInitialized) {
            init(activity.application)
        }
        this@PaywallManager.tag = tag
        this.onClose = onClose
        val paywallKey = zalteTorHelper.getString(remoteConfigPaywallIDKey )
        //check if paywall is disabled
        if (paywallKey.isEmpty()) {
            removePaywallView(paywallView)
            DebugLog.log(
                "paywall not enabled:$tag",
                LOG_TAG,
            )
            return
        }
        // A non-free user is treated as subscribed, and the paywall is not shown.
        if (!zalteTorHelper.isFreeUser()) {
            removePaywallView(paywallView)
            DebugLog.log(
                "already subscribed:$tag",
                LOG_TAG,
            )
            return
        }
        // A cache hit with showWhenLoaded false does nothing, since the paywall is already
        // preloaded.
        val paywallPresent = paywallCache[paywallKey] != null
        if (paywallPresent) {
            if (showWhenLoaded) {
                displayPaywall(
                    activity,
                    paywallKey
                )
            }
        } else {
            loadPaywall(
                activity, paywallKey, showWhenLoaded,
                dialog = dialog,
            )
        }
    }
    /**
     * Sets zalteTorHelper before reading the API key, so the initialised check in presentPaywall
     * passes even when activation is skipped.
     */
    fun init(context: Application) {
        zalteTorHelper = RemoteConfig.getInstance(context)
        this.context = context.applicationContext
        val apiKey = zalteTorHelper.getString("adapty_apikey")
        // Without a key Adapty is not activated, but zalteTorHelper is already set, so
        // presentPaywall won't call init again.
        if (apiKey.isEmpty()){
            DebugLog.log("Adapty API KEY havent been set:adapty_apikey", LOG_TAG)
            return
        }
        // Activated with the application context stored just above.
        Adapty.activate(
            this.context, AdaptyConfig.Builder(apiKey)
                .build()
        )
        // Verbose SDK logging only in debuggable builds.
        if (ActivityChecker.isDebuggable(this.context)) {
            Adapty.setLogLevel(AdaptyLogLevel.VERBOSE)
        }
    }
    /**
     * paywallHandler becomes the close callback run by removePaywallView.
     */
    fun showPaywall(
        activity: AppCompatActivity, remoteConfigPaywallIDKey: String,
        tag: String, showWhenLoaded: Boolean,
        paywallHandler: Runnable?,
        dialog: BasePaywallLoadingDialog<*>?
    ) {
        presentPaywall(activity, remoteConfigPaywallIDKey, tag, showWhenLoaded, paywallHandler, dialog)
    }

    /**
     * Logs an event named after the current tag with the error message, then returns the default
     * listener's decision.
     */
    override fun onLoadingProductsFailure(error: AdaptyError, context: Context): Boolean {
        Analytics.getInstance(Tracking).logEvent(
            tag + "_onLoadingProductsFailure", bundleOf(
            "error" to error.message
        )
        )
        DebugLog.log("onLoadingProductsFailure", LOG_TAG)
        return super.onLoadingProductsFailure(error, context)
    }

    override fun onPurchaseFailure(
        error: AdaptyError,
        product: AdaptyPaywallProduct,
        context: Context
    ) {
        DebugLog.log("onPurchaseFailure", LOG_TAG)
        Analytics.getInstance(Tracking).logEvent(
            tag + "_purchase_failed", bundleOf(
            "error" to error.message
        )
        )
    }

    /**
     * Only Success changes state. It marks the user as not free, closes the paywall (which runs
     * onClose), then tracks the purchase. Pending and UserCanceled only log and leave the paywall
     * open.
     */
    override fun onPurchaseFinished(
        purchaseResult: AdaptyPurchaseResult,
        product: AdaptyPaywallProduct,
        context: Context
    ) {
        DebugLog.log("onPurchaseFinished", LOG_TAG)
        when (purchaseResult) {
            AdaptyPurchaseResult.Pending -> {
                DebugLog.error("Pending, ${product.localizedTitle}",LOG_TAG)
                Analytics.getInstance(Tracking).logEvent(
                    "${tag}_purchase_pending", bundleOf(
                    "product" to product.localizedTitle
                )
                )
            }
            is AdaptyPurchaseResult.Success -> {
                DebugLog.error("onPurchaseSuccess",LOG_TAG)
                Analytics.getInstance(Tracking).logEvent(
                    "${tag}_purchase_success", bundleOf(
                    "product" to product.localizedTitle
                )
                )
                zalteTorHelper.setFreeUser(false)
                removePaywallView(paywallView)
                SubscriptionTracker.trackPurchase(context, purchaseResult, product, tag)
            }
            AdaptyPurchaseResult.UserCanceled -> {
                DebugLog.error("UserCanceled, ${product.localizedTitle}",LOG_TAG)
                Analytics.getInstance(Tracking).logEvent(
                    "${tag}_purchase_cancel", bundleOf(
                    "product" to product.localizedTitle
                )
                )
            }
        }
    }

    override fun onPurchaseStarted(product: AdaptyPaywallProduct, context: Context) {
        super.onPurchaseStarted(product, context)
        DebugLog.log("onPurchaseStarted",LOG_TAG)
        Analytics.getInstance(Tracking).logEvent(
            "${tag}_purchase_started", bundleOf(
            "product" to product.localizedTitle
        )
        )
    }

    /**
     * Shows a generic error toast using the context supplied by the paywall UI.
     */
    override fun onRestoreFailure(error: AdaptyError, context: Context) {
        super.onRestoreFailure(error, context)
        DebugLog.error("onRestoreFailure error:$error",LOG_TAG)
        Toast.makeText(
            context,
            R.string.utils_error,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Marks the user as not free but leaves any visible paywall open.
     */
    override fun onRestoreSuccess(profile: AdaptyProfile, context: Context) {
        super.onRestoreSuccess(profile, context)
        zalteTorHelper.setFreeUser(false)
    }

}
