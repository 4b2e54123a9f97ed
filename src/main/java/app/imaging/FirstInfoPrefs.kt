package app.imaging

import android.content.SharedPreferences

/** Which of the four first-run info steps were shown, kept in the FirstInfoData preferences. */
object FirstInfoPrefs {
    private const val TRANSFORM = "transform_shown"
    private const val CHANGE = "change_shown"
    private const val CREATE = "create_shown"
    private const val STYLE = "style_shown"

    fun SharedPreferences.isTransformShown() = getBoolean(TRANSFORM, false)
    fun SharedPreferences.isChangeShown() = getBoolean(CHANGE, false)
    fun SharedPreferences.isCreateShown() = getBoolean(CREATE, false)
    fun SharedPreferences.isStyleShown() = getBoolean(STYLE, false)

    fun SharedPreferences.setTransformShown() = edit().putBoolean(TRANSFORM, true).apply()
    fun SharedPreferences.setChangeShown() = edit().putBoolean(CHANGE, true).apply()
    fun SharedPreferences.setCreateShown() = edit().putBoolean(CREATE, true).apply()
    fun SharedPreferences.setStyleShown() = edit().putBoolean(STYLE, true).apply()
}
