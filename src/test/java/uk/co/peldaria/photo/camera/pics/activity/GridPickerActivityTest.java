/*
 * Drives the collage picker activity directly, with the same max 9 and min 2 extras the home
 * collage tile sends. The picker lists the media store's photos newest first, and taps select
 * them. Done builds a PolishGridView, and the save button appends the rendered collage to the
 * store. Pixels are read at each cell's centre; cell rectangles are fractions of the collage, so
 * multiplying by a bitmap's size places them at any scale.
 */
package uk.co.peldaria.photo.camera.pics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.resources4.ViewIdResources;
import uk.co.peldaria.photo.camera.pics.polishing.PolishGridView;
import uk.co.peldaria.photo.camera.pics.testing.PhotoFlow;
import uk.co.peldaria.photo.camera.pics.testing.TestMediaStore;

/**
 * Native graphics mode gives real pixels in the saved collage.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridPickerActivityTest {

    private static Bitmap solid(int color) {
        // Every test photo is 200x150, so cells of different shapes must fit or crop it.
        Bitmap b = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void collageRefusesOnePhotoThenLaysOutAndSavesThree() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestMediaStore store = TestMediaStore.install();
        int[] colors = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF};
        // Rows 0–2 are the photos; the collage saved later becomes row 3.
        for (int i = 0; i < 3; i++) store.addPhoto(solid(colors[i]), "p" + i);

        // The Intent the collage tile starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridPickerActivity.class);
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
        GridPickerActivity grid = Robolectric.buildActivity(GridPickerActivity.class, intent).setup().get();
        RecyclerView list = grid.findViewById(ViewIdResources.recycler_view_photos);
        PhotoFlow.layOut(list, 320, 400);
        // Only one photo is picked, below the minimum of 2, so Done shows the toast and builds no
        // collage view.
        list.getChildAt(0).performClick();
        grid.findViewById(ViewIdResources.textViewDone).performClick();
        assertEquals("Select at least 2 photos", ShadowToast.getTextOfLatestToast());
        assertNull(grid.getCollageView());

        // The list is laid out again before each lookup, because findViewHolderForAdapterPosition
        // returns only items that are laid out.
        PhotoFlow.layOut(list, 320, 400);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        PhotoFlow.layOut(list, 320, 400);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Child 0 was picked earlier, so with positions 1 and 2 three photos are now selected.
        grid.findViewById(ViewIdResources.textViewDone).performClick();
        PhotoFlow.idle();
        PolishGridView collage = grid.getCollageView();
        PhotoFlow.layOut(collage, 300, 300);
        // The layout must have one area per photo and one piece in each.
        assertEquals(3, collage.getLayout().getAreaCount());
        assertEquals(3, collage.getPieces().size());

        grid.findViewById(ViewIdResources.imageViewSaveLayer).performClick();
        assertEquals(4, store.rows.size());
        Bitmap saved = TestMediaStore.read(store.rows.get(3));
        // The collage is saved 1080 px wide, although the view was laid out at 300x300.
        assertEquals(1080, saved.getWidth());
        // Picked in list order (newest first): blue, green, red; each fills its own cell.
        int[] expected = {0xFF0000FF, 0xFF00FF00, 0xFFFF0000};
        for (int i = 0; i < 3; i++) {
            RectF cell = collage.getLayout().getCell(i);
            // Cell fractions times the saved size give a pixel: a centre at 0.25 gives x=270 on a
            // 1080 px image.
            int x = (int) (cell.centerX() * saved.getWidth());
            int y = (int) (cell.centerY() * saved.getHeight());
            assertEquals("cell " + i, Integer.toHexString(expected[i]), Integer.toHexString(saved.getPixel(x, y)));
        }
    }

    @Test
    public void aPhotoDraggedInItsCellKeepsItsPlaceInTheSavedCollage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestMediaStore store = TestMediaStore.install();
        store.addPhoto(solid(0xFF0000FF), "blue");
        // Red and green give each pixel's place, so a moved photo shows another colour in its cell.
        Bitmap ramp = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        // Pixel (x,y) holds rgb(x, y, 0); for example, (40,30) has red 40 and green 30. A shifted
        // photo therefore shows a different colour at the same spot.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 150; y++) ramp.setPixel(x, y, Color.rgb(x, y, 0));
        store.addPhoto(ramp, "ramp");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridPickerActivity.class);
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
        GridPickerActivity grid = Robolectric.buildActivity(GridPickerActivity.class, intent).setup().get();
        RecyclerView list = grid.findViewById(ViewIdResources.recycler_view_photos);
        for (int i = 0; i < 2; i++) {
            PhotoFlow.layOut(list, 320, 400);
            // Each pass lays the list out again and picks positions 0 and 1, both photos.
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        grid.findViewById(ViewIdResources.textViewDone).performClick();
        PhotoFlow.idle();
        PolishGridView collage = grid.getCollageView();
        PhotoFlow.layOut(collage, 300, 300);
        grid.findViewById(ViewIdResources.imageViewSaveLayer).performClick();
        // The collage saved before any drag, kept for comparison.
        Bitmap before = TestMediaStore.read(store.rows.get(store.rows.size() - 1));

        // The ramp (newest, so first) is dragged left, then up, inside its cell.
        RectF cell = collage.getLayout().getCell(0);
        // Cell fractions times the 300 px layout give view coordinates for the drags.
        float cx = cell.centerX() * 300, cy = cell.centerY() * 300;
        // Two separate 30 px drags, one left and one up, each starting at the cell centre.
        PhotoFlow.stroke(collage, cx, cy, cx - 30, cy);
        PhotoFlow.stroke(collage, cx, cy, cx, cy - 30);
        grid.findViewById(ViewIdResources.imageViewSaveLayer).performClick();
        Bitmap after = TestMediaStore.read(store.rows.get(store.rows.size() - 1));
        int x = (int) (cell.centerX() * after.getWidth()), y = (int) (cell.centerY() * after.getHeight());
        // The centre pixel must differ after the drags, so the move carried into the saved image.
        assertNotEquals(Integer.toHexString(before.getPixel(x, y)), Integer.toHexString(after.getPixel(x, y)));
    }
}
