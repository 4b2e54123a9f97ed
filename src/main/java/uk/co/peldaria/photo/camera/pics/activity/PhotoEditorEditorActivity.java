package uk.co.peldaria.photo.camera.pics.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.imaging.BitmapHolder;
import app.imaging.ImageFileUtils;
import app.imaging.ImageSaver;
import app.resources4.LayoutResources;
import app.resources4.StringResources;
import app.resources4.ViewIdResources;
import effects.EffectType;
import uk.co.peldaria.photo.camera.pics.layouts.BlurLayout;
import uk.co.peldaria.photo.camera.pics.layouts.SplashLayout;

/**
 * The editor. Loads the picked photo (SELECTED_PHOTOS, from the picker or the camera tile). When an
 * EffectType came with it (KEY_MODULE_NAME), starts that effect's screen at once with the photo as
 * its input; when the screen returns RESULT_OK, shows BitmapHolder.bitmap. Save writes the shown
 * image to the gallery through ImageSaver.
 */
public class PhotoEditorEditorActivity extends BaseAdActivity {
    public static final int REQUEST_EFFECT = 1500;
    /** The largest side a loaded photo keeps. */
    static final int MAX_SIDE = 1600;

    private ImageView photoView;
    private Bitmap currentBitmap;
    private EffectType effectType;
    private File lastSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.pe_activity_editor);
        photoView = findViewById(ViewIdResources.photo_editor_view);
        findViewById(ViewIdResources.imgPhotoEditorClose).setOnClickListener(v -> finish());
        findViewById(ViewIdResources.save_image_btn).setOnClickListener(v -> saveImage());

        String first = firstSelectedPhoto();
        if (first != null) {
            currentBitmap = loadPhoto(first);
        }
        if (currentBitmap == null) {
            Toast.makeText(this, getString(StringResources.please_try_again), Toast.LENGTH_SHORT).show();
            return;
        }
        photoView.setImageBitmap(currentBitmap);
        Serializable type = getIntent().getSerializableExtra("KEY_MODULE_NAME");
        effectType = type instanceof EffectType ? (EffectType) type : null;
        if (savedInstanceState == null && effectType != null) {
            startEffect(effectType);
        }
    }

    /** SELECTED_PHOTOS comes as a list of paths or Uris (picker, camera) or as one string. */
    private String firstSelectedPhoto() {
        Bundle extras = getIntent().getExtras();
        Object value = extras == null ? null : extras.get("SELECTED_PHOTOS");
        if (value instanceof List && !((List<?>) value).isEmpty()) {
            return String.valueOf(((List<?>) value).get(0));
        } else if (value instanceof String[] && ((String[]) value).length > 0) {
            return ((String[]) value)[0];
        } else if (value instanceof String || value instanceof Uri) {
            return value.toString();
        }
        return null;
    }

    private Bitmap loadPhoto(String name) {
        Uri uri = name.contains("://") ? Uri.parse(name) : Uri.fromFile(new File(name));
        try {
            Bitmap b = ImageFileUtils.decodeSampledBitmap(this, uri, MAX_SIDE, MAX_SIDE);
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(b.getWidth(), b.getHeight()));
            if (scale < 1f) {
                b = Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * scale), Math.round(b.getHeight() * scale), true);
            }
            return b.copy(Bitmap.Config.ARGB_8888, true);
        } catch (IOException | RuntimeException e) {
            Log.e("PhotoEditor", "Cannot load " + name, e);
            return null;
        }
    }

    /**
     * Hands the photo to the effect's screen as that screen takes it, and starts it. Effects whose
     * screen is not in the app leave the photo in the editor.
     */
    void startEffect(EffectType type) {
        Class<?> screen;
        switch (type) {
            case BLURE:
                BitmapHolder.bitmap = currentBitmap;
                screen = BlurLayout.class;
                break;
            case SPLASH:
                BitmapHolder.bitmap = currentBitmap;
                screen = SplashLayout.class;
                break;
            default:
                return;
        }
        Intent intent = new Intent(this, screen);
        intent.putExtra("CONFIGURATION_KEY", getIntent().getSerializableExtra("CONFIGURATION_KEY"));
        startActivityForResult(intent, REQUEST_EFFECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EFFECT && resultCode == RESULT_OK && BitmapHolder.bitmap != null) {
            currentBitmap = BitmapHolder.bitmap;
            photoView.setImageBitmap(currentBitmap);
        }
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    /** Writes the shown image to the gallery (Pictures/PhotoEditor) as a PNG. */
    void saveImage() {
        if (currentBitmap == null) return;
        try {
            lastSaved = ImageSaver.savePng(this, currentBitmap, "photo_" + System.currentTimeMillis(), "PhotoEditor");
            Toast.makeText(this, lastSaved != null ? lastSaved.getAbsolutePath() : getString(StringResources.please_try_again), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, getString(StringResources.please_try_again), Toast.LENGTH_SHORT).show();
        }
    }
}
