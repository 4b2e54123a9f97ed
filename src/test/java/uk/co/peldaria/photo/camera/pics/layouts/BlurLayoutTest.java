/*
 * Covers the blur screen and holds the path helpers that the other layout tests share. openEffect
 * goes from a home tile through the picker to the editor and follows whatever screen the editor
 * starts. toView maps image coordinates through the view's image matrix, so strokes land on known
 * pixels, and gray reads one channel of a colour. The first test blurs a checkerboard, restores
 * one row with the brush, saves through the editor and checks the new media-store row; the second
 * checks the brush size after a pinch.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.widget.ImageView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import app.imaging.BitmapHolder;
import app.resources4.ViewIdResources;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorEditorActivity;
import uk.co.peldaria.photo.camera.pics.polishing.PolishBlurView;
import uk.co.peldaria.photo.camera.pics.testing.PhotoFlow;
import uk.co.peldaria.photo.camera.pics.testing.TestMediaStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurLayoutTest {

    /**
     * Home tile indices as PhotoFlow.editorFromHomeTile takes them; SPLASH_TILE is used by
     * SplashLayoutTest.
     */
    static final int BLUR_TILE = 16, SPLASH_TILE = 20;

    /** Home → the tile → picker → tap the newest photo → editor → the effect screen it starts (after its pack, if any). */
    static <T extends android.app.Activity> T openEffect(int tile, Class<T> screen, PhotoEditorEditorActivity[] editorOut) {
        // The return value is already the effect screen, so editorOut hands the editor back to the
        // caller. Callers need it to return a result into the editor or to save from it.
        PhotoEditorEditorActivity editor = PhotoFlow.editorFromHomeTile(tile);
        editorOut[0] = editor;
        // The editor may start the effect screen only after earlier work, such as a pack download,
        // so this waits until a started intent is queued. peek leaves that intent in the queue for
        // followStarted to take.
        PhotoFlow.waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        return PhotoFlow.followStarted(editor, screen);
    }

    /** A point of the image (bitmap coordinates) in the view's coordinates. */
    static float[] toView(ImageView v, float x, float y) {
        float[] p = {x, y};
        Matrix m = v.getImageMatrix();
        // mapPoints writes the mapped coordinates back into p. For example, with a scale of 2 and
        // no translation, the bitmap point (20, 200) becomes (40, 400).
        m.mapPoints(p);
        return p;
    }

    static int gray(int c) {
        // Takes only the red byte. Black, white and the grays blurred from them have close
        // channels, so one channel stands for the gray level.
        return ((c >> 16) & 0xFF);
    }

    @Test
    public void blurTileBlursThePhotoRestoresWhereBrushedAndSavesTheResult() throws Exception {
        // Reports external storage as mounted for the editor's save at the end of the test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestMediaStore store = TestMediaStore.install();
        // A sharp checkerboard, so blurring turns its black and white into gray while the restored
        // row keeps them.
        Bitmap photo = PhotoFlow.checkerboard(400, 400, 20);
        store.addPhoto(photo, "photo1");

        PhotoEditorEditorActivity[] editor = new PhotoEditorEditorActivity[1];
        BlurLayout blur = openEffect(BLUR_TILE, BlurLayout.class, editor);
        PolishBlurView view = blur.findViewById(ViewIdResources.drawingImageView);
        assertTrue(view.getWidth() > 0);

        // Restore mode, then one stroke across the middle row of the image. The view takes the
        // touch 3 px per blur step above the finger, so the finger goes that much lower.
        blur.findViewById(ViewIdResources.relativeLayoutEraser).performClick();
        // For example, progress 10 gives a 30 px offset, which is added to each y of the stroke.
        float offset = BlurLayout.blurSeekBar.getProgress() * 3.0f;
        // x 20 to 380 on row 200 stays inside the 400 px photo and spans almost its whole width.
        float[] a = toView(view, 20, 200);
        float[] b = toView(view, 380, 200);
        PhotoFlow.stroke(view, a[0], a[1] + offset, (a[0] + b[0]) / 2, a[1] + offset, b[0], b[1] + offset);

        blur.findViewById(ViewIdResources.imageViewSaveBlur).performClick();
        assertTrue(blur.isFinishing());
        // Hands the blur screen's result to the editor as if the screen had finished; the editor's
        // current bitmap must then be the one the blur screen put in BitmapHolder.
        PhotoFlow.returnResult(editor[0], blur);
        assertEquals(BitmapHolder.bitmap, editor[0].getCurrentBitmap());

        editor[0].findViewById(ViewIdResources.save_image_btn).performClick();
        // The photo added above is row 0, so the editor's save is the second row, which is read
        // back at index 1.
        assertEquals(2, store.rows.size());
        Bitmap saved = TestMediaStore.read(store.rows.get(1));
        assertNotNull(saved);
        // The saved image is the photo as the editor shows it (scaled to the screen).
        float scale = saved.getWidth() / 400f;
        // The photo is square, so the saved image must be square as well, allowing 2 px for
        // rounding.
        assertEquals(saved.getWidth(), saved.getHeight(), 2);
        // Far from the stroke the photo is blurred: black and white squares turn gray.
        int far = gray(saved.getPixel(Math.round(210 * scale), Math.round(30 * scale)));
        // Unblurred black or white would give 0 or 255, so a value strictly between 60 and 200
        // shows averaging.
        assertTrue("blurred " + far, far > 60 && far < 200);
        // On the stroke the sharp photo is back.
        assertEquals(gray(photo.getPixel(210, 210)), gray(saved.getPixel(Math.round(210 * scale), Math.round(210 * scale))), 40);
        assertEquals(gray(photo.getPixel(190, 210)), gray(saved.getPixel(Math.round(190 * scale), Math.round(210 * scale))), 40);
    }

    @Test
    public void brushSizeAfterAPinchFollowsTheSizeRule() throws Exception {
        TestMediaStore.install().addPhoto(PhotoFlow.checkerboard(200, 200, 8), "photo1");
        BlurLayout blur = openEffect(BLUR_TILE, BlurLayout.class, new PhotoEditorEditorActivity[1]);
        PolishBlurView view = blur.findViewById(ViewIdResources.drawingImageView);
        // Progress 40 gives 50 at zoom 1, that is 40 + 10.
        BlurLayout.sizeSeekBar.setProgress(40);
        assertEquals(50f, view.strokeSize, 0.001f);

        blur.findViewById(ViewIdResources.imageViewZoom).performClick();
        PhotoFlow.pinch(view, view.getWidth() / 2f, view.getHeight() / 2f, 190, 300);
        // Requires a real zoom, so the size check below cannot pass at zoom 1 by chance.
        assertTrue("zoom " + view.zoom, view.zoom > 1.2f);
        // Same rule as the slider: (progress + 10) / zoom.
        assertEquals(50f / view.zoom, view.strokeSize, 0.001f);
    }
}
