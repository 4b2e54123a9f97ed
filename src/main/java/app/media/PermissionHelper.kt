/*
 * Wraps the Activity Result permission API for a fragment: each register call stores a launcher
 * whose result goes through a dispatch method to the callback saved for that request. Registration
 * must happen while the fragment is still being created, as registerForActivityResult requires,
 * and before any request. The launchers and callbacks live in singleton fields, so the latest
 * fragment and caller replace earlier ones.
 */
package app.media

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import utils.PermissionUtils

object PermissionHelper {

    private var cameraCallback: PermissionCallback? = null
    private var storageCallback: PermissionCallback? = null

    private var cameraLauncher: ActivityResultLauncher<String>? = null
    private var storageLauncher: ActivityResultLauncher<Array<String>>? = null

    fun interface PermissionCallback {
        fun onResult(granted: Boolean)
    }

    // ---------------------------------------------------------
    // Register Launchers
    // ---------------------------------------------------------

    fun registerCameraLauncher(fragment: Fragment) {
        cameraLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            dispatchCameraResult(isGranted)
        }
    }

    fun registerStorageLauncher(fragment: Fragment) {
        storageLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            dispatchStorageResult(permissions)
        }
    }

    // ---------------------------------------------------------
    // Dispatch results (called by launcher callbacks)
    // ---------------------------------------------------------

    private fun dispatchCameraResult(isGranted: Boolean) {
        cameraCallback?.onResult(isGranted)
    }

    private fun dispatchStorageResult(permissions: Map<String, Boolean>) {
        // A permission missing from the result map counts as denied.
        val readGranted = permissions[getStoragePermission()] ?: false
        // Above P, write access is taken as granted; at P and below, it is read from the same map
        // entry as readGranted.
        val writeGranted = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            true
        else
            permissions[getStoragePermission()] ?: false

        storageCallback?.onResult(readGranted && writeGranted)
    }

    // ---------------------------------------------------------
    // Utilities
    // ---------------------------------------------------------

    fun getStoragePermission(): String =
        if (PermissionUtils.needsMediaImagesPermission())
            Manifest.permission.READ_MEDIA_IMAGES
        else
            Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * A camera is reported as present when the package manager is null.
     */
    fun hasCamera(context: Context): Boolean =
        context.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA) ?: true

    // ---------------------------------------------------------
    // Request functions (NO PERMISSION CHECK)
    // ---------------------------------------------------------

    fun requestCameraPermission(permissionInterface: PermissionCallback) {
        // The callback is stored before launching so that the result reaches it; if no camera
        // launcher was registered, nothing launches and the callback is never called.
        cameraCallback = permissionInterface
        cameraLauncher?.launch(Manifest.permission.CAMERA)
    }

}
