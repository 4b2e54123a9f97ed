/*
 * Wraps the ad_settings preferences of the application context. Each getInstance builds a new
 * wrapper, but all of them read the same values. Besides tagSuffix, it keeps the user-time
 * countdown: saveTime stores the last time plus a running sum and count, getAverageTime divides
 * them, and one flag records that the event has been sent.
 */
package common

import android.content.Context

/**
 * The ad settings kept on the device; tagSuffix marks the purchase reports sent to the ad network.
 */
class AdSettings private constructor(context: Context) {
    /**
     * The application context is used so that no activity is held.
     */
    private val prefs = context.applicationContext.getSharedPreferences("ad_settings", Context.MODE_PRIVATE)

    /**
     * Falls back to "default" until a suffix is stored.
     */
    fun tagSuffix(): String = prefs.getString("tag_suffix", null) ?: "default"

    /** The time (seconds) saved when the user-time countdown last stopped; 0 when none. */
    fun getSavedTime(): Long = prefs.getLong("saved_time", 0L)

    /** Saves the countdown's time and adds it to the running average. */
    fun saveTime(seconds: Long) {
        // Two saves, of 30 and 90, leave saved_time 90, sum 120 and count 2, so getAverageTime
        // gives 60.0.
        prefs.edit()
            .putLong("saved_time", seconds)
            .putLong("saved_time_sum", prefs.getLong("saved_time_sum", 0L) + seconds)
            .putInt("saved_time_count", prefs.getInt("saved_time_count", 0) + 1)
            .apply()
    }

    /** The average of the saved times; 0 before any was saved. */
    fun getAverageTime(): Double {
        val count = prefs.getInt("saved_time_count", 0)
        // The count check avoids dividing by zero before the first save; the sum is turned into a
        // Double so the average keeps its fraction.
        return if (count == 0) 0.0 else prefs.getLong("saved_time_sum", 0L).toDouble() / count
    }

    fun isEventSent(): Boolean = prefs.getBoolean("user_time_event_sent", false)

    fun markEventSent() {
        prefs.edit().putBoolean("user_time_event_sent", true).apply()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = AdSettings(context)
    }
}
