/*
 * Keeps one boolean flag in the private "fs_intro" SharedPreferences file. Reads default to false
 * when the key is missing, and writes use apply(), so they persist asynchronously.
 */
package helpers

import android.content.Context

class PortraitFaceChangerIntroStore(context: Context) {
    private val prefs = context.getSharedPreferences("fs_intro", Context.MODE_PRIVATE)

    var portraitFaceChangerIntroShowedOnce: Boolean
        get() = prefs.getBoolean(PORTRAIT_FACE_CHANGER_INTRO_SHOWED_KEY, false)
        set(value) = prefs.edit().putBoolean(PORTRAIT_FACE_CHANGER_INTRO_SHOWED_KEY, value).apply()

    companion object {
        private const val PORTRAIT_FACE_CHANGER_INTRO_SHOWED_KEY =
            "portraitFaceChangerIntroShowedOnce"
    }
}
