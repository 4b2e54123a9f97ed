/*
 * Checks the splash screen, where the photo is shown gray except where a brush restores its
 * colour. setUp puts one plain red 300 by 300 photo into a test media store before every test. The
 * tests reach the screen through BlurLayoutTest.openEffect with the splash tile, and the shared
 * array receives the editor that started it. The tests cover brushed colour in the saved image,
 * undo through picked colours, the brush size rule, and closing when no picture is left.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import app.imaging.BitmapHolder;
import app.resources4.ViewIdResources;
import effects.EffectType;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorEditorActivity;
import uk.co.peldaria.photo.camera.pics.polishing.PolishSplashView;
import uk.co.peldaria.photo.camera.pics.testing.PhotoFlow;
import uk.co.peldaria.photo.camera.pics.testing.TestMediaStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashLayoutTest {
    private TestMediaStore store;
    /**
     * A field, so that each test passes the same array to openEffect and reads the editor back
     * from it.
     */
    private final PhotoEditorEditorActivity[] editor = new PhotoEditorEditorActivity[1];

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        store = TestMediaStore.install();
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Strong red with low green and blue, so brushed pixels fail isGray while the gray version
        // of the photo passes.
        photo.eraseColor(0xFFE02020);
        store.addPhoto(photo, "red");
    }

    private static boolean isGray(int c) {
        int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
        // The three channels must lie within 11 of each other. 0xFF808080 passes; 0xFFE02020
        // fails, since r - g = 224 - 32 = 192.
        return Math.abs(r - g) < 12 && Math.abs(g - b) < 12;
    }

    @Test
    public void splashTileShowsColourOnlyWhereBrushed() throws Exception {
        SplashLayout splash = BlurLayoutTest.openEffect(BlurLayoutTest.SPLASH_TILE, SplashLayout.class, editor);
        PolishSplashView view = splash.findViewById(ViewIdResources.drawingImageView);
        float[] a = BlurLayoutTest.toView(view, 20, 150);
        float[] b = BlurLayoutTest.toView(view, 280, 150);
        // One stroke along row 150, the photo's middle, from x = 20 to x = 280.
        PhotoFlow.stroke(view, a[0], a[1], b[0], b[1]);

        splash.findViewById(ViewIdResources.imageViewSaveSplash).performClick();
        // Returns the splash result to the editor before saving, so the editor saves the brushed
        // picture.
        PhotoFlow.returnResult(editor[0], splash);
        editor[0].findViewById(ViewIdResources.save_image_btn).performClick();
        // Row 0 is the photo added in setUp, and row 1 is what the editor saved.
        Bitmap saved = TestMediaStore.read(store.rows.get(1));

        float scale = saved.getWidth() / 300f;
        int brushed = saved.getPixel(Math.round(150 * scale), Math.round(150 * scale));
        // Red above 150 with green below 90 shows the colour came back where the brush passed; the
        // source pixel has red 224 and green 32.
        assertTrue(Integer.toHexString(brushed), ((brushed >> 16) & 0xFF) > 150 && ((brushed >> 8) & 0xFF) < 90);
        // These points are 130 rows above and below the stroke, so both must stay gray.
        assertTrue(isGray(saved.getPixel(Math.round(150 * scale), Math.round(20 * scale))));
        assertTrue(isGray(saved.getPixel(Math.round(150 * scale), Math.round(280 * scale))));
    }

    @Test
    public void undoStepsBackThroughThePickedColours() {
        SplashLayout splash = BlurLayoutTest.openEffect(BlurLayoutTest.SPLASH_TILE, SplashLayout.class, editor);
        RecyclerView colors = splash.findViewById(ViewIdResources.recyclerViewColor);
        // Lays the list out before each click so the children exist; getChildAt counts laid-out
        // children, not adapter positions.
        PhotoFlow.layOut(colors, 600, 48);
        colors.getChildAt(2).performClick();
        PhotoFlow.layOut(colors, 600, 48);
        colors.getChildAt(3).performClick();
        PolishSplashView view = splash.findViewById(ViewIdResources.drawingImageView);

        splash.findViewById(ViewIdResources.imageViewUndo).performClick();
        // One undo goes back to the colour picked first, the child at index 2.
        assertEquals(0xFFF44336, view.selectedColor);
        splash.findViewById(ViewIdResources.imageViewUndo).performClick();
        // A second undo leaves -1, the value held before any colour was picked.
        assertEquals(-1, view.selectedColor);
    }

    @Test
    public void brushSizeFollowsTheSliderOverZoom() {
        SplashLayout splash = BlurLayoutTest.openEffect(BlurLayoutTest.SPLASH_TILE, SplashLayout.class, editor);
        PolishSplashView view = splash.findViewById(ViewIdResources.drawingImageView);
        SeekBar size = splash.findViewById(ViewIdResources.seekBarSize);
        // Zoom is set directly on the view before the slider moves, so the size is worked out at
        // zoom 2.
        view.zoomScale = 2f;
        size.setProgress(50);
        // (50 + 10) / 2 = 30, the same progress-over-zoom rule as on the blur screen.
        assertEquals(30f, view.brushSize, 0.001f);
        // Fit goes back to zoom 1: the same slider gives 60.
        splash.findViewById(ViewIdResources.imageViewFit).performClick();
        // Fit resets the zoom to 1, so the same progress 50 gives 50 + 10 = 60.
        assertEquals(60f, view.brushSize, 0.001f);
    }

    @Test
    public void splashWithNoPictureLeftClosesInsteadOfCrashing() {
        // As after the process was restarted on this screen: neither the holder nor the screen has a picture.
        BitmapHolder.bitmap = null;
        // Both static references are cleared; if either were left, the screen could still find a
        // picture.
        SplashLayout.originalBitmap = null;
        // Only create runs, so the screen must decide to finish inside onCreate itself.
        assertTrue(Robolectric.buildActivity(SplashLayout.class).create().get().isFinishing());
    }
}
