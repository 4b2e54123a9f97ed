/*
 * Checks the pix-lab screen in three steps. A style chosen from the style list puts a drawable on
 * the style layer, and the first style item, "none", empties that layer's bitmap. A colour picked
 * from the colour row then tints the white layer in the saved result. The figure photo is opened
 * through the pix-lab tile while the pack server runs, and the result is read from BitmapHolder
 * once the screen finishes.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
public class PixLabLayoutTest {

    @Test
    public void pixLabTintsItsWhiteLayerAndTheNoneStyleClearsTheOverlay() throws Exception {
        try (PackServer ignored = new PackServer()) {
            PixLabLayout lab = WingLayoutTest.startFromHomeTile(WingLayoutTest.PIX_LAB_TILE, PixLabLayout.class, new PhotoEditorEditorActivity[1]);
            ImageView back = lab.findViewById(ViewIdResources.dripViewBack);
            // The back view gets the photo once loading ends; the style and colour picks come
            // after that.
            PhotoFlow.waitUntil(() -> back.getDrawable() != null);

            RecyclerView styles = lab.findViewById(ViewIdResources.recyclerViewStyle);
            PhotoFlow.layOut(styles, 300, 56);
            // Item 2 gives the overlay a real style first, so the "none" pick below has something
            // to clear.
            styles.findViewHolderForAdapterPosition(2).itemView.performClick();
            ImageView style = lab.findViewById(ViewIdResources.dripViewStyle);
            assertNotNull(style.getDrawable());
            // "none" (the first item) takes the overlay away.
            PhotoFlow.layOut(styles, 300, 56);
            styles.findViewHolderForAdapterPosition(0).itemView.performClick();
            // "none" keeps a BitmapDrawable but with a null bitmap. The cast throws if the
            // drawable is of another type, and the call throws if there is no drawable at all.
            assertNull(((BitmapDrawable) style.getDrawable()).getBitmap());

            RecyclerView colors = lab.findViewById(ViewIdResources.recyclerViewColor);
            PhotoFlow.layOut(colors, 600, 40);
            colors.findViewHolderForAdapterPosition(2).itemView.performClick();
            // The pix-lab screen saves through the button whose id is named for splash.
            lab.findViewById(ViewIdResources.imageViewSaveSplash).performClick();
            PhotoFlow.waitUntil(lab::isFinishing);
            Bitmap result = BitmapHolder.bitmap;
            assertNotNull(result);
            // The white layer (a band with drops), tinted with the chosen colour, over the photo, which shows below it.
            assertEquals(0xFFF44336, result.getPixel(result.getWidth() / 2, result.getHeight() / 10));
            // The centre lies below the band, where the figure still shows unchanged.
            assertEquals(WingLayoutTest.FIGURE, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        }
    }
}
