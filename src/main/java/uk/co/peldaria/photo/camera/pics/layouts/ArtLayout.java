/*
 * An Android screen that sets a photo between a front and a back decorative layer taken from the
 * "art" asset set, then lets the user tint the layers, pick a background colour, zoom, flip, erase
 * and save. The photo arrives through a static field before launch; once layout is done it is
 * scaled, handed to DripProcessTask, and the callback builds resultBitmap and shows it. Choosing a
 * style loads the front and back files whose names match the chosen icon. Saving draws
 * backgroundFrame into a bitmap, puts it in BitmapHolder, returns RESULT_OK and finishes.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.colorlist.BackgroundListAdapter;
import app.colorlist.ColorListAdapter;
import app.colorlist.NeonAdapter;
import app.download.ZipAssets;
import app.drip.DripCallback;
import common.CrashHandler;
import common.EditorConstants;
import detection.HumanDetector;
import flip.DripFlipper;
import flip.FlipDirection;
import app.imaging.BitmapHolder;
import app.imaging.BitmapLoader;
import app.imaging.BitmapUtils;
import tasks.DripProcessTask;
import app.resources4.DrawableResIds;
import app.resources4.LayoutResources;
import app.resources4.StringResources;
import app.resources4.ViewIdResources;
import listeners.DripTouchListener;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.peldaria.photo.camera.pics.activity.BaseAdActivity;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorEditorActivity;
import uk.co.peldaria.photo.camera.pics.erasers.StickerEraseActivity;
import uk.co.peldaria.photo.camera.pics.polishing.PolishDripView;
import uk.co.peldaria.photo.camera.pics.widgets.DripFrameLayout;

@SuppressLint("StaticFieldLeak")
public class ArtLayout extends BaseAdActivity implements DripCallback, ColorListAdapter.OnColorSelectedListener, BackgroundListAdapter.OnBackgroundSelectedListener {

    /**
     * Set through setPendingSourceImage before the activity starts; when it is null,
     * prepareSourceImage does nothing, so no processing runs and the default layers are not
     * loaded.
     */
    private static Bitmap pendingSourceImage;
    /**
     * When non-null, overrides the processed result in updateResultPreview and onActivityResult;
     * cleared in onDestroy so it does not carry into the next visit.
     */
    public static Bitmap sharedImage;
    private Bitmap frontBitmap = null;
    private Bitmap backBitmap = null;
    /**
     * One-shot guard, because startPreviewOnce is reached both from the post in onCreate and from
     * the delayed schedulePreview, and only the first call may start processing.
     */
    private boolean started = true;
    /**
     * Counts progress timer ticks; the bar is set to five times this value.
     */
    public int progressStep = 0;
    private Bitmap resultBitmap;
    private PolishDripView frontDrip, backDrip, imageDrip, backgroundDrip;
    private DripFrameLayout backgroundFrame;
    private RecyclerView styleRecycler;
    private NeonAdapter styleAdapter;
    private LinearLayout styleLayout, backgroundLayout;
    /**
     * Filled once by loadLayerPaths; iconPaths feeds the style list, and the front and back lists
     * are searched by the icon's base name.
     */
    private final ArrayList<String> iconPaths = new ArrayList<>();
    private final ArrayList<String> backPaths = new ArrayList<>();
    private final ArrayList<String> frontPaths = new ArrayList<>();
    private Bitmap sourceBitmap;

    /**
     * Picks one folder per role by substring, in this order, so a path containing both "icon" and
     * "back" counts as icons; if several paths match a role, the last one wins, and a role with no
     * folder leaves its list empty.
     */
    private void loadLayerPaths() {
        ArrayList<String> paths = ZipAssets.listZipPaths(this, "art");
        String iconsDir = "";
        String backDir = "";
        String frontDir = "";
        for (String absolutePath : paths) {
            if (absolutePath.contains("icon")) {
                iconsDir = absolutePath;
            } else if (absolutePath.contains("back")) {
                backDir = absolutePath;
            } else if (absolutePath.contains("front")) {
                frontDir = absolutePath;
            }
        }
        if (!iconsDir.isEmpty()) {
            File iconsFolder = new File(iconsDir);
            // listFiles returns null when the path is not a readable directory, so that case is
            // skipped instead of looped over.
            if (iconsFolder.exists() && iconsFolder.listFiles() != null) {
                for (File file : iconsFolder.listFiles()) {
                    iconPaths.add(file.getAbsolutePath());
                }
            }
        }

        if (!backDir.isEmpty()) {
            File backFolder = new File(backDir);
            if (backFolder.exists() && backFolder.listFiles() != null) {
                for (File file : backFolder.listFiles()) {
                    backPaths.add(file.getAbsolutePath());
                }
            }
        }

        if (!frontDir.isEmpty()) {
            File frontFolder = new File(frontDir);
            if (frontFolder.exists() && frontFolder.listFiles() != null) {
                for (File file : frontFolder.listFiles()) {
                    frontPaths.add(file.getAbsolutePath());
                }
            }
        }

        Log.d("ArtLayoutLog", "fillList: artIconList.size(): " + iconPaths.size());
        Log.d("ArtLayoutLog", "fillList: artBackList.size(): " + backPaths.size());
        Log.d("ArtLayoutLog", "fillList: artFrontList.size(): " + frontPaths.size());
    }


    /**
     * Returns the last path containing keyword, or "" when none does; with ".../a1.png" then
     * ".../a12.png" and keyword "a1", both match and ".../a12.png" is returned.
     */
    private String findPathContaining(List<String> paths, String keyword) {
        String result = "";
        for (String path : paths) {
            if (path.contains(keyword)) {
                result = path;
            }
        }
        return result;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.pe_layout_art);
        // Replaces the process-wide default handler, so uncaught exceptions on any thread go to
        // CrashHandler from here on.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        frontDrip = findViewById(ViewIdResources.dripViewFront);
        backDrip = findViewById(ViewIdResources.dripViewBack);
        imageDrip = findViewById(ViewIdResources.dripViewImage);
        backgroundDrip = findViewById(ViewIdResources.dripViewBackground);
        backgroundFrame = findViewById(ViewIdResources.frameLayoutBackground);
        SeekBar seekBarZoom = findViewById(ViewIdResources.seekbarZoom);
        styleLayout = findViewById(ViewIdResources.linearLayoutStyle);
        styleLayout.setVisibility(View.VISIBLE);
        backgroundLayout = findViewById(ViewIdResources.linearLayoutBg);
        // The style tab shows first and the background tab stays hidden until its button is
        // pressed.
        backgroundLayout.setVisibility(View.GONE);
        imageDrip.setOnTouchListenerCustom(new DripTouchListener());
        seekBarZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adds one unit of scale per 50 steps: progress 0 gives 1.0, 50 gives 2.0, 100
                // gives 3.0; only the back, front and image layers scale, not the background view.
                float scale = 1.0f + (progress / 50.0f);
                backDrip.setScaleX(scale);
                frontDrip.setScaleX(scale);
                imageDrip.setScaleX(scale);
                backDrip.setScaleY(scale);
                frontDrip.setScaleY(scale);
                imageDrip.setScaleY(scale);
                Log.e("ArtSeekbarZoom", "seekbar_progress:" + progress);
                Log.e("ArtSeekbarZoom", "scale:" + scale);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Second route to startPreviewOnce, one second later, in case the post at the end of
        // onCreate has not yet led to processing.
        new Handler().postDelayed(this::schedulePreview, 1000);
        findViewById(ViewIdResources.imageViewCloseDrip).setOnClickListener(this::onCloseClicked);
        findViewById(ViewIdResources.imageViewSaveDrip).setOnClickListener(this::onSaveClicked);
        findViewById(ViewIdResources.image_view_eraser).setOnClickListener(this::onEraserClicked);
        findViewById(ViewIdResources.relativeLayoutStyle).setOnClickListener(this::showStyleTab);
        findViewById(ViewIdResources.relativeLayoutBackground).setOnClickListener(this::showBackgroundTab);
        findViewById(ViewIdResources.relativeLayoutFlip).setOnClickListener(this::flipLayers);

        // Runs before initStyleAdapter, so iconPaths is already filled when the adapter receives
        // it.
        loadLayerPaths();

        RecyclerView frontRecycler = findViewById(ViewIdResources.recyclerViewFront);
        frontRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Taps in this list reach onColorSelected, and taps in the back list below reach
        // onBackgroundSelected.
        frontRecycler.setAdapter(new ColorListAdapter(this, this));
        frontRecycler.setVisibility(View.VISIBLE);
        RecyclerView backRecycler = findViewById(ViewIdResources.recyclerViewBack);
        backRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        backRecycler.setAdapter(new BackgroundListAdapter(this, this));
        backRecycler.setVisibility(View.VISIBLE);
        styleRecycler = findViewById(ViewIdResources.recyclerViewStyle);
        styleRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        initStyleAdapter();
        imageDrip.post(this::startPreviewOnce);
    }

    private void prepareSourceImage() {
        if (pendingSourceImage != null) {
            // The scaled copy becomes sourceBitmap, which processing, masking and the eraser all
            // use; the Glide loads show the first art pair as the default layers.
            sourceBitmap = BitmapUtils.scaleToFit(pendingSourceImage, 1024, 1024);
            Glide.with(this).load(DrawableResIds.pe_art_1_front).into(frontDrip);
            Glide.with(this).load(DrawableResIds.pe_art_1_back).into(backDrip);
            startProgressAndProcess();
        }

    }

    private void schedulePreview() {
        imageDrip.post(this::startPreviewOnce);
    }

    private void startPreviewOnce() {
        if (started) {
            started = false;
            prepareSourceImage();
        }
    }

    private void onCloseClicked(View v) {
        onBackPressed();
    }

    private void onSaveClicked(View v) {
        // The capture task is the follow-up run by showAdThen.
        showAdThen(this::startCaptureTask);
    }

    private void startCaptureTask() {
        new ViewCaptureTask().execute();
    }

    private void onEraserClicked(View v) {
        // The eraser receives the image through a static field; request code 1024 is the one
        // onActivityResult checks.
        StickerEraseActivity.sourceBitmap = sourceBitmap;
        Intent intent = new Intent(this, StickerEraseActivity.class);
        intent.putExtra("CONFIGURATION_KEY", getConfiguration());
        intent.putExtra(EditorConstants.EXTRA_MODE, EditorConstants.MODE_ART);
        startActivityForResult(intent, 1024);
    }

    private void showStyleTab(View v) {
        styleLayout.setVisibility(View.VISIBLE);
        backgroundLayout.setVisibility(View.GONE);
    }

    private void showBackgroundTab(View v) {
        styleLayout.setVisibility(View.GONE);
        backgroundLayout.setVisibility(View.VISIBLE);
    }

    private void flipLayers(View v) {
        // Only the two layer views flip, so the photo keeps its orientation.
        DripFlipper.flip(frontDrip, FlipDirection.HORIZONTAL);
        DripFlipper.flip(backDrip, FlipDirection.HORIZONTAL);
    }

    /**
     * The activity is the click listener, so style taps reach onItemClick, and the items are the
     * icon file paths.
     */
    public void initStyleAdapter() {
        styleAdapter = new NeonAdapter();
        styleAdapter.setOnItemClickListener(this);
        styleRecycler.setAdapter(styleAdapter);
        styleAdapter.setItems(iconPaths);
    }

    public void startProgressAndProcess() {
        ProgressBar progressBar = findViewById(ViewIdResources.crop_progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        // Ticks about once a second for five seconds, advancing progressStep and mirroring it
        // into the bar. Processing runs separately in DripProcessTask, and nothing
        // waits on the timer.
        new CountDownTimer(5000L, 1000L) {
            @Override
            public void onTick(long l) {
                progressStep++;
                // Checks the bar's value before the update; each tick sets it to progressStep
                // times 5, so five ticks reach 25, and the same bar is also passed to
                // DripProcessTask.
                if (progressBar.getProgress() <= 90) {
                    progressBar.setProgress(progressStep * 5);
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
        (new DripProcessTask(this::applyMaskedResult, this, progressBar)).execute(sourceBitmap);
    }

    /**
     * Called back by DripProcessTask; builds a mask bitmap the size of sourceBitmap, masks the
     * source with it, then posts the preview update to the UI thread so views are touched there
     * whichever thread calls back.
     */
    private void applyMaskedResult(Bitmap sharpenedBitmap, Bitmap outlinedBitmap, int width, int height) {
        int imageWidth = sourceBitmap.getWidth();
        int imageHeight = sourceBitmap.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        int totalPixels = imageWidth * imageHeight;
        int[] pixels = new int[totalPixels];
        sourceBitmap.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        // Empty mask of the same size as the source image
        int[] maskPixels = new int[totalPixels];
        Bitmap maskBitmap = Bitmap.createBitmap(imageWidth, imageHeight, config);
        maskBitmap.setPixels(maskPixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        // The inner assignment runs first: resultBitmap briefly holds the masked bitmap, whose
        // width and height size the scaled copy of sharpenedBitmap, and that copy is the final
        // resultBitmap.
        resultBitmap = Bitmap.createScaledBitmap(sharpenedBitmap, (resultBitmap = BitmapUtils.maskBitmap(sourceBitmap, maskBitmap, imageWidth, imageHeight)).getWidth(), resultBitmap.getHeight(), false);
        runOnUiThread(this::updateResultPreview);
    }

    private void updateResultPreview() {
        // Only warns; the image is still shown when no human is detected.
        if (!HumanDetector.hasHuman(resultBitmap)) {
            Toast.makeText(this, getString(StringResources.txt_not_detect_human), Toast.LENGTH_SHORT).show();
        }
        imageDrip.setImageBitmap(resultBitmap);
        // An image in sharedImage takes precedence over the processed result.
        resultBitmap = sharedImage != null ? sharedImage : resultBitmap;
        imageDrip.setImageBitmap(resultBitmap);
        // Takes the last path segment up to its first dot, e.g. ".../icons/art_3.png" gives
        // "art_3", which is then looked up in the front and back lists; icon names are expected to
        // contain a dot.
        String nameWithExt = Uri.parse(styleAdapter.getItems().get(styleAdapter.selectedPosition)).getLastPathSegment();
        String baseName = nameWithExt.substring(0, nameWithExt.indexOf("."));
        Bitmap front = BitmapLoader.loadFromPath(findPathContaining(frontPaths, baseName));
        Bitmap back = BitmapLoader.loadFromPath(findPathContaining(backPaths, baseName));
        // Front and back layers are only stored when the selected item has no "none" in its
        // path.
        if (!styleAdapter.getItems().get(styleAdapter.selectedPosition).contains("none")) {
            frontBitmap = front;
            backBitmap = back;
        }
    }

    /**
     * Must be called before the activity is started, since prepareSourceImage reads it after
     * layout.
     */
    public static void setPendingSourceImage(Bitmap bitmap) {
        pendingSourceImage = bitmap;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Uses the same base-name lookup as updateResultPreview, but for the tapped position
        // rather than the stored selection.
        String nameWithExt = Uri.parse(styleAdapter.getItems().get(position)).getLastPathSegment();
        String baseName = nameWithExt.substring(0, nameWithExt.indexOf("."));
        Bitmap front = BitmapLoader.loadFromPath(findPathContaining(frontPaths, baseName));
        Bitmap back = BitmapLoader.loadFromPath(findPathContaining(backPaths, baseName));
        // A tapped item whose path contains "none" clears both layer bitmaps and both views; any
        // other item shows the loaded pair.
        if (!styleAdapter.getItems().get(position).contains("none")) {
            frontBitmap = front;
            backBitmap = back;
            frontDrip.setImageBitmap(frontBitmap);
            backDrip.setImageBitmap(backBitmap);
        } else {
            frontBitmap = null;
            backBitmap = null;
            frontDrip.setImageBitmap(null);
            backDrip.setImageBitmap(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the eraser's request 1024 with RESULT_OK and a set sharedImage; it shows
        // that image and refreshes frontBitmap and backBitmap for the current style, without
        // changing the layer views.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            if (sharedImage != null) {
                resultBitmap = sharedImage;
                imageDrip.setImageBitmap(sharedImage);
                String nameWithExt = Uri.parse(styleAdapter.getItems().get(styleAdapter.selectedPosition)).getLastPathSegment();
                String baseName = nameWithExt.substring(0, nameWithExt.indexOf("."));
                Bitmap front = BitmapLoader.loadFromPath(findPathContaining(frontPaths, baseName));
                Bitmap back = BitmapLoader.loadFromPath(findPathContaining(backPaths, baseName));
                if (!styleAdapter.getItems().get(styleAdapter.selectedPosition).contains("none")) {
                    frontBitmap = front;
                    backBitmap = back;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the static image keeps a later visit from picking up this session's edit.
        sharedImage = null;
        super.onDestroy();
    }

    @Override
    public void onColorSelected(ColorListAdapter.ColorSelection colorSelection) {
        // One colour tints both layers alike.
        frontDrip.setColorFilter(colorSelection.color);
        backDrip.setColorFilter(colorSelection.color);
    }

    @Override
    public void onBackgroundSelected(BackgroundListAdapter.BackgroundSelection backgroundSelection) {
        if (backgroundSelection.isCustom) {
            backgroundDrip.setBackgroundColor(backgroundSelection.color);
        } else {
            backgroundDrip.setBackgroundColor(backgroundSelection.color);
        }
    }

    /**
     * Captures the composed view in onPreExecute on the UI thread; doInBackground only returns
     * that bitmap, and onPostExecute stores it and closes the screen.
     */
    private class ViewCaptureTask extends AsyncTask<String, Bitmap, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            captured = capture();
        }

        public Bitmap captureView(View view) {
            // The bitmap matches the view's current size; a zero width or height makes
            // createBitmap throw, which capture catches and turns into null.
            Bitmap capturedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(capturedBitmap);
            view.draw(canvas);
            return capturedBitmap;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return captured;
        }

        private Bitmap captured;

        // The view is drawn on the UI thread, before the task goes to the background.
        private Bitmap capture() {
            backgroundFrame.setDrawingCacheEnabled(true);
            try {
                return captureView(backgroundFrame);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // The finally block turns the drawing cache back off whether capture succeeds or
                // fails.
                backgroundFrame.setDrawingCacheEnabled(false);
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null capture leaves BitmapHolder unchanged, but the screen still returns RESULT_OK
            // and finishes.
            if (result != null) {
                BitmapHolder.bitmap = result;
            }
            Intent intent = new Intent(ArtLayout.this, PhotoEditorEditorActivity.class);
            // The caller receives "done" under the "MESSAGE" key together with RESULT_OK.
            intent.putExtra("MESSAGE", "done");
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
