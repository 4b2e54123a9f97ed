package uk.co.peldaria.photo.camera.pics.polishing.grid;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import app.imaging.MatrixUtils;
import area.PolishArea;

/** One photo of a collage: its drawable, the cell it fills and the matrix that places it there. */
public class PolishPiece {
    private final Drawable drawable;
    private PolishArea area;
    private final Matrix matrix = new Matrix();

    public PolishPiece(Drawable drawable, PolishArea area) {
        this.drawable = drawable;
        this.area = area;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /** Moves the piece to an area and scales its photo to cover it, centred. */
    public void setArea(PolishArea area) {
        this.area = area;
        fill();
    }

    public void fill() {
        matrix.set(MatrixUtils.computeLayoutFitMatrix(this, 0f));
    }

    public PolishArea getArea() {
        return area;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    public float getRotation() {
        return MatrixUtils.getRotation(matrix);
    }

    /** The four corners of the placed photo, in view coordinates. */
    public float[] getDrawablePoints() {
        float[] points = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    /** Moves the photo inside its cell, as far as it keeps the cell covered. */
    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        if (!MatrixUtils.isContained(this, getRotation())) {
            matrix.postTranslate(-dx, -dy);
        }
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(area.getRect());
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }
}
