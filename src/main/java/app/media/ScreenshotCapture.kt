/*
 * Captures a view into a bitmap and writes it as a PNG under the app's private files directory.
 * captureAndSave starts the capture, which hands the bitmap to saveBitmapToFile asynchronously on
 * O and later, or synchronously below O. The absolute path of the saved file then goes to the
 * caller's callback. Both save paths write to fixed file names, so each save overwrites the
 * previous file of that name.
 */
package app.media

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.PixelCopy
import android.view.View
import android.view.Window
import java.io.File
import java.io.FileOutputStream

object ScreenshotCapture {

    private fun captureView(view: View, window: Window, function: (Bitmap) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and above, use PixelCopy
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val location = IntArray(2)
            view.getLocationInWindow(location)

            val xx = location[0]
            val yy = location[1]

            // The copy rect is the view's bounds in window coordinates, and the result is
            // delivered on the main looper.
            PixelCopy.request(
                window,
                Rect(xx, yy, xx + view.width, yy + view.height),
                bitmap,
                { copyResult: Int ->
                    onPixelCopyFinished(function, bitmap, copyResult)
                },
                Handler(Looper.getMainLooper())
            )
        } else {
            // Below Android O, use old method
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)

            val canvas = Canvas(bitmap)
            view.draw(canvas)

            // Detaches the bitmap from the canvas once drawing is done.
            canvas.setBitmap(null)
            function(bitmap)
        }
    }

    private fun onPixelCopyFinished(
        function: (Bitmap) -> Unit,
        bitmap: Bitmap,
        copyResult: Int
    ) {
        // Any result other than success drops the capture silently, so the caller's callback is
        // never called.
        if (copyResult == PixelCopy.SUCCESS) {
            function(bitmap)
        }
    }

    fun getOrCreateFile(activity: Activity, name: String = "temp_high_quality_work.png"): File {
        val s = File.separator
        val d = File(activity.filesDir.absolutePath + s + "EldeRo")
        val f = File(d.absolutePath + s + name)
        // mkdir creates only one level, the subdirectory inside filesDir.
        if (!d.exists()) {
            d.mkdir()
        }
        if (!f.exists()) {
            f.createNewFile()
        }
        return f
    }

    private fun saveBitmapToFile(
        activity: Activity,
        function: (String) -> Unit,
        bmp: Bitmap
    ) {
        val f = getOrCreateFile(activity)

        try {
            val out = FileOutputStream(f)
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
            function(f.absolutePath)
        } catch (e: Exception) {
            Log.d("View.toImageFile", "saveToFiles: e:$e")
        }
    }

    fun saveHighQualityBitmap(bitmap: Bitmap, activity: Activity) {
        // Unlike saveBitmapToFile, this does not catch failures, so they reach the caller.
        val f = getOrCreateFile(activity, "low_high_quality_work.png")
        val out = FileOutputStream(f)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.close()
    }

    fun captureAndSave(
        view: View,
        activity: Activity,
        onSaved: (String) -> Unit
    ) {
        captureView(view, activity.window) { bmp ->
            saveBitmapToFile(activity, onSaved, bmp)
        }
    }
}
