// Stand-in for Facebook's AppEventsLogger (facebook-core): only the anonymous device id that the
// app forwards to billing, kept per install in the app's preferences.
package com.facebook.appevents

import android.content.Context
import java.util.UUID

class AppEventsLogger private constructor() {
    companion object {
        @JvmStatic
        fun getAnonymousAppDeviceGUID(context: Context): String {
            val prefs = context.getSharedPreferences("com.facebook.appevents", Context.MODE_PRIVATE)
            return prefs.getString("anonymous_id", null)
                ?: ("XZ" + UUID.randomUUID()).also { prefs.edit().putString("anonymous_id", it).apply() }
        }
    }
}
