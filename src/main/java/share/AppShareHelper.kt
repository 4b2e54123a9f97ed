/*
 * Shares a file as a content URI through ACTION_SEND, limited to one package when one is given.
 */
package share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import utils.FileShareHelper
import java.io.File

object AppShareHelper {
    /** Shares the file with one app (by package); tells the user when that app is not installed. */
    @JvmStatic
    fun shareToApp(activity: Activity, path: String, packageName: String?) {
        val file = File(path)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(FileShareHelper.getMimeType(file.name).ifEmpty { "*/*" })
            .putExtra(Intent.EXTRA_STREAM, FileShareHelper.getUriForFile(activity, file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        packageName?.let { intent.setPackage(it) }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Thrown whenever no activity matches, so an installed app that takes no such type
            // also shows this toast.
            Toast.makeText(activity, "App not installed", Toast.LENGTH_SHORT).show()
        }
    }
}
