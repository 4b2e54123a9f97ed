/*
 * Keeps a single bitmap in a static field that any code in the process can set or read.
 */
package app.imaging;

import android.graphics.Bitmap;

public class BitmapHolder {
    public static Bitmap bitmap;
}
