/*
 * Callbacks delivering either the resulting bitmap or the failure exception.
 */
package app.talnedor

import android.graphics.Bitmap

interface TalneDorListener {
    fun onSuccess(bitmap: Bitmap)
    fun onError(e: Exception)
}
