/*
 * Decides whether to ask for the notification permission and then asks. shouldShow records the key
 * it approved in a shared field, and show marks that key as asked in private preferences before
 * requesting, so each key prompts at most once whatever the user answers. shouldShow must come
 * before show; show without it saves nothing.
 */
package prompt

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import utils.PermissionUtils

/**
 * The notification-permission prompt: asked once per key, and only where the system needs it
 * (Android 13+) and the permission is not held yet.
 */
object PromptManager {
    private const val PREFS = "prompt_manager"
    /**
     * Shared by every caller, so a second shouldShow before show replaces the first key.
     */
    private var pendingKey: String? = null

    @JvmStatic
    fun shouldShow(activity: Activity, key: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
        if (PermissionUtils.hasPermission(activity, Manifest.permission.POST_NOTIFICATIONS)) return false
        if (activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false)) return false
        pendingKey = key
        return true
    }

    /** Asks for the permission; onGranted runs once it is granted. */
    @JvmStatic
    fun show(activity: Activity, onGranted: () -> Unit) {
        pendingKey?.let {
            activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(it, true).apply()
        }
        pendingKey = null
        PermissionUtils.requestPermission(activity, { onGranted() }, Manifest.permission.POST_NOTIFICATIONS)
    }
}
