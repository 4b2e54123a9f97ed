/*
 * Checks the art effect end to end with the local pack server running. The figure photo is taken
 * from the art tile to the art screen, the first style is picked, and the saved result is read
 * back from BitmapHolder. Pixel probes then check three things: the figure stays on top, the
 * photo's ground is cut away, and a ring from the back layer shows beside the figure.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.imaging.BitmapHolder;
import app.resources4.ViewIdResources;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorEditorActivity;
import uk.co.peldaria.photo.camera.pics.testing.PackServer;
import uk.co.peldaria.photo.camera.pics.testing.PhotoFlow;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtLayoutTest {

    @Test
    public void artLayersFrameTheCutOutFigure() throws Exception {
        // The pack server must stay open for every step that may download the pack, so the whole
        // test runs inside try-with-resources.
        try (PackServer ignored = new PackServer()) {
            ArtLayout art = WingLayoutTest.startFromHomeTile(WingLayoutTest.ART_TILE, ArtLayout.class, new PhotoEditorEditorActivity[1]);
            ImageView figure = art.findViewById(ViewIdResources.dripViewImage);
            // Waits until the cut-out figure is shown; picking a style earlier could run before
            // the screen has its figure.
            PhotoFlow.waitUntil(() -> figure.getDrawable() != null);

            RecyclerView styles = art.findViewById(ViewIdResources.recyclerViewStyle);
            // Gives the style list a 300 by 56 size, so that a holder exists for position 0; an
            // unlaid-out RecyclerView has none to click.
            PhotoFlow.layOut(styles, 300, 56);
            styles.findViewHolderForAdapterPosition(0).itemView.performClick();

            art.findViewById(ViewIdResources.imageViewSaveDrip).performClick();
            PhotoFlow.waitUntil(art::isFinishing);
            Bitmap result = BitmapHolder.bitmap;
            assertNotNull(result);
            // Offsets are taken from the shorter side, so they stay inside the picture even if the
            // result is not square.
            int s = Math.min(result.getWidth(), result.getHeight());
            int cx = result.getWidth() / 2, cy = result.getHeight() / 2;
            assertEquals(WingLayoutTest.FIGURE, result.getPixel(cx, cy));
            // The photo's ground is cut away; the back layer's ring shows beside the figure.
            assertEquals(0, result.getPixel(cx + s / 4, cy) >>> 24);
            // 104/256 of the shorter side right of centre; for a 256 px square result that is x =
            // 128 + 104 = 232, inside the right edge.
            int ring = result.getPixel(cx + (int) (s * 104 / 256f), cy);
            assertTrue(Integer.toHexString(ring), ring == 0xFF7E57C2);
        }
    }
}
