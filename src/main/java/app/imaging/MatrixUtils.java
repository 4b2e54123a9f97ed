/*
 * Provides matrix geometry for grid pieces: overflow offsets, cover-fit matrices, scale and
 * rotation read back from a matrix, and containment of a piece's area in its rotated drawable.
 * getOverflowOffsets, getScaleFactor and isContained undo the piece's rotation on both the
 * drawable points and the area corners, then compare their axis-aligned bounding boxes from
 * getBoundingRect. These three share one static scratch matrix and reset it on entry, so calls
 * must not overlap across threads.
 */
package app.imaging;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

import area.PolishArea;
import uk.co.peldaria.photo.camera.pics.polishing.grid.PolishPiece;

public class MatrixUtils {

    /**
     * Shared by getOverflowOffsets, getScaleFactor and isContained. Each call resets it before
     * use.
     */
    private static final Matrix scratchMatrix = new Matrix();
    /**
     * Reused by every getMatrixValue call and overwritten by each one.
     */
    private static final float[] matrixValues = new float[9];

    /**
     * Gets how far the piece's area reaches past its drawable on each side.
     *
     * @param layout The piece whose drawable is placed in its area.
     * @return eight zeros for a null piece, otherwise the left, top, right and
     *         bottom offsets mapped by the piece's rotation
     */
    public static float[] getOverflowOffsets(final PolishPiece layout) {
        if (layout == null) {
            return new float[] {0, 0, 0, 0, 0, 0, 0, 0};
        } else {
            final Matrix mapper = scratchMatrix;
            mapper.reset();
            mapper.setRotate(-layout.getRotation());

            final float[] perimeter = layout.getDrawablePoints();
            final float[] perimeterMapped = Arrays.copyOf(perimeter, perimeter.length);
            final float[] bounds = rectToPoints(layout.getArea().getRect());

            // Rotate the drawable's points and the area's corners back by the piece's angle
            mapper.mapPoints(perimeterMapped);
            mapper.mapPoints(bounds);

            // Get boundaries of the mapped drawable and the mapped area
            final RectF perimeterBounds = MatrixUtils.getBoundingRect(perimeterMapped);
            final RectF boundsBounds = MatrixUtils.getBoundingRect(bounds);

            // Difference between the drawable's and the area's sides
            float left = perimeterBounds.left - boundsBounds.left;
            float top = perimeterBounds.top - boundsBounds.top;
            float right = perimeterBounds.right - boundsBounds.right;
            float bottom = perimeterBounds.bottom - boundsBounds.bottom;

            // Keep only the sides where the area reaches past the drawable
            if (left < 0) { left = 0; }
            if (top < 0) { top = 0; }
            if (right > 0) { right = 0; }
            if (bottom > 0) { bottom = 0; }

            final float[] offsets = new float[] { left, top, right, bottom };

            // The four values are mapped as two points, (left, top) and (right, bottom). A pure
            // rotation has no translation, so they turn as vectors into the piece's rotated frame.
            mapper.reset();
            mapper.setRotate(layout.getRotation());
            mapper.mapPoints(offsets);

            return offsets;
        }
    }

    private static Matrix computeFitMatrix(PolishArea sourceRect, int drawableWidth, int drawableHeight,
            float extraSize) {
        final RectF rect = sourceRect.getRect();
        final Matrix matrix = new Matrix();
        // Center the drawable on the area, then scale it to cover the area plus the extra size
        matrix.postTranslate(rect.centerX() - drawableWidth / 2, rect.centerY() - drawableHeight / 2);
        float scale;
        // This compares the aspect ratios without dividing. A relatively taller area scales by
        // height, and otherwise by width, so the drawable covers the area. For a 200x100 area and
        // a 400x400 drawable, 40000 is not greater than 80000, so the scale is (200 + extra) /
        // 400.
        if (rect.height() * drawableWidth > rect.width() * drawableHeight) {
            scale = (rect.height() + extraSize) / drawableHeight;
        } else {
            scale = (rect.width() + extraSize) / drawableWidth;
        }
        matrix.postScale(scale, scale, rect.centerX(), rect.centerY());
        return matrix;
    }


