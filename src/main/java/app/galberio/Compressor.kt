/*
 * Shrinks photos or videos whose width or height exceeds 720 pixels and hands the resulting path
 * to a callback. compressFile first asks needsCompression, which reads video metadata and falls
 * back to decoding an image, and only for two file types. Work then runs on an IO coroutine:
 * videos go to MediaCompressor and images to FileCopier. Whichever file is smaller, the new one or
 * the input, is passed back on the main thread. The callback gets null only when the input is
 * missing, and gets the input path when compression fails. deleteTempFiles clears two fixed
 * temporary names from the cache directory.
 */
package app.galberio

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.util.Log
import com.galberio.model.ZenreVelFileType
import compression.MediaCompressor
import utils.FileShareHelper
import imaging.FileCopier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException

object Compressor {

    /**
     * A side strictly larger than this triggers compression; a 720-pixel side does not.
     */
    private const val MAX_DIMENSION = 720
    /**
     * Used when a height or width is missing from the metadata; being below the limit, a missing
     * value never triggers compression on its own.
     */
    private const val DEFAULT_DIMENSION = 480

    private fun needsCompression(path: String, isVideo: Boolean): Boolean {
        val retriever = MediaMetadataRetriever()
        return try {
            // Throws for files the retriever cannot open, which sends non-videos to the image
            // check in the catch block.
            retriever.setDataSource(path)
            val height = retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toInt() ?: DEFAULT_DIMENSION
            val width = retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toInt() ?: DEFAULT_DIMENSION
            // Example: a 1280x720 video gives width 1280 > 720, so it returns true.
            height > MAX_DIMENSION || width > MAX_DIMENSION
        } catch (e: Exception) {
            // Not readable as a video: fall back to decoding it as an image
            if (!isVideo) {
                // decodeFile returns null for undecodable data, which yields false, so an
                // unreadable image is passed through uncompressed.
                val image = BitmapFactory.decodeFile(path)
                image != null && (image.width > MAX_DIMENSION || image.height > MAX_DIMENSION)
            } else {
                false
            }
        } finally {
            // runCatching keeps a failing release from replacing the computed result.
            runCatching { retriever.release() }
        }
    }

    fun compressFile(
        context: Context,
        input: String,
        videoOrImageType: ZenreVelFileType,
        output: String,
        onReady: (String?) -> Unit
    ) {
        val item = File(input).name
        val mimeType = FileShareHelper.getMimeType(item)
        // The video or image choice comes only from the MIME type guessed from the file name, not
        // from the file's contents.
        val isVideo = mimeType.startsWith("video")

        var isNeedToCompress = false
        // Only L_VIDEO and L_IMG inputs are measured; every other type skips compression and is
        // returned unchanged.
        if ((videoOrImageType == ZenreVelFileType.L_VIDEO) || (videoOrImageType == ZenreVelFileType.L_IMG)) {
            isNeedToCompress = needsCompression(input, isVideo)
        }
        // This existence check runs after the measurement; a missing file gets a null callback
        // synchronously on the caller's thread.
        if (!File(input).exists()) {
            Log.e("Compressor", "Input file does not exist: $input")
            onReady(null)
            return
        }
        if (isNeedToCompress) {
            // The parent directory of output is created if needed; for video only this directory
            // path, not the output file name, is given to the compressor.
            val outputFile = File(output).parentFile
            if (outputFile != null && !outputFile.exists()) {
                outputFile.mkdirs()
            }
            if (isVideo) {
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val compressedPath = MediaCompressor.getInstance(context)
                            .compress(input, outputFile?.absolutePath)
                        val originalSize = File(input).length()
                        // Keep the original when compression did not make it smaller
                        val finalPath = if (File(compressedPath).length() < originalSize) {
                            compressedPath
                        } else {
                            input
                        }
                        withContext(Dispatchers.Main) {
                            onReady(finalPath)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        withContext(Dispatchers.Main) {
                            onReady(input)
                        }
                    }
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val compressedImage = FileCopier.copyFile(context, File(input), Dispatchers.IO)
                        val originalSize = File(input).length()
                        // Keep the original when compression did not make it smaller
                        val compressedPath = if (compressedImage.length() < originalSize) {
                            // A smaller result is moved to the requested output path, and that
                            // path is reported.
                            val outputFile = File(output)
                            compressedImage.renameTo(outputFile)
                            outputFile.absolutePath
                        } else {
                            input
                        }
                        withContext(Dispatchers.Main) {
                            onReady(compressedPath)
                        }
                    } catch (e: Exception) {
                        // On any failure the original input path is reported, so the caller still
                        // receives a usable file.
                        e.printStackTrace()
                        withContext(Dispatchers.Main) {
                            onReady(input)
                        }
                    }
                }
            }
        } else {
            // No compression needed: the callback runs synchronously on the caller's thread,
            // unlike the coroutine branches.
            onReady(input)
        }
    }

    /**
     * Both fixed names in the cache directory are checked, and a name that is not present is
     * simply skipped.
     */
    fun deleteTempFiles(context: Context) {
        try {
            File(context.cacheDir, "comp_temp_file.jpg").let {
                if (it.exists()) it.delete()
            }
            File(context.cacheDir, "comp_temp_file.mp4").let {
                if (it.exists()) it.delete()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }
}
