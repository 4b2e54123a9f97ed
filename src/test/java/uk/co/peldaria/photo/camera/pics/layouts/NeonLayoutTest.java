/*
 * Checks the neon screen after the figure photo is opened through the neon tile with the pack
 * server running. Picking the first list item must give both the back and the front ring views a
 * drawable. The saved result must then show the figure at the centre, with the front ring's cyan
 * on top near the left side of the picture.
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
public class NeonLayoutTest {

    @Test
    public void neonRingsGoBehindAndInFrontOfTheCutOutFigure() throws Exception {
        try (PackServer ignored = new PackServer()) {
            NeonLayout neon = WingLayoutTest.startFromHomeTile(WingLayoutTest.NEON_TILE, NeonLayout.class, new PhotoEditorEditorActivity[1]);
            ImageView cover = neon.findViewById(ViewIdResources.imageViewCover);
            // The cover image being set marks that the cut-out is ready; the list is used only
            // after that.
            PhotoFlow.waitUntil(() -> cover.getDrawable() != null);

            RecyclerView list = neon.findViewById(ViewIdResources.recyclerView);
            PhotoFlow.layOut(list, 300, 56);
            // Picking item 0 must fill both ring layers, as the two asserts below require.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            ImageView back = neon.findViewById(ViewIdResources.imageViewBack);
            ImageView front = neon.findViewById(ViewIdResources.imageViewFont);
            assertNotNull(back.getDrawable());
            assertNotNull(front.getDrawable());

            neon.findViewById(ViewIdResources.imageViewSaveNeon).performClick();
            PhotoFlow.waitUntil(neon::isFinishing);
            Bitmap result = BitmapHolder.bitmap;
            // Probe offsets scale with the shorter side. For a 256 px square, cx - 104 gives x =
            // 24, near the left edge.
            int s = Math.min(result.getWidth(), result.getHeight());
            int cx = result.getWidth() / 2, cy = result.getHeight() / 2;
            assertEquals(WingLayoutTest.FIGURE, result.getPixel(cx, cy));
            // The front ring's half crosses the left of the picture: its cyan is on top there.
            int ring = result.getPixel(cx - (int) (s * (128 - 24) / 256f), cy);
            // Blue above 200 with red below 80 accepts any strong cyan shade rather than one exact
            // colour.
            assertTrue(Integer.toHexString(ring), (ring & 0xFF) > 200 && ((ring >> 16) & 0xFF) < 80);
        }
    }
}
