/*
 * Base of the pictures placed on the editor canvas. It owns the placement matrix, and subclasses
 * supply size, alpha and drawing. getMappedPoints combines the two to give the on-screen corners.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/** A picture placed on the editor's canvas: its matrix places it; subclasses draw it. */
public abstract class BaseDrawable {
    private final Matrix matrix = new Matrix();

    public Matrix getMatrix() {
        return matrix;
    }

    public BaseDrawable setMatrix(Matrix m) {
        // Matrix.set copies the values, so later changes to m do not move this picture.
        matrix.set(m);
        return this;
    }

    public abstract void draw(Canvas canvas);

    public abstract BaseDrawable setAlpha(int alpha);

    public abstract int getAlpha();

    public abstract Drawable getDrawable();

    public abstract int getWidth();

    public abstract int getHeight();

    /** The picture's corners after its matrix (x0,y0 .. x3,y3). */
    public float[] getMappedPoints() {
        // The corners go in clockwise from the top left. For a 100x50 picture with a matrix that
        // only translates by (10,20), the result is 10,20, 110,20, 110,70, 10,70.
        float[] p = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(p);
        return p;
    }

    public void release() {
    }
}
