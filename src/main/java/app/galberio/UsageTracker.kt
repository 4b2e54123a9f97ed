package app.galberio

import android.content.Context

/** Keeps the push-messaging registration token that the back-end sends results to. */
class UsageTracker private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("fs_usage", Context.MODE_PRIVATE)

    val token: String
        get() = prefs.getString(KEY_TOKEN, "") ?: ""

    fun setToken(token: String) {
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    companion object {
        private const val KEY_TOKEN = "fcm_token"

        @JvmStatic
        fun getInstance(context: Context): UsageTracker = UsageTracker(context)
    }
}
