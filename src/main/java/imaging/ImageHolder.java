/*
 * Process-wide mutable statics; bitmap starts null and both strings start empty.
 */
package imaging;

import android.graphics.Bitmap;

/** The picture being imported into the eraser (cleared once the import is done). */
public final class ImageHolder {
    public static String name = "";
    public static String path = "";
    public static Bitmap bitmap;

    private ImageHolder() {
    }
}
