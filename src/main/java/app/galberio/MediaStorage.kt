package app.galberio

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import okhttp3.ResponseBody

/**
 * The module's files: saved faces (files/faces), the image cache, downloaded results (files/results)
 * and the favourites' copies (files/<sub dir>).
 */
object MediaStorage {

    private fun facesDir(context: Context) = getOrCreateSubDir(context, "faces")

    /** Saved faces, newest first. */
    @JvmStatic
    fun listPictureFiles(context: Context): List<File> =
        facesDir(context).listFiles { f -> f.isFile && f.length() > 0 }?.sortedByDescending { it.lastModified() }
            ?: emptyList()

    /** A new, empty file for a face. */
    @JvmStatic
    fun createPictureFile(context: Context): File =
        File(facesDir(context), "face_${System.currentTimeMillis()}.jpg")

    @JvmStatic
    fun getImageCacheDir(context: Context): File =
        File(context.cacheDir, "images").apply { mkdirs() }

    @JvmStatic
    fun getOrCreateSubDir(context: Context, name: String): File =
        File(context.filesDir, name).apply { mkdirs() }

    /** Writes the body to dir/name and returns its path, or null when writing fails. */
    @JvmStatic
    fun saveResponseBody(dir: File, name: String, body: ResponseBody): String? = try {
        val file = File(dir, name)
        body.byteStream().use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        file.path
    } catch (e: Exception) {
        null
    }

    /** Unzips a downloaded result into files/results and returns the path of its (first) file. */
    @JvmStatic
    fun downloadAndUnzipVideo(context: Context, body: ResponseBody): String? = try {
        val dir = getOrCreateSubDir(context, "results")
        var first: File? = null
        ZipInputStream(body.byteStream()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                if (!entry.isDirectory) {
                    val out = File(dir, "${System.currentTimeMillis()}_${File(entry.name).name}")
                    FileOutputStream(out).use { zip.copyTo(it) }
                    if (first == null) first = out
                }
                entry = zip.nextEntry
            }
        }
        first?.path
    } catch (e: Exception) {
        null
    }

    /**
     * Copies a file path, a content/file URI or a web URL into the image cache as a .ext file and
     * returns the copy's path, or null when it cannot be read.
     */
    @JvmStatic
    fun copyUriToTempFile(context: Context, ext: String, source: String): String? = try {
        val input: InputStream? = when {
            File(source).isFile -> File(source).inputStream()
            source.startsWith("http://") || source.startsWith("https://") -> java.net.URL(source).openStream()
            else -> context.contentResolver.openInputStream(Uri.parse(source))
        }
        input?.use {
            val out = File(getImageCacheDir(context), "${System.currentTimeMillis()}.$ext")
            FileOutputStream(out).use { o -> it.copyTo(o) }
            out.path
        }
    } catch (e: Exception) {
        null
    }

    /** m:ss of a duration held in milliseconds (local files) or seconds (back-end media). */
    @JvmStatic
    fun formatDuration(duration: Long, isMillis: Boolean): String {
        val seconds = if (isMillis) TimeUnit.MILLISECONDS.toSeconds(duration) else duration
        return String.format("%d:%02d", seconds / 60, seconds % 60)
    }

    /** Runs the action; the app writes only its own and shared (MediaStore) storage, which needs no grant. */
    @JvmStatic
    fun runWithStoragePermission(context: Context?, action: () -> Unit) {
        context ?: return
        action()
    }
}
