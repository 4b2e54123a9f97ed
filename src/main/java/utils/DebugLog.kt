package utils

import android.util.Log

/** Logcat output of the app's diagnostic messages; events are logged under the tag "Event". */
object DebugLog {
    private const val DEFAULT_TAG = "DebugLog"
    private const val EVENT_TAG = "Event"

    @JvmStatic
    @JvmOverloads
    fun log(message: String, tag: String = DEFAULT_TAG) {
        Log.d(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun debug(message: String, tag: String = DEFAULT_TAG) {
        Log.d(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun info(message: String, tag: String = DEFAULT_TAG) {
        Log.i(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun warning(message: String, tag: String = DEFAULT_TAG) {
        Log.w(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun error(message: String, tag: String = DEFAULT_TAG) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun logEvent(name: String) {
        Log.d(EVENT_TAG, name)
    }

    @JvmStatic
    fun trackEvent(name: String) {
        Log.d(EVENT_TAG, name)
    }
}
