/*
 * Holds the figure fixture that the pack-based layout tests share, and checks the wings screen.
 * figureInStore draws a dark red oval on a light-blue square and adds it to a test media store;
 * startFromHomeTile adds that photo and then follows the tile to the effect screen through
 * BlurLayoutTest.openEffect. The wing tests run inside a PackServer and wait for both the cut-out
 * bitmap and the cover image before acting. They check the wing behind the figure, erasing through
 * StickerEraseActivity and undoing that erase, and the opacity bar.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.imaging.BitmapHolder;
import app.resources4.ViewIdResources;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorEditorActivity;
import eraser.EraseView;
import uk.co.peldaria.photo.camera.pics.erasers.StickerEraseActivity;
import uk.co.peldaria.photo.camera.pics.testing.PackServer;
import uk.co.peldaria.photo.camera.pics.testing.PhotoFlow;
import uk.co.peldaria.photo.camera.pics.testing.TestMediaStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WingLayoutTest {
    /**
     * Pixel probes in all the layout tests compare against FIGURE exactly, so the cut-out must
     * keep the figure's colour unchanged.
     */
    static final int GROUND = 0xFF90CAF9;
    static final int FIGURE = 0xFF8B1A1A;

    /**
     * Home tile indices as editorFromHomeTile takes them, one for each pack-based effect.
     */
    static final int NEON_TILE = 6, PIX_LAB_TILE = 8, WINGS_TILE = 12, DRIP_TILE = 13, ART_TILE = 19;

    /** A dark red figure standing on a plain light-blue ground, put into the media store. */
    static void figureInStore() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GROUND);
        Paint p = new Paint();
        p.setColor(FIGURE);
        // The oval spans x 105 to 195 and y 60 to 240. The centre (150, 150) is therefore figure,
        // while points near the top edge, such as y = 3, and points left of x = 105 are ground.
        new Canvas(photo).drawOval(new RectF(105, 60, 195, 240), p);
        TestMediaStore.install().addPhoto(photo, "figure");
    }

    /** The figure's photo, then the home tile, the picker and the editor, which downloads the effect's pack, then starts its screen. */
    static <T extends android.app.Activity> T startFromHomeTile(int tile, Class<T> screen, PhotoEditorEditorActivity[] editorOut) throws Exception {
        figureInStore();
        // Callers open a PackServer first, because the editor downloads the effect's pack along
        // this path.
        return BlurLayoutTest.openEffect(tile, screen, editorOut);
    }

    @Test
    public void wingsGoBehindTheCutOutFigure() throws Exception {
        try (PackServer ignored = new PackServer()) {
            PhotoEditorEditorActivity[] editor = new PhotoEditorEditorActivity[1];
            WingLayout wings = startFromHomeTile(WINGS_TILE, WingLayout.class, editor);
            // Both the cut-out bitmap and the cover image must be ready; picking a wing earlier
            // could act on a missing cut-out.
            PhotoFlow.waitUntil(() -> wings.wingBitmap != null && wings.coverView.getDrawable() != null);

            RecyclerView list = wings.findViewById(ViewIdResources.recyclerViewWings);
            PhotoFlow.layOut(list, 300, 56);
            // The wings list must hold exactly three items.
            assertEquals(3, list.getAdapter().getItemCount());
            // Position 1 is the wing that puts white at the probe point used below.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();

            wings.findViewById(ViewIdResources.imageViewSaveWings).performClick();
            PhotoFlow.waitUntil(wings::isFinishing);
            Bitmap result = BitmapHolder.bitmap;
            assertNotNull(result);
            // Only the width is read: the probes use it for both axes and treat the result as
            // square, like the 300 px photo.
            int s = result.getWidth();
            // The figure, cut out, is on top; beside it the white wing covers the ground.
            assertEquals(Integer.toHexString(result.getPixel(s / 2, s / 2)), FIGURE, result.getPixel(s / 2, s / 2));
            // x = 0.2 s lies left of the oval, which starts at 105 / 300 = 0.35 s, so white there
            // is wing over the ground.
            assertEquals(0xFFFFFFFF, result.getPixel((int) (s * 0.2f), s / 2));
            // Near the top edge, neither the figure nor the wing covers the ground.
            assertEquals(GROUND, result.getPixel(s / 2, 3));

            PhotoFlow.returnResult(editor[0], wings);
            // Compares identity, not equality: the editor must keep the very bitmap that the wings
            // screen saved.
            assertTrue(editor[0].getCurrentBitmap() == result);
        }
    }

    @Test
    public void theEraserRemovesWhatWasErasedFromTheCutOut() throws Exception {
        try (PackServer ignored = new PackServer()) {
            WingLayout wings = startFromHomeTile(WINGS_TILE, WingLayout.class, new PhotoEditorEditorActivity[1]);
            PhotoFlow.waitUntil(() -> wings.wingBitmap != null && wings.coverView.getDrawable() != null);
            // The probes use the cut-out's own width and height, so they still hit its middle if
            // its size differs from the photo's 300 px.
            int w = wings.wingBitmap.getWidth(), h = wings.wingBitmap.getHeight();
            // Before any erasing, the cut-out's centre is the figure colour.
            assertEquals(FIGURE, wings.wingBitmap.getPixel(w / 2, h / 2));

            StickerEraseActivity eraser = eraseAcrossTheMiddle(wings);
            eraser.findViewById(ViewIdResources.save_image_btn).performClick();
            // The screen must already be finishing straight after the click, with no wait.
            assertTrue(eraser.isFinishing());

            // Hands the eraser's result back to the wings screen, which replaces its cut-out.
            PhotoFlow.returnResult(wings, eraser);
            Bitmap cut = wings.wingBitmap;
            // After the eraser returns, the cut-out is the same object as WingLayout.sharedBitmap.
            assertTrue(cut == WingLayout.sharedBitmap);
            // Alpha 0 at the centre shows that the stroke erased it.
            assertEquals(0, cut.getPixel(w / 2, h / 2) >>> 24);
            // A quarter of the way down is y = 75 of 300, inside the oval's 60 to 240 but away
            // from the middle stroke, so the figure remains there.
            assertEquals(FIGURE, cut.getPixel(w / 2, (int) (h * 0.25f)));
        }
    }

    /** Opens the eraser from the wings screen and erases one stroke across the middle. */
    static StickerEraseActivity eraseAcrossTheMiddle(WingLayout wings) {
        wings.findViewById(ViewIdResources.image_view_eraser).performClick();
        StickerEraseActivity eraser = PhotoFlow.followStarted(wings, StickerEraseActivity.class);
        // Waits until eraseView is assigned; the lines below would throw on null if they used it
        // earlier.
        PhotoFlow.waitUntil(() -> eraser.eraseView != null);
        // Switches to eraser mode before stroking; the idle lets the work from that click
        // complete.
        eraser.findViewById(ViewIdResources.relativeLayoutEraser).performClick();
        PhotoFlow.idle();
        EraseView view = eraser.eraseView;
        // A stroke across the middle; the brush works `offset` pixels above the finger.
        float cy = view.getHeight() / 2f + view.getOffset();
        // A horizontal stroke from 30% to 70% of the width, passing through the centre.
        PhotoFlow.stroke(view, view.getWidth() * 0.3f, cy, view.getWidth() * 0.7f, cy);
        return eraser;
    }

    @Test
    public void undoInTheEraserBringsTheErasedStrokeBack() throws Exception {
        try (PackServer ignored = new PackServer()) {
            WingLayout wings = startFromHomeTile(WINGS_TILE, WingLayout.class, new PhotoEditorEditorActivity[1]);
            PhotoFlow.waitUntil(() -> wings.wingBitmap != null && wings.coverView.getDrawable() != null);
            int w = wings.wingBitmap.getWidth(), h = wings.wingBitmap.getHeight();
            StickerEraseActivity eraser = eraseAcrossTheMiddle(wings);
            android.view.View undo = eraser.findViewById(ViewIdResources.imageViewUndo);
            // Undo becomes enabled once the stroke exists; the wait below treats it turning
            // disabled as the sign that the one stroke has been undone.
            assertTrue(undo.isEnabled());
            undo.performClick();
            PhotoFlow.waitUntil(() -> !undo.isEnabled());
            eraser.findViewById(ViewIdResources.save_image_btn).performClick();

            PhotoFlow.returnResult(wings, eraser);
            // With the stroke undone, saving returns a cut-out with nothing erased, so the centre
            // is the figure again.
            assertEquals(FIGURE, wings.wingBitmap.getPixel(w / 2, h / 2));
        }
    }

    @Test
    public void theOpacityBarFadesTheWingInTheResult() throws Exception {
        try (PackServer ignored = new PackServer()) {
            WingLayout wings = startFromHomeTile(WINGS_TILE, WingLayout.class, new PhotoEditorEditorActivity[1]);
            PhotoFlow.waitUntil(() -> wings.wingBitmap != null && wings.coverView.getDrawable() != null);
            RecyclerView list = wings.findViewById(ViewIdResources.recyclerViewWings);
            PhotoFlow.layOut(list, 300, 56);
            // Wing 1 is the white wing that the probe below expects.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            ((android.widget.SeekBar) wings.findViewById(ViewIdResources.seekbarOpacity)).setProgress(50);

            wings.findViewById(ViewIdResources.imageViewSaveWings).performClick();
            PhotoFlow.waitUntil(wings::isFinishing);
            Bitmap result = BitmapHolder.bitmap;
            int s = result.getWidth();
            // Half-opaque white over the light-blue ground: between the two in each channel.
            int red = (result.getPixel((int) (s * 0.2f), s / 2) >> 16) & 0xFF;
            // A red above 0x90, the ground's red, and below 0xFF, opaque white's red, shows the
            // wing blended at partial opacity after the bar was set to 50.
            assertTrue(Integer.toHexString(result.getPixel((int) (s * 0.2f), s / 2)), red > 0x90 && red < 0xFF);
        }
    }
}
