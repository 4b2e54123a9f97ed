/*
 * Drives the photo editor end to end under Robolectric. Each test puts a made-up photo into the
 * installed test media store, opens the editor from a home tile and works one tool through its
 * views. It then taps save and checks pixels of the newest saved image. Photos are flat colours or
 * stripes, so a few pixel reads show whether a tool painted, moved, cropped, framed or mirrored
 * what it should. The save helper always reads the last media-store row, so several saves in one
 * test each see their own result, in order.
 */
package uk.co.peldaria.photo.camera.pics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.canhub.cropper.CropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;


import app.brush.BrushDrawingView;
import app.util.ColorPalette;
import app.filter.FilterView;
import app.resources4.ViewIdResources;
import uk.co.peldaria.photo.camera.pics.polishing.PolishView;
import uk.co.peldaria.photo.camera.pics.testing.PackServer;
import uk.co.peldaria.photo.camera.pics.testing.PhotoFlow;
import uk.co.peldaria.photo.camera.pics.testing.TestMediaStore;

/**
 * Native graphics mode makes Bitmap pixels that are set, drawn and read back real, which every
 * pixel assertion here depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {
    /**
     * A new store is installed before every test; addPhoto feeds the picker, and every save
     * appends one entry to its rows list.
     */
    private TestMediaStore store;

    @Before
    public void setUp() {
        // External storage is reported as mounted before the store is installed, for every test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        store = TestMediaStore.install();
    }

    /**
     * Home-screen tile positions handed to PhotoFlow.editorFromHomeTile; EDITOR_TILE opens the
     * plain editor.
     */
    static final int EDITOR_TILE = 0, MIRROR_TILE = 11, MAGIC_TILE = 17;

    private PhotoEditorEditorActivity openEditor(int tile) throws Exception {
        // The default photo is 200x200 opaque white, so any painted, filtered or framed pixel
        // differs from the 0xFFFFFFFF background the tests compare against.
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFFFFFFFF);
        return openEditor(tile, photo);
    }

    /** The photo in the media store, then home → the tile → the picker → the editor. */
    private PhotoEditorEditorActivity openEditor(int tile, Bitmap photo) throws Exception {
        store.addPhoto(photo, "photo");
        PhotoEditorEditorActivity editor = PhotoFlow.editorFromHomeTile(tile);
        PhotoFlow.idle();
        return editor;
    }

    private Bitmap save(PhotoEditorEditorActivity editor) {
        editor.findViewById(ViewIdResources.save_image_btn).performClick();
        // Index size()-1 is the newest row, so a second save in the same test reads its own image,
        // not the first one.
        return TestMediaStore.read(store.rows.get(store.rows.size() - 1));
    }

    @Test
    public void aBrushStrokePaintsWhatItCoversAndUndoRestoresIt() throws Exception {
        PhotoEditorEditorActivity editor = openEditor(EDITOR_TILE);
        PolishView canvas = editor.findViewById(ViewIdResources.photo_editor_view);
        // linearLayoutMagicBrush turns the brush on before any stroke is drawn.
        editor.findViewById(ViewIdResources.linearLayoutMagicBrush).performClick();
        PhotoFlow.idle();
        // Both strokes run from 20% to 80% of the canvas width along the vertical middle. On a 200
        // px canvas that is x 40 to 160 through the centre, while row 3 near the top is never
        // touched.
        float cy = canvas.getHeight() / 2f;
        PhotoFlow.stroke(canvas, canvas.getWidth() * 0.2f, cy, canvas.getWidth() * 0.8f, cy);

        // A stroke drawn after an undo leaves redo nothing to bring back.
        editor.findViewById(ViewIdResources.image_view_undo).performClick();
        PhotoFlow.stroke(canvas, canvas.getWidth() * 0.2f, cy, canvas.getWidth() * 0.8f, cy);
        editor.findViewById(ViewIdResources.image_view_redo).performClick();
        // The count is 1, not 2: the undone first stroke is gone once the second is drawn, and
        // redo has nothing to add.
        assertEquals(1, canvas.getBrushDrawingView().getStrokes().size());

        Bitmap painted = save(editor);
        int mid = painted.getPixel(painted.getWidth() / 2, painted.getHeight() / 2);
        // The hex-string message shows the actual colour if the centre pixel is not BRUSH_COLOR.
        assertEquals(Integer.toHexString(mid), PhotoEditorEditorActivity.BRUSH_COLOR, mid);
        // Point (width/2, 3) lies far above the stroke's line, so it must still be the white
        // background.
        assertEquals(0xFFFFFFFF, painted.getPixel(painted.getWidth() / 2, 3));

        // Undo removes the only stroke; the second save appends a new row, so undone is read apart
        // from painted.
        editor.findViewById(ViewIdResources.image_view_undo).performClick();
        Bitmap undone = save(editor);
        assertEquals(0xFFFFFFFF, undone.getPixel(undone.getWidth() / 2, undone.getHeight() / 2));

        editor.findViewById(ViewIdResources.image_view_redo).performClick();
        // Redo brings back the stroke undone above, giving one stroke again.
        assertEquals(1, canvas.getBrushDrawingView().getStrokes().size());
    }

    @Test
    public void aFilterChangesTheImage() throws Exception {
        PhotoEditorEditorActivity editor = openEditor(EDITOR_TILE);
        editor.findViewById(ViewIdResources.constraintLayoutFilter).performClick();
        RecyclerView filters = editor.findViewById(ViewIdResources.recycler_view_filter);
        // The list is laid out at 600x40 first, because findViewHolderForAdapterPosition finds
        // only items that have been laid out. The position comes from FilterView.FILTERS, so it
        // follows that list's order.
        PhotoFlow.layOut(filters, 600, 40);
        filters.findViewHolderForAdapterPosition(FilterView.FILTERS.indexOf("invert")).itemView.performClick();

        Bitmap saved = save(editor);
        // Inverting the white photo must give opaque black at the centre.
        assertEquals(0xFF000000, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void theMagicTileOpensTheEditorWithTheMagicBrush() throws Exception {
        PhotoEditorEditorActivity editor = openEditor(MAGIC_TILE);
        BrushDrawingView brush = ((PolishView) editor.findViewById(ViewIdResources.photo_editor_view)).getBrushDrawingView();
        // Only the magic tile was used and no brush button was tapped, yet drawing mode must
        // already be on.
        assertTrue(brush.getBrushDrawingMode());
        float cy = brush.getHeight() / 2f;
        PhotoFlow.stroke(brush, brush.getWidth() * 0.2f, cy, brush.getWidth() * 0.8f, cy);
        Bitmap saved = save(editor);
        // The stroke is a row of pink dots across the middle.
        int pink = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            if (saved.getPixel(x, saved.getHeight() / 2) == PhotoEditorEditorActivity.BRUSH_COLOR) pink++;
        }
        // More than a third of the middle row must match BRUSH_COLOR. On a 200 px row that means
        // more than 66 pixels, well under the 120 px the stroke spans, which leaves room for gaps
        // between dots.
        assertTrue("pink " + pink, pink > saved.getWidth() / 3);
    }

    @Test
    public void theMirrorTileMakesTheSavedImageSymmetric() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Three vertical stripes: red for x 0–69, green for 70–109, blue for 110–199.
        for (int y = 0; y < 200; y++)
            for (int x = 0; x < 200; x++)
                photo.setPixel(x, y, x < 70 ? 0xFFFF0000 : x < 110 ? 0xFF00FF00 : 0xFF0000FF);
        PhotoEditorEditorActivity editor = openEditor(MIRROR_TILE, photo);
        editor.findViewById(ViewIdResources.imageViewSaveMirror).performClick();
        Bitmap saved = save(editor);
        int w = saved.getWidth(), y = saved.getHeight() / 2;
        // Every seventh column of the left half is compared with its reflection w-1-x on the
        // middle row; for example, x=2 pairs with w-3.
        for (int x = 2; x < w / 2; x += 7) {
            assertEquals("x " + x, saved.getPixel(x, y), saved.getPixel(w - 1 - x, y));
        }
        // The photo's stripes are in it: it is the photo mirrored, not a plain fill.
        java.util.Set<Integer> row = new java.util.HashSet<>();
        for (int x = 0; x < w; x++) row.add(saved.getPixel(x, y));
        assertTrue(row.contains(0xFF00FF00) && row.contains(0xFF0000FF));
    }

    /** How many pixels of the box (l,t)-(r,b) have the colour. */
    private static int count(Bitmap b, int l, int t, int r, int bottom, int color) {
        int n = 0;
        // Bounds are exclusive on the right and bottom (l ≤ x < r, t ≤ y < bottom); an empty box
        // gives 0.
        for (int y = t; y < bottom; y++)
            for (int x = l; x < r; x++)
                if (b.getPixel(x, y) == color) n++;
        return n;
    }

    @Test
    public void typedTextLandsInTheMiddleOfTheSavedImageAndOneBackPlacesItOnce() throws Exception {
        PhotoEditorEditorActivity editor = openEditor(EDITOR_TILE);
        editor.findViewById(ViewIdResources.textViewFont).performClick();
        ((EditText) editor.findViewById(ViewIdResources.add_text_edit_text)).setText("HI");
        ((ViewPager) editor.findViewById(ViewIdResources.texture_carousel_picker)).setCurrentItem(2);
        // The carousel item chosen, index 2, is looked up at the same index of
        // ColorPalette.getColorHexes below to get the expected colour.
        editor.findViewById(ViewIdResources.imageViewSaveText).performClick();

        Bitmap saved = save(editor);
        int w = saved.getWidth(), h = saved.getHeight();
        int red = Color.parseColor(ColorPalette.getColorHexes().get(2));
        // More than 20 pixels of that colour must lie in the central box from w/4 to 3w/4. None
        // may lie in the top-left or bottom-right fifth of the image.
        assertTrue(count(saved, w / 4, h / 4, w * 3 / 4, h * 3 / 4, red) > 20);
        assertEquals(0, count(saved, 0, 0, w / 5, h / 5, red) + count(saved, w * 4 / 5, h * 4 / 5, w, h, red));

        // A second text closed with Back (key down and key up) is placed once: dragged away, none of it stays in the middle.
        editor.findViewById(ViewIdResources.textViewFont).performClick();
        EditText edit = editor.findViewById(ViewIdResources.add_text_edit_text);
        edit.setText("HI");
        ((ViewPager) editor.findViewById(ViewIdResources.texture_carousel_picker)).setCurrentItem(6);
        // Back goes in before the input method, as down then up; the middle-box count below would
        // catch a second copy left where the text was placed.
        edit.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        edit.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        PolishView canvas = editor.findViewById(ViewIdResources.photo_editor_view);
        RectF photo = canvas.getPhotoRect();
        // The drag runs from the photo's centre to a point w/8 and h/8 in from its top-left
        // corner. Here w and h are the first saved image's sizes, used as view offsets.
        PhotoFlow.stroke(canvas, photo.centerX(), photo.centerY(), photo.left + w / 8f, photo.top + h / 8f);
        Bitmap moved = save(editor);
        int blue = Color.parseColor(ColorPalette.getColorHexes().get(6));
        // No blue may remain in the central box, while more than 20 blue pixels must have reached
        // the top-left quarter.
        assertEquals(0, count(moved, w / 4, h / 4, w * 3 / 4, h * 3 / 4, blue));
        assertTrue(count(moved, 0, 0, w / 4, h / 4, blue) > 20);
    }

    @Test
    public void aStickerLandsWhereItIsDragged() throws Exception {
        // PackServer stays open for the whole test through try-with-resources and is closed on
        // exit, even when an assertion fails.
        try (PackServer ignored = new PackServer()) {
            PhotoEditorEditorActivity editor = openEditor(EDITOR_TILE);
            RecyclerView tools = editor.findViewById(ViewIdResources.recycler_view_tools);
            PhotoFlow.layOut(tools, 600, 56);
            // The first tool item's linear_layout_wrapper_adjust opens the sticker list. waitUntil
            // holds until that panel is visible before the pager is touched.
            tools.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIdResources.linear_layout_wrapper_adjust).performClick();
            View panel = editor.findViewById(ViewIdResources.linear_layout_wrapper_sticker_list);
            PhotoFlow.waitUntil(() -> panel.getVisibility() == View.VISIBLE);
            ViewPager pager = editor.findViewById(ViewIdResources.stickerViewpaper);
            // The pager and then its first page, a RecyclerView, are laid out so the first
            // sticker's view holder exists to be tapped.
            PhotoFlow.layOut(pager, 400, 120);
            RecyclerView page = (RecyclerView) pager.getChildAt(0);
            PhotoFlow.layOut(page, 400, 120);
            page.findViewHolderForAdapterPosition(0).itemView.performClick();

            PolishView canvas = editor.findViewById(ViewIdResources.photo_editor_view);
            RectF photo = canvas.getPhotoRect();
            // d is a quarter of the photo's width; the drag moves the sticker from the centre by d
            // to the right and d down.
            float d = photo.width() / 4;
            PhotoFlow.stroke(canvas, photo.centerX(), photo.centerY(), photo.centerX() + d, photo.centerY() + d);

            Bitmap saved = save(editor);
            // at is the drag's end in photo-local pixels: centerX-left is half the width, plus a
            // quarter, so at is 3/4 of the width (150 for a 200 px photo, wherever it sits). It is
            // used for x and y alike, which holds only for this square photo. The centre c must be
            // white again, since the sticker left it.
            int c = saved.getWidth() / 2, at = (int) (photo.centerX() - photo.left + d);
            assertEquals(0xFFE91E63, saved.getPixel(at, at));
            assertEquals(0xFFFFFFFF, saved.getPixel(c, c));
        }
    }

    @Test
    public void theFirstFrameShowsThePhotoInItsWindowOnly() throws Exception {
        try (PackServer ignored = new PackServer()) {
            PhotoEditorEditorActivity editor = openEditor(EDITOR_TILE);
            editor.findViewById(ViewIdResources.constraintLayoutFrame).performClick();
            android.view.ViewGroup panels = editor.findViewById(ViewIdResources.container);
            // Save is tapped only once the frame panel has put a child into container.
            PhotoFlow.waitUntil(() -> panels.getChildCount() > 0);
            editor.findViewById(ViewIdResources.imageViewSaveFrame).performClick();

            Bitmap saved = save(editor);
            int w = saved.getWidth(), h = saved.getHeight();
            // The mask clears the photo around the round window; the orange ring is drawn over it.
            assertEquals(0xFFFFFFFF, saved.getPixel(w / 2, h / 2));
            assertEquals(0, saved.getPixel(1, 1));
            // The ring colour must cover more than w pixels in all, for example more than 200 on a
            // 200 px wide save.
            assertTrue(count(saved, 0, 0, w, h, 0xFFFF8A65) > w);
        }
    }

    @Test
    public void cropKeepsOnlyTheChosenPart() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFFFF0000);
        // The left half stays red and the right half, x 100–199, turns blue.
        for (int y = 0; y < 200; y++) for (int x = 100; x < 200; x++) photo.setPixel(x, y, 0xFF0000FF);
        PhotoEditorEditorActivity editor = openEditor(EDITOR_TILE, photo);
        editor.findViewById(ViewIdResources.constraintLayoutRatio).performClick();
        CropImageView crop = editor.findViewById(ViewIdResources.crop_image_view);
        // The crop view is laid out at 400x300 before setCropRect is applied.
        PhotoFlow.layOut(crop, 400, 300);
        // The rectangle is in photo pixels and picks the blue half: 100 wide by 200 tall.
        crop.setCropRect(new Rect(100, 0, 200, 200));
        editor.findViewById(ViewIdResources.imageViewSaveCrop).performClick();

        Bitmap saved = save(editor);
        // The ints widen to the double overload with delta 2, so the height must be within 2 px of
        // twice the width, the 1:2 shape of the 100x200 crop.
        assertEquals(2 * saved.getWidth(), saved.getHeight(), 2);
        // Every pixel must be blue, so nothing of the red half survives.
        assertEquals(saved.getWidth() * saved.getHeight(), count(saved, 0, 0, saved.getWidth(), saved.getHeight(), 0xFF0000FF));
    }

    @Test
    public void theVerticalMirrorMakesTheSavedImageSymmetricTopToBottom() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++)
            for (int x = 0; x < 200; x++)
                photo.setPixel(x, y, y < 90 ? 0xFFFF0000 : y < 110 ? 0xFF00FF00 : 0xFF0000FF);
        PhotoEditorEditorActivity editor = openEditor(EDITOR_TILE, photo);
        // image_view_tool_v selects the top-to-bottom mirror before imageViewSaveMirror applies
        // it.
        editor.findViewById(ViewIdResources.image_view_tool_v).performClick();
        PhotoFlow.idle();
        editor.findViewById(ViewIdResources.imageViewSaveMirror).performClick();

        Bitmap saved = save(editor);
        int h = saved.getHeight(), x = saved.getWidth() / 2;
        java.util.Set<Integer> column = new java.util.HashSet<>();
        for (int y = 2; y < h / 2; y += 5) {
            // Within four rows (the halves' sizes round apart a little); blended edge rows aside.
            if (Integer.bitCount(saved.getPixel(x, y) & 0xFFFFFF) != 8) continue;
            boolean mirrored = false;
            // A match is accepted at any row within ±4 of the reflection h-1-y. Math.min keeps the
            // row in range: y=2 with d=4 gives h+1, which is clamped to h-1.
            for (int d = -4; d <= 4; d++) mirrored |= saved.getPixel(x, y) == saved.getPixel(x, Math.min(h - 1, h - 1 - y + d));
            assertTrue("y " + y, mirrored);
            column.add(saved.getPixel(x, y));
        }
        // The sampled top half must hold both green and red, so the result is the banded photo
        // mirrored, not one fill.
        assertTrue(column.toString(), column.contains(0xFF00FF00) && column.contains(0xFFFF0000));
    }
}
