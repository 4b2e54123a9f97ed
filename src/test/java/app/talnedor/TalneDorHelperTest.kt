package app.talnedor

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TalneDorHelperTest {

    /**
     * The cut-out keeps what the mask is confident about and clears the rest: on a plain grey
     * ground, a red figure stays, while a patch only slightly off the ground colour (below the
     * confidence threshold) is cleared with the ground.
     */
    @Test
    fun cutOutKeepsTheFigureAndClearsWhatFallsUnderTheThreshold() {
        val ground = Color.rgb(200, 200, 200)
        val photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(ground) }
        for (y in 10 until 50) for (x in 10 until 30) photo.setPixel(x, y, Color.rgb(220, 30, 30))
        for (y in 10 until 50) for (x in 40 until 50) photo.setPixel(x, y, Color.rgb(220, 220, 220))

        var result: Bitmap? = null
        TalneDorHelper.bitmapForProcessing(photo, object : TalneDorListener {
            override fun onSuccess(bitmap: Bitmap) { result = bitmap }
            override fun onError(e: Exception) = throw e
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertNotNull(result)
        val cut = result!!
        assertEquals(Color.rgb(220, 30, 30), cut.getPixel(20, 30))
        assertEquals(0, Color.alpha(cut.getPixel(45, 30)))
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)))
        // The caller's photo is left as it was.
        assertEquals(ground, photo.getPixel(2, 2))
    }
}
