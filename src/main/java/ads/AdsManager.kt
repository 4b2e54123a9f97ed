/*
 * Starts the ad SDK through initialize and holds the continuations given to prepare until the
 * SDK's init listener answers, whether init succeeded or failed. started makes initialize run only
 * once per process. ready marks that the listener has answered. waiting keeps the queued Runnables
 * until finish runs them in the order they were added.
 */
package ads

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.listener.AdMostInitListener
import android.app.Activity
import utils.DebugLog

/** Starts the ad SDK once per process; prepare runs its continuation when the SDK is ready. */
object AdsManager {
    private const val LOG_TAG = "AdsManager"
    private var started = false
    private var ready = false
    private val waiting = mutableListOf<Runnable>()

    @JvmStatic
    fun initialize(activity: Activity, appId: String, userConsent: Boolean) {
        if (started) return
        started = true
        val configuration = AdMostConfiguration.Builder(activity, appId).setUserConsent(userConsent).build()
        AdMost.getInstance().init(configuration, object : AdMostInitListener {
            override fun onInitCompleted() {
                finish()
            }

            override fun onInitFailed(errorCode: Int) {
                DebugLog.error("ad SDK init failed: $errorCode", LOG_TAG)
                // A failed start still calls finish, so callers of prepare are not left waiting.
                finish()
            }
        })
    }

    private fun finish() {
        ready = true
        // Copies and clears the queue before running it, and ready is already true, so a
        // continuation that calls prepare runs at once instead of changing the list during the
        // loop.
        val pending = waiting.toList()
        waiting.clear()
        pending.forEach { it.run() }
    }

    /** Runs onFinish once the SDK has started (or failed to); at once if it already has. */
    @JvmStatic
    fun prepare(activity: Activity, onFinish: Runnable) {
        // Before initialize has been called, started is false, so onFinish runs at once without
        // waiting for the SDK.
        if (ready || !started) onFinish.run() else waiting.add(onFinish)
    }
}
