/*
 * compress copies the input into outputDir, or into the cache when outputDir is null, under a
 * compressed_ prefix, and returns the path of the copy.
 */
package compression

import android.content.Context
import java.io.File

/**
 * Video "compression" for uploads. No video encoder is available to the app, so the clip is copied
 * unchanged into the output directory (the caller then keeps the original, as the copy is not smaller).
 */
class MediaCompressor private constructor(private val context: Context) {
    fun compress(input: String, outputDir: String?): String {
        val dir = File(outputDir ?: context.cacheDir.path).apply { mkdirs() }
        val out = File(dir, "compressed_${File(input).name}")
        // The same input name replaces the previous copy, and copyTo throws when the input file
        // doesn't exist.
        File(input).copyTo(out, overwrite = true)
        return out.path
    }

    companion object {
        /**
         * Each call builds a new compressor over the application context.
         */
        @JvmStatic
        fun getInstance(context: Context) = MediaCompressor(context.applicationContext)
    }
}
