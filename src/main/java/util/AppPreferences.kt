package util

import android.content.Context

/** The face changer's preferences. */
class AppPreferences private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("fs_preferences", Context.MODE_PRIVATE)

    /** True the first time the source dialog opens, then false. */
    fun shouldShowSourceTutorial(): Boolean {
        val show = prefs.getBoolean(KEY_SOURCE_TUTORIAL, true)
        if (show) prefs.edit().putBoolean(KEY_SOURCE_TUTORIAL, false).apply()
        return show
    }

    companion object {
        private const val KEY_SOURCE_TUTORIAL = "source_tutorial"

        @JvmStatic
        fun getInstance(context: Context) = AppPreferences(context)
    }
}
