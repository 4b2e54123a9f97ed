/*
 * Decodes the whole file into memory at full size, then writes it as JPEG under cache/compressor,
 * on the given coroutine context.
 */
package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** Image compression for uploads: the picture re-encoded as a JPEG (quality 80) in the cache. */
object FileCopier {
    suspend fun copyFile(context: Context, image: File, coroutineContext: CoroutineContext): File =
        withContext(coroutineContext) {
            val bitmap = BitmapFactory.decodeFile(image.path) ?: throw IllegalArgumentException("not an image: $image")
            // The output keeps the base name: photo.png becomes compressor/photo.jpg, replacing an
            // earlier file of that name.
            val out = File(File(context.cacheDir, "compressor").apply { mkdirs() }, image.nameWithoutExtension + ".jpg")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            out
        }
}
