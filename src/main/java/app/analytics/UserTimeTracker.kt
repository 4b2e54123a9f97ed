/*
 * Counts down a remotely configured interval while the app is in use and, when it runs out,
 * reports the average time from AdSettings to a listener at most once. Stopping saves the seconds
 * still left, which become the next countdown's length, so start and stop are meant to be called
 * in pairs.
 */
package app.analytics

import kotlin.Lazy
import kotlin.lazy

import common.AdSettings

import android.content.Context
import android.os.CountDownTimer
import android.util.Log


import java.util.concurrent.TimeUnit

import config.RemoteConfig

class UserTimeTracker(context: Context) {

    private val analyticsLazy: Lazy<AdSettings> =
        lazy { AdSettings.getInstance(context) }
    private val analytics: AdSettings by analyticsLazy

    private val prefs = RemoteConfig.getInstance(context)

    private var countDownTimer: CountDownTimer? = null

    /**
     * Despite its name, it holds the whole seconds left at the last tick, the unit in which
     * getSavedTime is read back.
     */
    private var elapsedMillis: Long = 0
    private var listener: AverageTimeListener? = null
    /**
     * Set by the first tick and cleared by stop; while it is set, start does nothing.
     */
    private var ticking = false

    interface AverageTimeListener {
        fun onAverageTime(event: String , average: Double);
    }

    init {
        // Only builds the timer; counting begins when start is called.
        scheduleTimer(0)
    }


    private fun scheduleTimer(time: Long) {
        // Remote interval in seconds (60 when unset); a saved remaining time takes precedence
        var delay = prefs.getInt("average_user_time_interval").let {
            if (it == 0) 60 else it
        }.toLong()
        delay = TimeUnit.SECONDS.toMillis(delay)
        delay =  TimeUnit.SECONDS.toMillis(analytics.getSavedTime()).let {  if (it == 0L) delay else it}
        val eventName = prefs.getString("average_user_time_event")
        if (eventName.isBlank()) return

        // The length is the chosen delay minus the offset given to start, so a 60-second interval
        // with start(10000) counts 50000 ms in one-second ticks.
        countDownTimer = object : CountDownTimer(delay - time , 1000) {
            override fun onFinish() {
                // The sent flag limits the report to one delivery.
                if (!analytics.isEventSent()) {
                    analytics.markEventSent()
                    listener?.onAverageTime(eventName , analytics.getAverageTime())
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                ticking = true
                elapsedMillis = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                Log.d("AverageTimeEvent_" , "onTick: $elapsedMillis")
            }
        }
    }

    fun setListener(listener: AverageTimeListener) {
        if (!analytics.isEventSent())
            this.listener = listener
    }

    fun stop() {
        if (!analytics.isEventSent()) {
            analytics.saveTime(elapsedMillis)
            Log.d("AverageTimeEvent_" , "stop timer")
        }
        countDownTimer?.cancel()
        countDownTimer = null
        ticking = false
    }

    fun start(remainingTime: Long = 0) {
        if (analytics.isEventSent() || ticking) return

        Log.d("AverageTimeEvent_" , "startTimer")
        scheduleTimer(remainingTime)
        countDownTimer?.start()
    }

    companion object {
        private var instance: UserTimeTracker? = null

        @Synchronized
        fun getOrCreate(context: Context): UserTimeTracker {
            if (instance == null) instance = UserTimeTracker(context)
            return instance!!
        }
    }
}
