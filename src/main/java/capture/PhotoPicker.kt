/*
 * Prepares a photo capture through the system camera app and reports the photo it took.
 * createIntent makes an empty, uniquely named .jpg file and passes its content URI to the camera
 * app as the output. After the camera returns, getSelectedPhotos lists that file only if it now
 * has content. showLoading and hideLoading manage one progress dialog while the photo is handed
 * on.
 */
package capture

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import utils.FileShareHelper
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Takes a photo with the camera app: createIntent prepares a new file in the app's pictures folder
 * and asks the camera to write into it; getSelectedPhotos then lists that file.
 */
class PhotoPicker(private val activity: Activity) {
    private var photoFile: File? = null
    @Suppress("DEPRECATION")
    private var loading: ProgressDialog? = null

    @Throws(IOException::class)
    fun createIntent(): Intent {
        // Uses the app's external files folder when one is available, and the internal files
        // folder otherwise.
        val dir = File(activity.getExternalFilesDir(null) ?: activity.filesDir, "Pictures")
        if (!dir.exists() && !dir.mkdirs()) throw IOException("can't create $dir")
        // The stamp has the form yyyyMMdd_HHmmss. createTempFile then adds its own characters, so
        // two calls within one second still get different files.
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val file = File.createTempFile("IMG_${stamp}_", ".jpg", dir)
        // Each call replaces the remembered file, so only the latest capture is reported.
        photoFile = file
        // The camera app runs in another process, so it gets a FileProvider content URI rather
        // than a file path.
        val uri = FileProvider.getUriForFile(activity, FileShareHelper.authority(activity), file)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** Shows a spinner while the taken photo is handed on. */
    @Suppress("DEPRECATION")
    fun showLoading() {
        // Skips creating a dialog when one is already showing or the activity is finishing.
        if (loading == null && !activity.isFinishing) loading = ProgressDialog.show(activity, null, null, true)
    }

    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    /** The taken photo's path, as the editor takes its input; empty before a photo was taken. */
    fun getSelectedPhotos(): ArrayList<String> =
        ArrayList(listOfNotNull(photoFile?.takeIf { it.exists() && it.length() > 0 }?.absolutePath))
}
