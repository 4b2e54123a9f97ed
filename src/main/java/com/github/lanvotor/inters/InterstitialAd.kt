/*
 * Wraps one AdMostInterstitial and tracks it with two flags. onReady sets loaded and a failure or
 * a close clears it; showing is set before every show and cleared in closed. Loading starts in
 * init. After each dismiss, closed tells the listener, runs the stored continuation once and
 * requests the next ad. autoShow is on by default and makes onReady show the ad itself, so a
 * caller who wants to choose the moment must turn it off before the ad is ready.
 */
package com.github.lanvotor.inters

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import listener.AdCloseListener
import utils.DebugLog

/**
 * An interstitial of an ad zone. It starts loading when created; with auto-show on it appears as
 * soon as it is ready. showAd shows a loaded ad and runs the continuation when it closes, or runs
 * it at once when no ad is loaded.
 */
open class InterstitialAd(activity: Activity, protected val zoneId: String) {
    private var autoShow = true
    private var listener: AdCloseListener? = null
    private var loaded = false
    private var showing = false
    /**
     * The continuation of the current showAd; it is cleared before it runs, so it runs at most
     * once for each show.
     */
    private var onClosed: (() -> Unit)? = null

    private val ad: AdMostInterstitial = AdMostInterstitial(activity, zoneId, object : AdMostAdListener {
        override fun onReady(network: String, ecpm: Int) {
            loaded = true
            // The showing check keeps a second ready event from showing the ad again while one is
            // on screen.
            if (autoShow && !showing) {
                showing = true
                ad.show()
            }
        }

        override fun onFail(errorCode: Int) {
            // loaded stays false after a failure, so a later showAd goes straight to its
            // continuation; nothing here loads again until a dismiss.
            loaded = false
            DebugLog.log("$zoneId failed to load: $errorCode", LOG_TAG)
        }

        override fun onDismiss(message: String) {
            closed(true)
        }

        override fun onComplete(network: String) {}

        override fun onShown(network: String) {}

        override fun onClicked(network: String) {}

        override fun onStatusChanged(statusCode: Int) {}
    })

    init {
        // Starts the first load as soon as the object exists.
        ad.refreshAd(false)
    }

    fun setAutoShow(autoShow: Boolean) {
        this.autoShow = autoShow
    }

    fun setListener(listener: AdCloseListener?) {
        this.listener = listener
    }

    fun isLoaded(): Boolean = loaded

    /** How long a caller waits for the ad to load before going on without it. */
    open fun timeoutMillis(): Long = DEFAULT_TIMEOUT_MILLIS

    open fun showAd(onClosed: () -> Unit, tag: String) {
        // When the ad is not loaded, or one is already on screen, the else branch runs instead.
        if (loaded && !showing) {
            this.onClosed = onClosed
            showing = true
            ad.show(tag)
        } else {
            // The listener hears false and the continuation runs at once, so callers always go on,
            // with or without an ad.
            listener?.onAdClosed(false)
            onClosed()
        }
    }

    private fun closed(shown: Boolean) {
        // The flags are reset and onClosed is cleared before the callbacks run. A showAd made from
        // inside a callback therefore finds nothing loaded and runs its own continuation at once,
        // instead of taking this one's place.
        showing = false
        loaded = false
        val next = onClosed
        onClosed = null
        listener?.onAdClosed(shown)
        next?.invoke()
        ad.refreshAd(false)
    }

    companion object {
        private const val LOG_TAG = "InterstitialAd"
        /**
         * 10_000 ms is ten seconds.
         */
        const val DEFAULT_TIMEOUT_MILLIS = 10_000L
        private var onboardingDone = false

        @JvmStatic
        fun setOnboardingDone(done: Boolean) {
            onboardingDone = done
        }
    }
}
