package util

import android.content.Context
import app.galberio.MediaStorage
import java.io.File

object FileHelper {
    /** Where picked pictures are copied before cropping. */
    @JvmStatic
    fun getImageDir(context: Context): File = MediaStorage.getImageCacheDir(context)
}
