package uk.co.peldaria.photo.camera.pics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridPickerActivityTest {

    private static Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void collageRefusesOnePhotoThenLaysOutAndSavesThree() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestMediaStore store = TestMediaStore.install();
        int[] colors = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF};
        for (int i = 0; i < 3; i++) store.addPhoto(solid(colors[i]), "p" + i);

        // The Intent the collage tile starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridPickerActivity.class);
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
        GridPickerActivity grid = Robolectric.buildActivity(GridPickerActivity.class, intent).setup().get();
        RecyclerView list = grid.findViewById(ViewIdResources.recycler_view_photos);
        PhotoFlow.layOut(list, 320, 400);
        list.getChildAt(0).performClick();
        grid.findViewById(ViewIdResources.textViewDone).performClick();
        assertEquals("Select at least 2 photos", ShadowToast.getTextOfLatestToast());
        assertNull(grid.getCollageView());

        PhotoFlow.layOut(list, 320, 400);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        PhotoFlow.layOut(list, 320, 400);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        grid.findViewById(ViewIdResources.textViewDone).performClick();
        PhotoFlow.idle();
        PolishGridView collage = grid.getCollageView();
        PhotoFlow.layOut(collage, 300, 300);
        assertEquals(3, collage.getLayout().getAreaCount());
        assertEquals(3, collage.getPieces().size());

        grid.findViewById(ViewIdResources.imageViewSaveLayer).performClick();
        assertEquals(4, store.rows.size());
        Bitmap saved = TestMediaStore.read(store.rows.get(3));
        assertEquals(1080, saved.getWidth());
        // Picked in list order (newest first): blue, green, red; each fills its own cell.
        int[] expected = {0xFF0000FF, 0xFF00FF00, 0xFFFF0000};
        for (int i = 0; i < 3; i++) {
            RectF cell = collage.getLayout().getCell(i);
            int x = (int) (cell.centerX() * saved.getWidth());
            int y = (int) (cell.centerY() * saved.getHeight());
            assertEquals("cell " + i, Integer.toHexString(expected[i]), Integer.toHexString(saved.getPixel(x, y)));
        }
    }
}
