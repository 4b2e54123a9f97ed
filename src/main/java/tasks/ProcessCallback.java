/*
 * source is the ARGB_8888 copy DripProcessTask made, and width and height are its size.
 */
package tasks;

import android.graphics.Bitmap;

/**
 * The result of DripProcessTask: the person cut out of the photo (transparent where the background
 * was), the photo itself, and their width and height.
 */
public interface ProcessCallback {
    void onProcessed(Bitmap cutout, Bitmap source, int width, int height);
}
