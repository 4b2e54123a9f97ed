/*
 * Adds per-key counting to InterstitialAd. Each showInterstitial call raises a counter in the
 * inters_frequency preferences and checks it against that key's remote setting before it calls
 * showAd.
 */
package com.github.lanvotor.inters

import android.app.Activity
import android.content.Context
import config.RemoteConfig

/**
 * The app's interstitial with frequency capping: showInterstitial shows the ad on every n-th call
 * for a frequency key (n from the remote setting of that key; 0 or 1 means every call);
 * showImmediate shows it without capping. The continuation always runs.
 */
open class InterstitialAdManager(private val activity: Activity, zoneId: String) : InterstitialAd(activity, zoneId) {

    fun showInterstitial(frequencyKey: String, onComplete: Runnable?, placement: String?) {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The count is saved before the check, so skipped calls count as well. With a setting of
        // 3, counts 1 and 2 skip and count 3 shows, then 6, 9 and so on.
        val count = prefs.getInt(frequencyKey, 0) + 1
        prefs.edit().putInt(frequencyKey, count).apply()
        val every = RemoteConfig.getInstance(activity).getInt(frequencyKey)
        // A missing setting reads as 0, and 0, 1 and negative values all fail the > 1 test, so the
        // ad is tried on every call.
        if (every > 1 && count % every != 0) {
            onComplete?.run()
            return
        }
        // A null placement becomes an empty tag.
        showAd({ onComplete?.run() }, placement ?: "")
    }

    fun showImmediate(onComplete: Runnable?, placement: String?) {
        showAd({ onComplete?.run() }, placement ?: "")
    }

    private companion object {
        const val PREFS = "inters_frequency"
    }
}
