/*
 * Both functions return the app-wide Firebase.analytics instance, whatever Tracking target they
 * are given.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import tracking.Tracking

/** Event logging: the analytics instance of a tracking target (the app has one, Tracking). */
object Analytics {
    @JvmStatic
    fun of(target: Tracking): FirebaseAnalytics = Firebase.analytics

    @JvmStatic
    fun getInstance(target: Tracking): FirebaseAnalytics = of(target)
}
