/*
 * Shrinks a bitmap that is not under half the view on both sides: the side that overflows the view
 * most is set to half the view, and the other side follows the aspect ratio.
 */
package app.media

import android.graphics.Bitmap
import android.view.View

object BitmapScaler {

    fun scaleBitmap(bitmap: Bitmap, rootView: View): Bitmap {

        val view_width = rootView.width
        val view_height = rootView.height
        val bit_width = bitmap.width
        val bit_height = bitmap.height
        if (view_width > bit_width * 2 && view_height > bit_height * 2) {
            return bitmap
        }

        // For a 1080x1920 view and a 4000x3000 bitmap, 3.70 beats 1.56, so the result is 540x405.
        return if (bit_width / view_width.toDouble() > bit_height / view_height.toDouble()) {
            val scaledWidth = view_width / 2
            val scaledHeight = bit_height * scaledWidth / bit_width
            Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false)
        } else {
            val scaledHeight = view_height / 2
            val scaledWidth = bit_width * scaledHeight / bit_height
            Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false)
        }
    }
}