    public static Matrix computeDrawableFitMatrix(PolishArea sourceRect, Drawable drawable, float extraSize) {
        final int drawableWidth = drawable.getIntrinsicWidth();
        final int drawableHeight = drawable.getIntrinsicHeight();
        return computeFitMatrix(sourceRect, drawableWidth, drawableHeight, extraSize);
    }

    public static Matrix computeLayoutFitMatrix(PolishPiece layout, float extraSize) {
        return computeDrawableFitMatrix(layout.getArea(), layout.getDrawable(), extraSize);
    }

    public static float[] rectToPoints (RectF rectF) {
        return new float[] {
            rectF.left, rectF.top,
            rectF.right, rectF.top,
            rectF.right, rectF.bottom,
            rectF.left, rectF.bottom
        };
    }

    public static float getRotation(Matrix matrix) {
        // For a rotation of θ, MSCALE_X is cos θ and MSKEW_X is -sin θ, so negating atan2 gives θ
        // back in degrees. After setRotate(30), this reads -atan2(-0.5, 0.866) = 30.
        return (float) (-Math.atan2(MatrixUtils.getMatrixValue(matrix, Matrix.MSKEW_X), MatrixUtils.getMatrixValue(matrix, Matrix.MSCALE_X)) * (180 / Math.PI));
    }
    public static float getScale(Matrix matrix) {
        // With a uniform scale s and any rotation, MSCALE_X is s cos θ and MSKEW_Y is s sin θ, so
        // their hypotenuse is s. For scale 2 rotated 90°, that is sqrt(0 + 4) = 2.
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2) + Math.pow(MatrixUtils.getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }

    public static float getMatrixValue(Matrix matrix, int valueIndex) {
        // All nine values are copied into the shared array, and then only one is returned.
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    public static float getScaleFactor (PolishPiece layout) {
        if (layout == null) {
            return 1;
        } else {
            final Matrix mapper = scratchMatrix;
            mapper.reset();
            mapper.setRotate(-layout.getRotation());
            float[] bounds = rectToPoints(layout.getArea().getRect());
            mapper.mapPoints(bounds);
            RectF bBox = MatrixUtils.getBoundingRect(bounds);
            // The area's box in the piece's unrotated frame is divided by the piece's size, and
            // the larger ratio wins. A 300x200 box over a 150x150 piece gives max(2, 1.33) = 2.
            return Math.max((float) bBox.width() / (float) layout.getWidth(), (float) bBox.height() / (float) layout.getHeight());
        }
    }

    public static boolean isContained(PolishPiece layout, float angle) {
        final Matrix mapper = scratchMatrix;
        mapper.reset();
        // The given angle is used instead of the piece's own rotation, so a candidate rotation can
        // be tested before it is applied.
        mapper.setRotate(-angle);
        float[] drawablePoints = new float[8];
        float[] areaPoints = new float[8];
        // Only eight floats, four points, are mapped from the drawable's points into the
        // fixed-size array.
        mapper.mapPoints(drawablePoints, layout.getDrawablePoints());
        mapper.mapPoints(areaPoints, MatrixUtils.rectToPoints(layout.getArea().getRect()));
        RectF parea = getBoundingRect(drawablePoints);
        RectF barea = getBoundingRect(areaPoints);
        return parea.contains(barea);
    }

    public static RectF getBoundingRect (float[] points) {
        final RectF boundsRect = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        float newVal;
        // Coordinates are read in x,y pairs, and a trailing odd value is ignored.
        for (int vi = 1; vi < points.length; vi += 2) {
            // Round each coordinate to one decimal place
            newVal = Math.round(points[vi - 1] * 10) / 10f;
            boundsRect.left = Math.min(newVal, boundsRect.left);
            boundsRect.right = (newVal > boundsRect.right) ? newVal : boundsRect.right;

            newVal = Math.round(points[vi] * 10) / 10f;
            boundsRect.top = Math.min(newVal, boundsRect.top);
            boundsRect.bottom = (newVal > boundsRect.bottom) ? newVal : boundsRect.bottom;
        }
        // Normalize so that left <= right and top <= bottom
        boundsRect.sort();
        return boundsRect;
    }

}
