/*
 * Runs two stages in one activity: a picker fed from MediaStore and then, after setContentView
 * swaps the layout, a collage editor. The picker's adapter reads photos and selected through
 * callbacks, so it sees the lists as they are when it binds, and selection changes go through
 * onPhotoClick. showCollage sets collageView and layouts, which LayoutAdapter's taps and
 * saveCollage depend on, so neither can work before Done succeeds.
 */
package uk.co.peldaria.photo.camera.pics.activity;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.imaging.ImageFileUtils;
import app.imaging.ImageSaver;
import app.imaging.LayoutCollector;
import app.resources4.LayoutResources;
import app.resources4.StringResources;
import app.resources4.ViewIdResources;
import uk.co.peldaria.photo.camera.pics.polishing.PolishGridView;
import uk.co.peldaria.photo.camera.pics.polishing.grid.PolishLayout;

/**
 * The collage: pick KEY_LIMIT_MIN_IMAGE to KEY_LIMIT_MAX_IMAGE photos (pe_activity_grid_picker),
 * then Done lays them out (pe_activity_collage) in the grids LayoutCollector gathers for that many
 * photos; Save writes the collage to the gallery through ImageSaver.
 */
public class GridPickerActivity extends BaseAdActivity {
    /** The largest side a photo keeps in the collage. */
    static final int MAX_SIDE = 1080;
    /**
     * Content Uris of every image on the device, newest first; filled once by loadPhotos.
     */
    private final List<Uri> photos = new ArrayList<>();
    /**
     * Kept in tap order, which is the order the bitmaps reach the collage.
     */
    private final ArrayList<Uri> selected = new ArrayList<>();
    private int maxCount;
    private int minCount;
    private TextView countView;
    private PolishGridView collageView;
    private List<PolishLayout> layouts = new ArrayList<>();
    private File lastSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.pe_activity_grid_picker);
        // Without these extras the picker allows 2 to 9 photos.
        maxCount = getIntent().getIntExtra("KEY_LIMIT_MAX_IMAGE", 9);
        minCount = getIntent().getIntExtra("KEY_LIMIT_MIN_IMAGE", 2);
        countView = findViewById(ViewIdResources.txtTotalImage);
        findViewById(ViewIdResources.btn_back).setOnClickListener(v -> finish());
        findViewById(ViewIdResources.textViewDone).setOnClickListener(v -> onDone());
        // Loaded before the adapter is set, so the first layout pass sees the full list.
        loadPhotos();
        RecyclerView list = findViewById(ViewIdResources.recycler_view_photos);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        // Taps pass the adapter position to onPhotoClick.
        list.setAdapter(new PhotoGridAdapter(photos::size, i -> PhotoGridAdapter.thumbnail(this, photos.get(i), null),
                i -> selected.contains(photos.get(i)), this::onPhotoClick));
        updateCount();
    }

    private void loadPhotos() {
        // Only _ID is projected, so column 0 is the id; DATE_ADDED DESC puts the newest photos
        // first.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor leaves the list empty, just as a missing permission does.
            if (c == null) return;
            while (c.moveToNext()) {
                photos.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)));
            }
        } catch (SecurityException e) {
            // No media permission: the list stays empty.
        }
    }

    private void updateCount() {
        // Shows the count against the limit, e.g. 3 selected of 9 gives "3/9".
        countView.setText(selected.size() + "/" + maxCount);
    }

    void onPhotoClick(int position) {
        Uri uri = photos.get(position);
        // Tapping a selected photo removes it; an unselected one is added only while fewer than
        // maxCount are chosen, so at 9 of 9 the tap does nothing.
        if (selected.contains(uri)) {
            selected.remove(uri);
        } else if (selected.size() < maxCount) {
            selected.add(uri);
        }
        updateCount();
    }

    /** Fewer than the least number of photos is refused with a message; else the collage opens. */
    void onDone() {
        if (selected.size() < minCount) {
            // With minCount 2 and one photo chosen, the message is formatted with 2 and the picker
            // stays.
            Toast.makeText(this, getString(StringResources.pe_picker_at_least, minCount), Toast.LENGTH_SHORT).show();
            return;
        }
        List<Bitmap> bitmaps = new ArrayList<>();
        for (Uri uri : selected) {
            try {
                bitmaps.add(ImageFileUtils.decodeSampledBitmap(this, uri, MAX_SIDE, MAX_SIDE));
            } catch (IOException e) {
                Toast.makeText(this, getString(StringResources.please_try_again), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        showCollage(bitmaps);
    }

    private void showCollage(List<Bitmap> bitmaps) {
        // Replaces the picker layout, so countView and the photo grid are no longer on screen.
        setContentView(LayoutResources.pe_activity_collage);
        collageView = findViewById(ViewIdResources.collage_view);
        // Grids are gathered for the number of decoded photos, and the first one is applied at
        // once.
        layouts = LayoutCollector.collectLayouts(bitmaps.size());
        collageView.setPhotos(bitmaps);
        collageView.setLayout(layouts.get(0));
        RecyclerView list = findViewById(ViewIdResources.recycler_view_collage);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new LayoutAdapter());
        findViewById(ViewIdResources.imageViewCloseLayer).setOnClickListener(v -> finish());
        // Saving runs through showAdThen, so an interstitial may come before saveCollage.
        findViewById(ViewIdResources.imageViewSaveLayer).setOnClickListener(v -> showAdThen(this::saveCollage));
    }

    public PolishGridView getCollageView() {
        return collageView;
    }

    /** Writes the collage, 1080 px wide, to the gallery (Pictures/Grid). */
    void saveCollage() {
        try {
            Bitmap b = ImageSaver.captureView(collageView, MAX_SIDE);
            // The time in milliseconds keeps file names apart between saves; a null result is
            // reported with the retry message.
            lastSaved = ImageSaver.savePng(this, b, "collage_" + System.currentTimeMillis(), "Grid");
            Toast.makeText(this, lastSaved != null ? lastSaved.getAbsolutePath() : getString(StringResources.please_try_again), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, getString(StringResources.please_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    /** A small picture of a grid: its cells as gray boxes. */
    static Bitmap thumbnail(PolishLayout layout, int size) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        Paint p = new Paint();
        p.setColor(Color.GRAY);
        for (int i = 0; i < layout.getAreaCount(); i++) {
            RectF r = layout.getCell(i);
            // Cell edges are fractions of the side: a cell from 0 to 0.5 across and 0 to 1 down,
            // at size 96, draws the box 2,2 to 46,94, so neighbouring cells show a 4 px white gap.
            RectF box = new RectF(r.left * size + 2, r.top * size + 2, r.right * size - 2, r.bottom * size - 2);
            c.drawRect(box, p);
        }
        return b;
    }

    class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;

            Holder(View v) {
                super(v);
                image = v.findViewById(ViewIdResources.image_view_item);
                // Reads the position when tapped, so the grid applied matches the item's current
                // place in layouts.
                v.setOnClickListener(view -> collageView.setLayout(layouts.get(getBindingAdapterPosition())));
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutResources.pe_item_collage, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Each bind draws a fresh 96 px thumbnail.
            holder.image.setImageBitmap(thumbnail(layouts.get(position), 96));
        }

        @Override
        public int getItemCount() {
            return layouts.size();
        }
    }
}
