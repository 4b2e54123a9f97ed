/*
 * One method, onBitmapReady, hands over the saved Bitmap when it is ready.
 */
package app.brush;

import android.graphics.Bitmap;

/** Receives the image MagicEditor saved. */
public interface SaveCallback {
    void onBitmapReady(Bitmap bitmap);
}
