/*
 * Checks the drip screen's result. The figure photo is opened through the drip tile with the pack
 * server running, a colour is picked from the colour row, and save hands the composed bitmap over
 * through BitmapHolder. openWithColour and save are the two steps both tests share. The second
 * test also picks a background after the colour and checks that the background, not the colour,
 * sits beside the figure.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
public class DripLayoutTest {

    @Test
    public void dripPutsTheCutOutFigureOverTheChosenColour() throws Exception {
        try (PackServer ignored = new PackServer()) {
            DripLayout drip = openWithColour();
            // The colour that openWithColour picks at position 2 of the colour row; if that row's
            // order changes, this value must follow.
            int chosen = 0xFFF44336;
            Bitmap result = save(drip);
            assertNotNull(result);
            int cx = result.getWidth() / 2, cy = result.getHeight() / 2;
            // The hex string is the failure message, so a mismatch shows the colour actually
            // found.
            assertEquals(Integer.toHexString(result.getPixel(cx, cy)), WingLayoutTest.FIGURE, result.getPixel(cx, cy));
            // The photo's ground is cut away: the chosen colour shows beside the figure.
            assertEquals(Integer.toHexString(result.getPixel(3, result.getHeight() - 3)), chosen, result.getPixel(3, result.getHeight() - 3));
        }
    }

    @Test
    public void theColouredBackgroundShowsBehindTheFigure() throws Exception {
        try (PackServer ignored = new PackServer()) {
            // A colour first: the picture chosen after it still shows.
            DripLayout drip = openWithColour();
            // Opens the background panel, whose list is used below.
            drip.findViewById(ViewIdResources.relativeLayoutBackground).performClick();
            RecyclerView backgrounds = drip.findViewById(ViewIdResources.recyclerViewBackground);
            // Lays the list out first; without a size it has no view holders, and
            // findViewHolderForAdapterPosition would return null.
            PhotoFlow.layOut(backgrounds, 300, 56);
            // Position 1 is chosen because position 0 is the "none" entry.
            backgrounds.findViewHolderForAdapterPosition(1).itemView.performClick();
            Bitmap result = save(drip);
            int cx = result.getWidth() / 2, cy = result.getHeight() / 2;
            assertEquals(WingLayoutTest.FIGURE, result.getPixel(cx, cy));
            // The pack's second background (after "none"), light yellow, beside the cut-out figure.
            assertEquals(0xFFFFF59D, result.getPixel(cx + Math.min(cx, cy) / 2, cy));
        }
    }

    /** Home's drip tile → the test's photo → the drip screen, once the figure shows, with the colour row's third colour (red) picked. */
    private static DripLayout openWithColour() throws Exception {
        // A fresh one-element array is passed because these tests never use the editor afterwards.
        DripLayout drip = WingLayoutTest.startFromHomeTile(WingLayoutTest.DRIP_TILE, DripLayout.class, new PhotoEditorEditorActivity[1]);
        ImageView figure = drip.findViewById(ViewIdResources.dripViewImage);
        // Colours are picked only once the figure image is set; an earlier pick could run before
        // the cut-out exists.
        PhotoFlow.waitUntil(() -> figure.getDrawable() != null);
        RecyclerView colors = drip.findViewById(ViewIdResources.recyclerViewColor);
        PhotoFlow.layOut(colors, 600, 40);
        colors.findViewHolderForAdapterPosition(2).itemView.performClick();
        return drip;
    }

    /** Taps save and returns the result the screen hands on. */
    private static Bitmap save(DripLayout drip) throws Exception {
        drip.findViewById(ViewIdResources.imageViewSaveDrip).performClick();
        // Waits for the screen to finish before reading the holder; reading earlier could return a
        // bitmap left there by an earlier step.
        PhotoFlow.waitUntil(drip::isFinishing);
        return BitmapHolder.bitmap;
    }
}
