package utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runs an action once runtime permissions are held: at once when they are already granted,
 * otherwise after the user grants them in the system request (nothing runs when denied).
 * A permission is a manifest name, or a media type: "image", "video" or "audio".
 */
object PermissionUtils {
    private const val REQUEST_TAG = "utils.PermissionUtils.request"

    /** Android 13 reads images with READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE. */
    @JvmStatic
    fun needsMediaImagesPermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /** The manifest permissions behind a permission name or media type. */
    @JvmStatic
    fun permissionsFor(permission: String): Array<String> = when (permission) {
        "image" -> arrayOf(if (needsMediaImagesPermission()) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)
        "video" -> arrayOf(if (needsMediaImagesPermission()) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE)
        "audio" -> arrayOf(if (needsMediaImagesPermission()) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> arrayOf(permission)
    }

    @JvmStatic
    fun hasPermission(context: Context?, permission: String): Boolean =
        context != null && permissionsFor(permission).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    @JvmStatic
    @JvmOverloads
    fun isMediaPermissionGranted(context: Context?, type: String = "image"): Boolean = hasPermission(context, type)

    @JvmStatic
    fun requestPermission(context: Context?, action: Runnable, permission: String) {
        request(context, permissionsFor(permission), action)
    }

    @JvmStatic
    fun runWithPermission(activity: Activity?, action: Runnable, permission: String) {
        requestPermission(activity, action, permission)
    }

    @JvmStatic
    @JvmOverloads
    fun requestMediaPermission(context: Context?, action: Runnable, type: String = "image") {
        requestPermission(context, action, type)
    }

    /** Media permission of the given type; the last flag has no bearing on the permission. */
    @JvmStatic
    fun runWithMediaPermission(activity: Activity?, action: Runnable, type: String, isCompress: Boolean) {
        requestPermission(activity, action, type)
    }

    /** Reading the gallery: images (and videos with them on Android 13+). */
    @JvmStatic
    fun requestStoragePermission(context: Context?, action: Runnable) {
        requestPermission(context, action, "image")
    }

    /** Writing a file to shared storage: WRITE_EXTERNAL_STORAGE up to Android 9, nothing after. */
    @JvmStatic
    fun withStoragePermission(context: Context?, actionGranted: Runnable, fileType: String, isCompress: Boolean) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (context != null) actionGranted.run()
        } else {
            request(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), actionGranted)
        }
    }

    private fun request(context: Context?, permissions: Array<String>, action: Runnable) {
        if (context == null) return
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            action.run()
            return
        }
        val activity = findActivity(context) ?: return
        if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) return
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.action = action
        activity.supportFragmentManager.beginTransaction().add(fragment, REQUEST_TAG).commitNow()
    }

    private fun findActivity(context: Context): FragmentActivity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c
            c = c.baseContext
        }
        return null
    }

    /** Headless fragment holding the permission launcher for one request. */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var action: Runnable? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = permissions.isNotEmpty() && permissions.all { result[it] == true }
            val run = action
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (granted) run?.run()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (permissions.isEmpty()) {
                // recreated after a configuration change: the action is gone
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            launcher.launch(permissions)
        }
    }
}
