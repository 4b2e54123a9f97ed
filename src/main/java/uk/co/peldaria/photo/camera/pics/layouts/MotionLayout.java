/*
 * A static holder for one cutout bitmap; the private constructor keeps the class from being
 * instantiated.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import android.graphics.Bitmap;

/**
 * The motion effect's screen is not in the first commit; only the field the eraser hands its
 * result to is.
 */
public final class MotionLayout {
    public static Bitmap cutoutBitmap;

    private MotionLayout() {
    }
}
