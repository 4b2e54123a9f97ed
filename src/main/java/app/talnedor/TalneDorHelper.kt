package app.talnedor

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.Segmenter
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object TalneDorHelper {

    private val options =
        SelfieSegmenterOptions.Builder().setDetectorMode(
            SelfieSegmenterOptions.SINGLE_IMAGE_MODE).build()
    private val segmenter: Segmenter = Segmentation.getClient(options)

    /**
     * Holds the last mask from the segmenter; removeBackgroundFromImage reads it and rewinds it
     * afterwards.
     */
    private var maskBuffer: ByteBuffer = ByteBuffer.allocate(0)
    private var maskWidth = 0
    private var maskHeight = 0
    private val maskLock = Mutex()

    fun bitmapForProcessing(bitmap: Bitmap, listener: TalneDorListener) {
        // setPixel needs a mutable bitmap, so the work is done on an ARGB_8888 copy and the
        // caller's bitmap is left unchanged. The copy keeps a JPEG's "no alpha" flag, which would
        // draw the cleared pixels opaque, so it is marked as having alpha.
        val image = bitmap.copy(Bitmap.Config.ARGB_8888, true).apply { setHasAlpha(true) }
        val inputImage = InputImage.fromBitmap(image, 0)
        segmenter.process(inputImage)
            .addOnSuccessListener { mask ->
                CoroutineScope(Dispatchers.IO).launch {
                    val startTime = System.currentTimeMillis()
                    val modifiedBitmap = maskLock.withLock {
                        maskBuffer = mask.buffer
                        maskWidth = mask.width
                        maskHeight = mask.height
                        removeBackgroundFromImage(image!!)
                    }
                    withContext(Dispatchers.Main) {
                        listener.onSuccess(modifiedBitmap)
                    }
                    Log.e("TAG", "bitmapForProcessingTime: ${System.currentTimeMillis() - startTime}")
                }
            }
            .addOnFailureListener { e ->
                println("Image processing failed: $e")
                listener.onError(e)
            }
    }

    // Clears every pixel whose background confidence from the mask reaches the threshold,
    // and every pixel the mask has no value for.
    private suspend fun removeBackgroundFromImage(bitmapForProcessing: Bitmap): Bitmap {
        return CoroutineScope(Dispatchers.IO).async {
            for (y in 0 until maskHeight) {
                for (x in 0 until maskWidth) {
                    if (maskBuffer.remaining() > 0) {
                        // Each float is one pixel's foreground confidence, row by row; reading it
                        // moves the buffer on by four bytes.
                        val backgroundConfidence = 1.0 - maskBuffer.float
                        // Clears at a background confidence of about 0.39 or more: foreground 0.6
                        // gives 102 and is cleared, foreground 0.7 gives 76 and is kept.
                        if ((backgroundConfidence * 255).toInt() >= 100) {
                            bitmapForProcessing.setPixel(x, y, Color.TRANSPARENT)
                        }
                    } else {
                        bitmapForProcessing.setPixel(x, y, Color.TRANSPARENT)
                    }
                }
            }
            // Rewinding lets the same mask be read again from its first value.
            maskBuffer.rewind()
            bitmapForProcessing
        }.await()
    }
}
