/*
 * Queries MediaStore once in onCreate into photos, shows them in a three-column grid through
 * PhotoGridAdapter, and passes the chosen ones on to the editor activity. A photo is identified by
 * nameOf, and that same string is stored in selected, tested by the grid and sent as
 * SELECTED_PHOTOS, so the three must agree. openEditor finishes the picker, so going back from the
 * editor skips it.
 */
package uk.co.peldaria.photo.camera.pics.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.resources4.LayoutResources;
import app.resources4.ViewIdResources;

/**
 * Lists the device's photos (MediaStore, newest first). Started by PhotoPickerLauncher with
 * CONFIGURATION_KEY, MAX_COUNT, SHOW_CAMERA and KEY_MODULE_NAME (an EffectType). With MAX_COUNT 1 a
 * tap opens the editor at once; with more, taps select and Next opens it. The editor gets
 * SELECTED_PHOTOS (the photos' paths), CONFIGURATION_KEY and the EffectType.
 * It has no camera tile: its only caller (the home screen) passes SHOW_CAMERA false, so the
 * extra is not read.
 */
public class PhotoPickerActivity extends BaseAdActivity {
    private final List<Photo> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private TextView countView;

    static class Photo {
        final Uri uri;
        final String path;

        Photo(Uri uri, String path) {
            this.uri = uri;
            this.path = path;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.pe_activity_photo_picker);
        // A missing, zero or negative MAX_COUNT becomes 1, which is the single-tap mode.
        maxCount = Math.max(1, getIntent().getIntExtra("MAX_COUNT", 1));
        countView = findViewById(ViewIdResources.text_view_count);
        findViewById(ViewIdResources.btn_back).setOnClickListener(v -> finish());
        findViewById(ViewIdResources.tv_next).setOnClickListener(v -> {
            if (!selected.isEmpty()) openEditor(selected);
        });
        findViewById(ViewIdResources.tv_next).setVisibility(maxCount > 1 ? View.VISIBLE : View.GONE);
        loadPhotos();
        RecyclerView list = findViewById(ViewIdResources.recycler_view_photos);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter reads photos and selected through these lambdas on every bind. loadPhotos
        // has therefore already filled the list before the grid gets its adapter.
        list.setAdapter(new PhotoGridAdapter(photos::size, i -> PhotoGridAdapter.thumbnail(this, photos.get(i).uri, photos.get(i).path),
                i -> selected.contains(nameOf(photos.get(i))), this::onPhotoClick));
        updateCount();
    }

    private void loadPhotos() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        // Sorting by DATE_ADDED descending puts the newest photo at position 0. try-with-resources
        // closes the cursor even when the loop throws.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (c == null) return;
            int idCol = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            // When DATA is absent, getColumnIndex returns -1 rather than throwing. Each path then
            // stays null and nameOf falls back to the Uri string.
            int dataCol = c.getColumnIndex(MediaStore.Images.Media.DATA);
            while (c.moveToNext()) {
                // The item's content Uri is the images collection Uri with the row's _ID appended.
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(idCol));
                photos.add(new Photo(uri, dataCol >= 0 ? c.getString(dataCol) : null));
            }
        } catch (SecurityException e) {
            // No media permission: the list stays empty.
        }
    }

    /** The photo as the editor reads it: its file path where MediaStore gives one, else its Uri. */
    private static String nameOf(Photo p) {
        // Using the path when there is one makes the same photo always give the same string, so
        // contains and remove on selected match it.
        return p.path != null ? p.path : p.uri.toString();
    }

    /**
     * With maxCount above 1, a tap toggles the photo in selected. A tap that would go past
     * maxCount is ignored: with MAX_COUNT 3 and three photos chosen, a fourth stays unselected
     * until one is removed. The adapter rebinds the tapped cell itself afterwards.
     */
    void onPhotoClick(int position) {
        String name = nameOf(photos.get(position));
        if (maxCount == 1) {
            ArrayList<String> one = new ArrayList<>();
            one.add(name);
            openEditor(one);
            return;
        }
        if (selected.contains(name)) {
            selected.remove(name);
        } else if (selected.size() < maxCount) {
            selected.add(name);
        }
        updateCount();
    }

    private void updateCount() {
        if (countView != null) countView.setText(selected.size() + "/" + maxCount);
    }

    /**
     * CONFIGURATION_KEY is always copied, as a null extra when the picker got none.
     * KEY_MODULE_NAME is copied only when present.
     */
    private void openEditor(ArrayList<String> paths) {
        Intent intent = new Intent(this, PhotoEditorEditorActivity.class);
        intent.putStringArrayListExtra("SELECTED_PHOTOS", paths);
        intent.putExtra("CONFIGURATION_KEY", getIntent().getSerializableExtra("CONFIGURATION_KEY"));
        if (getIntent().hasExtra("KEY_MODULE_NAME")) {
            intent.putExtra("KEY_MODULE_NAME", getIntent().getSerializableExtra("KEY_MODULE_NAME"));
        }
        startActivity(intent);
        finish();
    }
}
