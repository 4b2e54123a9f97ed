/*
 * Lets the user combine a photo with a recolourable base layer and a style overlay inside
 * backgroundFrame, then save the combined image. The photo arrives through the static
 * sourceBitmap. After layout, applyBackground fits it to 1024×1024 bounds, builds baseBitmap from
 * the "white" entry of the "lab" list, loads a default style and shows the photo in backDripView.
 * Colour picks tint a copy of baseBitmap and the style, while list picks swap the style image.
 * Save draws backgroundFrame into BitmapHolder.bitmap and finishes with RESULT_OK.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import app.drip.DripCallback;

import common.CrashHandler;

import listeners.DripTouchListener;

import app.colorlist.ColorListAdapter;
import app.colorlist.NeonAdapter;
import app.imaging.BitmapHolder;
import app.imaging.BitmapLoader;
import app.imaging.BitmapUtils;
import app.download.ZipAssets;
import app.resources4.DrawableResIds;
import app.resources4.LayoutResources;
import app.resources4.ViewIdResources;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import uk.co.peldaria.photo.camera.pics.activity.BaseAdActivity;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorEditorActivity;
import uk.co.peldaria.photo.camera.pics.polishing.PolishDripView;
import uk.co.peldaria.photo.camera.pics.widgets.DripFrameLayout;

public class PixLabLayout extends BaseAdActivity implements DripCallback, ColorListAdapter.OnColorSelectedListener {

    /**
     * Must be set through setSourceBitmap before launch; it is read once, in applyBackground.
     */
    public static Bitmap sourceBitmap;
    /**
     * Read only when request 1024 returns RESULT_OK, where it replaces the back layer.
     */
    public static Bitmap editedBitmap;

    /**
     * The white template resized to the photo; each colour pick tints it again, so repeated picks
     * do not build on one another.
     */
    private Bitmap baseBitmap = null;
    private Bitmap overlayBitmap = null;
    private Bitmap currentBitmap = null;

    private PolishDripView colorDripView;
    private PolishDripView styleDripView;
    private PolishDripView backDripView;

    private DripFrameLayout backgroundFrame;
    private RecyclerView styleRecycler;
    private NeonAdapter styleAdapter;

    /**
     * Cleared before applyBackground runs, so only the first of the two scheduled calls does any
     * work, even when sourceBitmap is null.
     */
    private boolean firstRun = true;

    private List<String> labItems = new ArrayList<>();

    private void onSaveClicked(View view) {
        showAdThen(this::startCapture);
    }

    public static void setSourceBitmap(Bitmap bmp) {
        sourceBitmap = bmp;
    }

    static DripFrameLayout getBackgroundFrame(PixLabLayout activity) {
        return activity.backgroundFrame;
    }

    /**
     * Fits the photo, makes baseBitmap and currentBitmap from the last list path containing
     * "white", resized to the fitted photo's exact size so the layers line up, and shows the
     * default style and the photo. Without a "white" path, baseBitmap stays null.
     */
    private void applyBackground() {
        if (sourceBitmap != null) {
            Bitmap scaled = BitmapUtils.scaleToFit(sourceBitmap, 1024, 1024);

            String white = "";
            for (String path : styleAdapter.getItems()) {
                if (path.contains("white")) {
                    white = path;
                }
            }

            if (!white.isEmpty()) {
                currentBitmap = baseBitmap = Bitmap.createScaledBitmap(BitmapLoader.load(white), scaled.getWidth(), scaled.getHeight(), true);
            }

            Glide.with(this)
                    .load(DrawableResIds.pe_style_1)
                    .into(styleDripView);

            backDripView.setImageBitmap(scaled);
        }
    }

    private void applyBackgroundOnce() {
        if (firstRun) {
            firstRun = false;
            applyBackground();
        }
    }

    /**
     * Posted after a one-second delay as a second trigger for applyBackgroundOnce.
     */
    private void scheduleApply() {
        backDripView.post(this::applyBackgroundOnce);
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    private void startCapture() {
        new PixLabCaptureTask().execute();
    }

    /**
     * Hands labItems to the adapter, so labItems must already hold the zip paths, as onCreate
     * arranges.
     */
    public void setupAdapter() {
        styleAdapter = new NeonAdapter(this);
        styleAdapter.setListener(this);
        styleRecycler.setAdapter(styleAdapter);
        styleAdapter.setItems(labItems);
    }

    @Override
    public void onItemClick(View view, int position) {
        Bitmap bmp = BitmapLoader.load(styleAdapter.getItems().get(position));
        // The "none" entry clears overlayBitmap and the style shown in styleDripView.
        if (!styleAdapter.getItems().get(position).contains("none")) {
            overlayBitmap = bmp;
            styleDripView.setImageBitmap(bmp);
        } else {
            overlayBitmap = null;
            styleDripView.setImageBitmap(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edited photo replaces the back layer.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            if (editedBitmap != null) {
                backDripView.setImageBitmap(editedBitmap);

                // Reloads the entry at the adapter's selectedPosition and keeps it as
                // overlayBitmap unless it is the "none" entry.
                Bitmap bmp = BitmapLoader.load(styleAdapter.getItems().get(styleAdapter.selectedPosition));
                if (!styleAdapter.getItems().get(styleAdapter.selectedPosition).contains("none")) {
                    overlayBitmap = bmp;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.pe_layout_pixlab);

        // Sets the default handler for uncaught exceptions on every thread of the process, not
        // just this activity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        colorDripView = findViewById(ViewIdResources.dripViewColor);
        styleDripView = findViewById(ViewIdResources.dripViewStyle);
        backDripView = findViewById(ViewIdResources.dripViewBack);
        backgroundFrame = findViewById(ViewIdResources.frameLayoutBackground);

        backDripView.setOnTouchListenerCustom(new DripTouchListener());

        new Handler().postDelayed(this::scheduleApply, 1000);

        findViewById(ViewIdResources.imageViewCloseSplash).setOnClickListener(this::onCloseClicked);
        findViewById(ViewIdResources.imageViewSaveSplash).setOnClickListener(this::onSaveClicked);

        // Assigned before setupAdapter below, because the adapter receives the list object itself.
        labItems = ZipAssets.listZipPaths(this, "lab");

        RecyclerView colorRecycler = findViewById(ViewIdResources.recyclerViewColor);
        colorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorRecycler.setAdapter(new ColorListAdapter(this, this));
        colorRecycler.setVisibility(View.VISIBLE);

        styleRecycler = findViewById(ViewIdResources.recyclerViewStyle);
        styleRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        setupAdapter();

        // Runs applyBackground after the first layout pass; the delayed scheduleApply then finds
        // firstRun already false.
        backDripView.post(this::applyBackgroundOnce);
    }

    @Override
    public void onColorSelected(ColorListAdapter.ColorSelection selection) {
        // Tints baseBitmap rather than currentBitmap, then applies the same colour to the frame
        // background and as a filter on the style view.
        currentBitmap = BitmapLoader.colorize(baseBitmap, selection.color);
        colorDripView.setImageBitmap(currentBitmap);
        backgroundFrame.setBackgroundColor(selection.color);
        styleDripView.setColorFilter(selection.color);
    }

    /**
     * Draws backgroundFrame on the UI thread in onPreExecute; doInBackground only returns that
     * bitmap, and onPostExecute publishes it and finishes.
     */
    private class PixLabCaptureTask extends AsyncTask<String, Bitmap, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            captured = capture();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return captured;
        }

        private Bitmap captured;

        // The view is drawn on the UI thread, before the task goes to the background.
        private Bitmap capture() {
            getBackgroundFrame(PixLabLayout.this).setDrawingCacheEnabled(true);
            // If drawing fails, the result is null, and the finally block still turns the drawing
            // cache off.
            try {
                return captureView(getBackgroundFrame(PixLabLayout.this));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                getBackgroundFrame(PixLabLayout.this).setDrawingCacheEnabled(false);
            }
        }

        public Bitmap captureView(View view) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            // A null capture keeps the earlier BitmapHolder.bitmap, but the activity still
            // finishes with RESULT_OK.
            if (result != null) {
                BitmapHolder.bitmap = result;
            }
            Intent intent = new Intent(PixLabLayout.this, PhotoEditorEditorActivity.class);
            intent.putExtra("MESSAGE", "done");
            PixLabLayout.this.setResult(RESULT_OK, intent);
            finish();
        }
    }
}
