/*
 * Checks MatrixUtils on PolishPiece objects filled into their cells. It covers the fill scale,
 * containment and overflow after moves, and the rounding of bounding rectangles. The worked
 * positions below follow a 100×100 photo in a 100×200 cell.
 */
package app.imaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import area.PolishArea;
import uk.co.peldaria.photo.camera.pics.polishing.grid.PolishPiece;

@RunWith(RobolectricTestRunner.class)
public class MatrixUtilsTest {

    private static PolishPiece piece(int w, int h, RectF cell) {
        BitmapDrawable d = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        // With the target density matching the bitmap's, the drawable stays 100×100 pixels instead
        // of being rescaled.
        d.setTargetDensity(d.getBitmap().getDensity());
        PolishPiece p = new PolishPiece(d, new PolishArea(cell));
        // fill() scales the piece so it covers its cell.
        p.fill();
        return p;
    }

    @Test
    public void aFilledPieceCoversItsCellAndLeavesNoOverflow() {
        PolishPiece p = piece(100, 100, new RectF(0, 0, 100, 200));
        // The square photo is scaled by the longer need (200 / 100) and centred.
        assertEquals(2f, MatrixUtils.getScale(p.getMatrix()), 1e-4f);
        assertTrue(MatrixUtils.isContained(p, 0));
        assertArrayEquals(new float[]{0, 0, 0, 0}, MatrixUtils.getOverflowOffsets(p), 1e-4f);
        // A 200×100 cell needs the same scale: 200 / 100 = 2.
        assertEquals(2f, MatrixUtils.getScaleFactor(piece(100, 100, new RectF(0, 0, 200, 100))) / 1f, 1e-4f);
    }

    @Test
    public void aPieceCannotBeMovedToUncoverItsCell() {
        PolishPiece p = piece(100, 100, new RectF(0, 0, 100, 200));
        // Scaled to 200×200 and centred on the 100-wide cell, the image spans x −50..150. Moving
        // 30 left gives −80..120, which still covers 0..100.
        p.translate(-30, 0);
        assertTrue(MatrixUtils.isContained(p, 0));
        p.translate(-80, 0);
        // Moving 80 more would leave the right side bare: the move is refused.
        assertEquals(-80f, MatrixUtils.getBoundingRect(p.getDrawablePoints()).left, 1e-3f);
        // Changing the matrix directly skips translate's check: −110..90 leaves the cell's last 10
        // px bare, which shows as −10 at overflow index 2.
        p.getMatrix().postTranslate(-30, 0);
        assertFalse(MatrixUtils.isContained(p, 0));
        assertEquals(-10f, MatrixUtils.getOverflowOffsets(p)[2], 1e-3f);
    }

    @Test
    public void boundingRectRoundsAndSortsThePoints() {
        // Inputs such as 10.04 and 99.99999 are expected back as 10 and 100.
        RectF r = MatrixUtils.getBoundingRect(new float[]{10.04f, 5f, -2f, 99.99999f, 3f});
        assertEquals(new RectF(-2f, 5f, 10f, 100f), r);
    }
}
