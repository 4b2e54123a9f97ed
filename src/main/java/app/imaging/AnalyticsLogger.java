/*
 * Sends a named event with no parameters to Firebase Analytics, using the instance obtained for
 * the given context.
 */
package app.imaging;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {

    public static void logEvent(Context c, final String eventName) {
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(c);
        mFirebaseAnalytics.logEvent(eventName, null);
    }

}
