/*
 * Checks that the editor keeps the photo it is handed and starts no other screen. It is opened
 * once from the plain editor tile through the picker, and once built directly from an intent
 * carrying a file path and a module name. Each test compares the size or a pixel of
 * getCurrentBitmap with the flat colour written in.
 */
package uk.co.peldaria.photo.camera.pics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import effects.EffectType;
import uk.co.peldaria.photo.camera.pics.testing.PhotoFlow;
import uk.co.peldaria.photo.camera.pics.testing.TestMediaStore;

/**
 * Native graphics mode makes getPixel return the real colours of the decoded photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorEditorActivityTest {

    @Test
    public void plainEditorTileOpensTheEditorWithThePickedPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF2060C0);
        TestMediaStore.install().addPhoto(photo, "blue");
        PhotoEditorEditorActivity editor = PhotoFlow.editorFromHomeTile(0);
        // The width must still be 120 and centre pixel (60,40) the original colour.
        assertEquals(120, editor.getCurrentBitmap().getWidth());
        assertEquals(0xFF2060C0, editor.getCurrentBitmap().getPixel(60, 40));
        // No activity was started afterwards, so the editor did not pass the photo on to another
        // tool.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void cameraResultOrAnEffectWithoutAScreenLeavesThePhotoInTheEditor() throws Exception {
        // The camera tile hands over a file path; STYLE_MAKER has no screen in the app.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        Bitmap photo = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF10A010);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // PNG is lossless, so the pixel read back later matches 0xFF10A010 exactly.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> selected = new ArrayList<>();
        selected.add(shot.getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorEditorActivity.class);
        // SELECTED_PHOTOS takes a list of absolute file paths, here just one.
        intent.putExtra("SELECTED_PHOTOS", selected);
        intent.putExtra("KEY_MODULE_NAME", EffectType.STYLE_MAKER);
        PhotoEditorEditorActivity editor = Robolectric.buildActivity(PhotoEditorEditorActivity.class, intent).setup().get();
        // (25,20) is the centre of the 50x40 shot.
        assertEquals(0xFF10A010, editor.getCurrentBitmap().getPixel(25, 20));
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
