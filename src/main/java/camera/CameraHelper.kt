/*
 * Runs the camera screen's camera through the framework Camera API. startCamera opens the camera
 * facing the requested side and starts its preview on the PreviewView's surface. takePicture
 * decodes the JPEG and saves it in the image cache. flipCamera switches the side and reopens. One
 * Camera is held at a time, and release frees it; every open first calls release.
 */
package camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import androidx.camera.view.PreviewView
import androidx.fragment.app.FragmentActivity
import app.galberio.MediaStorage
import java.io.File

/** The camera screen's camera: the framework camera, previewed into the PreviewView. */
@Suppress("DEPRECATION")
class CameraHelper(private val activity: FragmentActivity, private val preview: PreviewView) {
    private var camera: Camera? = null
    private var facing = Camera.CameraInfo.CAMERA_FACING_FRONT

    fun startCamera() {
        // Frees any open camera first, because the framework lets only one client hold a camera.
        release()
        var opened: Camera? = null
        camera = try {
            val info = Camera.CameraInfo()
            // Finds the first camera that faces the wanted side. If none matches, for example a
            // device without a front camera, it falls back to camera 0.
            val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
                Camera.getCameraInfo(it, info); info.facing == facing
            } ?: 0
            // opened is set before the preview setup, so the catch can free a camera that opened
            // but whose preview failed. On any failure camera ends up null.
            Camera.open(id).also { opened = it }.apply {
                setPreviewDisplay(preview.surfaceHolder)
                startPreview()
            }
        } catch (e: Exception) {
            opened?.release()
            null
        }
    }

    /** Takes a picture and writes it into the image cache; (null, null) when no picture could be taken. */
    fun takePicture(onTaken: (Bitmap?, File?) -> Unit) {
        // With no open camera, the callback runs at once with (null, null).
        val cam = camera ?: return onTaken(null, null)
        // The framework stops the preview after a capture, which is why the callback restarts it.
        cam.takePicture(null, null) { data, c ->
            val bitmap = data?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            val file = data?.let {
                // The name uses the current time in milliseconds, so two captures in the same
                // millisecond write the same file.
                File(MediaStorage.getImageCacheDir(activity), "camera_${System.currentTimeMillis()}.jpg").apply { writeBytes(it) }
            }
            onTaken(bitmap, file)
            c.startPreview()
        }
    }

    /** Frees the camera, so that the next screen or app can open it. */
    fun release() {
        camera?.release()
        camera = null
    }

    fun flipCamera() {
        // Toggles between front and back, then reopens, which releases the current camera first.
        facing = if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) Camera.CameraInfo.CAMERA_FACING_BACK
        else Camera.CameraInfo.CAMERA_FACING_FRONT
        startCamera()
    }
}
