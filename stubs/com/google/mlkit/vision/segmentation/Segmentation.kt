// Stand-in for ML Kit's selfie segmentation (com.google.mlkit.vision.segmentation; not served by any
// registry). There is no model here: the confidence mask is computed from the input image itself.
//
// How: the border pixels of the image are grouped by colour (4 bits a channel) and the most common
// group gives the background colour (the mean of that group). Each pixel's foreground confidence
// grows with its RGB distance from that colour: 0 up to a distance of 24, 1 from 72 on, linear in
// between; a pixel that is mostly transparent counts as background. So a figure on a plain
// background comes out as foreground, the background as background, and colours close to the
// background as partly confident. The mask has the input's size, one float a pixel, row by row,
// in native byte order, as ML Kit's default mask has. The work runs on a background thread and the
// returned play-services Task completes with the mask.
package com.google.mlkit.vision.segmentation

import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.math.sqrt

/** Options of a segmenter (the selfie options extend it). */
abstract class SegmenterOptionsBase internal constructor(val detectorMode: Int)

/** The foreground confidence of each pixel, as ML Kit hands it over. */
class SegmentationMask(val buffer: ByteBuffer, val width: Int, val height: Int)

interface Segmenter {
    fun process(image: InputImage): Task<SegmentationMask>
    fun close()
}

object Segmentation {
    private val worker: Executor = Executors.newSingleThreadExecutor { r ->
        Thread(r, "segmentation-stand-in").apply { isDaemon = true }
    }

    @JvmStatic
    fun getClient(options: SegmenterOptionsBase): Segmenter = object : Segmenter {
        override fun process(image: InputImage): Task<SegmentationMask> =
            Tasks.call(worker) { computeMask(image.bitmapInternal) }

        override fun close() = Unit
    }

    private const val LOW = 24.0
    private const val HIGH = 72.0

    internal fun computeMask(bitmap: Bitmap): SegmentationMask {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val background = borderColour(pixels, w, h)
        val br = Color.red(background)
        val bg = Color.green(background)
        val bb = Color.blue(background)
        val buffer = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder())
        for (p in pixels) {
            val confidence = if (Color.alpha(p) < 128) {
                0f
            } else {
                val dr = (Color.red(p) - br).toDouble()
                val dg = (Color.green(p) - bg).toDouble()
                val db = (Color.blue(p) - bb).toDouble()
                val d = sqrt(dr * dr + dg * dg + db * db)
                ((d - LOW) / (HIGH - LOW)).coerceIn(0.0, 1.0).toFloat()
            }
            buffer.putFloat(confidence)
        }
        buffer.rewind()
        return SegmentationMask(buffer, w, h)
    }

    private fun borderColour(pixels: IntArray, w: Int, h: Int): Int {
        val groups = HashMap<Int, LongArray>() // key -> count, r, g, b sums
        fun add(p: Int) {
            val key = (Color.red(p) shr 4 shl 8) or (Color.green(p) shr 4 shl 4) or (Color.blue(p) shr 4)
            val g = groups.getOrPut(key) { LongArray(4) }
            g[0]++; g[1] += Color.red(p).toLong(); g[2] += Color.green(p).toLong(); g[3] += Color.blue(p).toLong()
        }
        for (x in 0 until w) { add(pixels[x]); add(pixels[(h - 1) * w + x]) }
        for (y in 0 until h) { add(pixels[y * w]); add(pixels[y * w + w - 1]) }
        val top = groups.values.maxByOrNull { it[0] } ?: return Color.WHITE
        return Color.rgb((top[1] / top[0]).toInt(), (top[2] / top[0]).toInt(), (top[3] / top[0]).toInt())
    }
}
