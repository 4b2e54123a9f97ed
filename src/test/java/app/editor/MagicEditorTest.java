/*
 * Tests MagicEditor on a real PolishView holding a 100×50 photo laid out at 300×300. One test
 * checks that saving crops to the photo's area only while the primary option is on. The other
 * checks that undo and redo move brush strokes between stacks, as reported through EditorListener.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.brush.BrushMode;
import app.listener.EditorListener;
import uk.co.peldaria.photo.camera.pics.polishing.PolishView;
import uk.co.peldaria.photo.camera.pics.testing.PhotoFlow;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicEditorTest {

    /**
     * Builds a started Activity, fills it with a PolishView showing a solid 100×50 photo and lays
     * the view out at 300×300.
     */
    private PolishView canvas() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PolishView view = new PolishView(activity, null);
        activity.setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bitmap photo = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF336699);
        view.setSourceBitmap(photo);
        PhotoFlow.layOut(view, 300, 300);
        return view;
    }

    @Test
    public void saveCropsToThePhotoOnlyWhenThePrimaryOptionIsOn() {
        PolishView view = canvas();
        MagicEditor editor = new MagicEditor.EditorBuilder(view.getContext(), view).build();
        Bitmap[] out = new Bitmap[1];
        // out[0] is read straight after, so the test relies on save calling back before returning.
        editor.save(b -> out[0] = b);
        // The 2:1 photo fitted to the 300-wide view is 300×150, so the default save crops to that;
        // the delta of 1 allows rounding.
        assertEquals(300, out[0].getWidth());
        assertEquals(150, out[0].getHeight(), 1);

        SaveOptions.SaveOptionsBuilder whole = new SaveOptions.SaveOptionsBuilder();
        // With the primary option off, the whole 300×300 view is saved.
        whole.primaryEnabled = false;
        editor.saveBitmap(whole.build(), b -> out[0] = b);
        assertEquals(300, out[0].getHeight());
    }

    @Test
    public void undoAndRedoMoveStrokesBetweenTheStacks() {
        PolishView view = canvas();
        MagicEditor editor = new MagicEditor.EditorBuilder(view.getContext(), view).build();
        List<String> events = new ArrayList<>();
        editor.setListener(new EditorListener() {
            public void onStartViewChange(BrushMode mode) { }
            public void onStopViewChange(BrushMode mode) { }
            public void onAddView(BrushMode mode, int count) { events.add("add " + count); }
            public void onRemoveView(int count) { }
            public void onRemoveView(BrushMode mode, int count) { events.add("remove " + count); }
        });
        editor.setDrawingMode(true);
        PhotoFlow.layOut(view, 300, 300);
        // Each stroke reports the stroke count after adding it, giving "add 1" and then "add 2".
        PhotoFlow.stroke(view.getBrushDrawingView(), 10, 10, 50, 50);
        PhotoFlow.stroke(view.getBrushDrawingView(), 60, 60, 90, 90);
        // Each undo reports the strokes left: 1, then 0.
        editor.undo();
        editor.undo();
        editor.undo();
        // Redo brings one stroke back, reported as "add 1", leaving one stroke on the brush view.
        editor.redo();
        // The third undo finds no stroke and reports nothing.
        assertEquals(List.of("add 1", "add 2", "remove 1", "remove 0", "add 1"), events);
        assertTrue(view.getBrushDrawingView().getStrokes().size() == 1);
    }
}
