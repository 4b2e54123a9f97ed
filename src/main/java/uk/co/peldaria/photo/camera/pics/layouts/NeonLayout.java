/*
 * Lets the user frame the subject of a photo with a neon effect: one image drawn behind the photo
 * and one drawn in front of it, with a cut-out mask on top. The photo arrives through the static
 * sourceBitmap before launch. Once the views are laid out, scaleSourceBitmap fits it to coverView
 * and starts DripProcessTask, whose callback createMask builds maskBitmap and shows it. Tapping a
 * list entry loads the matching back and front images. Save draws contentRoot into a bitmap,
 * stores it in BitmapHolder.bitmap and finishes with RESULT_OK. The erase button hands
 * scaledBitmap to StickerEraseActivity, and eraserBitmap is read back as the new mask.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import listeners.DripTouchListener;

import app.colorlist.NeonAdapter;
import app.download.ZipAssets;
import app.imaging.BitmapHolder;
import app.imaging.BitmapUtils;
import app.resources4.ColorResources;
import app.resources4.LayoutResources;
import app.resources4.StringResources;
import app.resources4.ViewIdResources;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.EditorConstants;

import tasks.DripProcessTask;

import detection.HumanDetector;

import uk.co.peldaria.photo.camera.pics.activity.BaseAdActivity;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorEditorActivity;
import uk.co.peldaria.photo.camera.pics.erasers.StickerEraseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements NeonAdapter.OnNeonClickListener so that taps on list entries arrive at onNeonClick.
 */
@SuppressLint("StaticFieldLeak")
public class NeonLayout extends BaseAdActivity implements NeonAdapter.OnNeonClickListener {

    /**
     * Input photo; it must be set with setSourceBitmap before the activity starts, because
     * onCreate copies this reference into scaledBitmap.
     */
    public static Bitmap sourceBitmap;
    /**
     * The photo fitted to coverView. It is shared with DripProcessTask as input and with
     * StickerEraseActivity as its source.
     */
    public static Bitmap scaledBitmap;
    /**
     * Cut-out shown in coverView; set by createMask and replaced by eraserBitmap after a
     * successful erase.
     */
    public static Bitmap maskBitmap;
    /**
     * Read only in onActivityResult for request 1024; when non-null it becomes the mask.
     */
    public static Bitmap eraserBitmap;

    /**
     * Front layer that receives the "_front.webp" image; the opacity seek bar changes it together
     * with backView.
     */
    public static ImageView fontView;

    private RelativeLayout contentRoot;
    private ImageView backView;
    private ImageView backgroundView;
    private ImageView coverView;
    private RecyclerView recyclerView;
    private NeonAdapter adapter;

    private TextView spiralLabel;
    private TextView shapeLabel;
    private TextView frameLabel;
    private View spiralTab;
    private View shapeTab;
    private View frameTab;

    /**
     * Counts CountDownTimer ticks; the progress bar shows tickCount * 5.
     */
    public int tickCount = 0;

    /**
     * Entries for the three tabs; they are filled in place by loadAssets, so the adapter sees the
     * contents through the same list objects.
     */
    private final List<String> lineItems = new ArrayList<>();
    private final List<String> shapeItems = new ArrayList<>();
    private final List<String> frameItems = new ArrayList<>();
    /**
     * Full paths of the per-key back and front images that onNeonClick searches.
     */
    private final List<String> backItems = new ArrayList<>();
    private final List<String> frontItems = new ArrayList<>();


    /**
     * Builds the five lists from the folders unpacked from the "neon" zip assets; it must run
     * before setupAdapter hands lineItems to the adapter.
     */
    private void loadAssets() {

        List<String> zipFolders = ZipAssets.listZipPaths(this, "neon");
        // When the list holds a "none" entry, every tab starts with the first path
        for (String path : zipFolders) {
            if (zipFolders.contains("none")) {
                lineItems.add(path);
                shapeItems.add(path);
                frameItems.add(path);
                break;
            }
        }

        String iconPath = "";
        String backPath = "";
        String frontPath = "";

        // Each top-level path is checked for "icon" first, then "back", then "front", so a path
        // containing several of these words goes to the first one matched, and a later match of
        // the same kind replaces an earlier one.
        for (String path : zipFolders) {
            if (path.contains("icon")) {
                iconPath = path;
            } else if (path.contains("back")) {
                backPath = path;
            } else if (path.contains("front")) {
                frontPath = path;
            }
        }

        if (!iconPath.isEmpty()) {
            File iconRoot = new File(iconPath);
            // listFiles returns null for a path that is not a readable directory, so a missing
            // folder just leaves its lists empty.
            if (iconRoot.exists() && iconRoot.listFiles() != null) {
                // Icon files are sorted into tabs by substring, so "line_3.webp" goes to
                // lineItems; files matching none of the three prefixes are ignored.
                for (File file : iconRoot.listFiles()) {
                    if (file.getAbsolutePath().contains("line_")) {
                        lineItems.add(file.getAbsolutePath());
                    } else if (file.getAbsolutePath().contains("shape_")) {
                        shapeItems.add(file.getAbsolutePath());
                    } else if (file.getAbsolutePath().contains("frame_")) {
                        frameItems.add(file.getAbsolutePath());
                    }
                }
            }
        }

        if (!backPath.isEmpty()) {
            File backRoot = new File(backPath);
            if (backRoot.exists() && backRoot.listFiles() != null) {
                for (File file : backRoot.listFiles()) {
                    backItems.add(file.getAbsolutePath());
                }
            }
        }

        if (!frontPath.isEmpty()) {
            File frontRoot = new File(frontPath);
            if (frontRoot.exists() && frontRoot.listFiles() != null) {
                for (File file : frontRoot.listFiles()) {
                    frontItems.add(file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Returns the last path in the list that contains name, or "" when none does; for example,
     * ["a/line_3_back.webp"] with "line_3_back.webp" gives "a/line_3_back.webp".
     */
    private String findMatch(List<String> paths, String name) {
        String result = "";
        for (String path : paths) {
            if (path.contains(name)) {
                result = path;
            }
        }
        return result;
    }

    /**
     * Needs coverView to be laid out, because its width and height are the fitting bounds.
     * contentRoot is then resized to the fitted bitmap, so that the capture later covers exactly
     * the photo area.
     */
    private void scaleSourceBitmap() {
        if (sourceBitmap != null) {
            scaledBitmap = BitmapUtils.scaleToFit(sourceBitmap, coverView.getWidth(), coverView.getHeight());
            contentRoot.setLayoutParams(new LinearLayout.LayoutParams(scaledBitmap.getWidth(), scaledBitmap.getHeight()));
            if (scaledBitmap != null && backgroundView != null) {
                backgroundView.setImageBitmap(scaledBitmap);
            }
            // Segmentation runs only after scaledBitmap holds the fitted size, since that bitmap
            // is what DripProcessTask receives.
            startSegmentation();
        }
    }

    private void onLayoutReady() {
        // Posted from initViews; runs after the first layout pass, when coverView has a size.
        applyScaleOnce();
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    private void startCapture() {
        new NeonCaptureTask().execute();
    }
    /**
     * The capture starts only once showAdThen runs its callback.
     */
    private void onSaveClicked(View view) {
        showAdThen(this::startCapture);
    }
    /**
     * Each tab handler swaps the adapter's list, colours its own label with colorPrimary and the
     * other two gray, and shows only its own underline view.
     */
    private void onSpiralTabClicked(View view) {
        adapter.setItems(lineItems);
        spiralLabel.setTextColor(ContextCompat.getColor(this, ColorResources.colorPrimary));
        shapeLabel.setTextColor(ContextCompat.getColor(this, ColorResources.grayText));
        frameLabel.setTextColor(ContextCompat.getColor(this, ColorResources.grayText));
        spiralTab.setVisibility(View.VISIBLE);
        shapeTab.setVisibility(View.INVISIBLE);
        frameTab.setVisibility(View.INVISIBLE);
    }

    private void onShapeTabClicked(View view) {
        adapter.setItems(shapeItems);
        spiralLabel.setTextColor(ContextCompat.getColor(this, ColorResources.grayText));
        shapeLabel.setTextColor(ContextCompat.getColor(this, ColorResources.colorPrimary));
        frameLabel.setTextColor(ContextCompat.getColor(this, ColorResources.grayText));
        spiralTab.setVisibility(View.INVISIBLE);
        shapeTab.setVisibility(View.VISIBLE);
        frameTab.setVisibility(View.INVISIBLE);
    }

    private void onFrameTabClicked(View view) {
        adapter.setItems(frameItems);
        spiralLabel.setTextColor(ContextCompat.getColor(this, ColorResources.grayText));
        shapeLabel.setTextColor(ContextCompat.getColor(this, ColorResources.grayText));
        frameLabel.setTextColor(ContextCompat.getColor(this, ColorResources.colorPrimary));
        spiralTab.setVisibility(View.INVISIBLE);
        shapeTab.setVisibility(View.INVISIBLE);
        frameTab.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the photo through StickerEraseActivity's static field rather than the intent; request
     * code 1024 is the one onActivityResult checks.
     */
    private void onEraseClicked(View view) {
        StickerEraseActivity.sourceBitmap = scaledBitmap;
        Intent intent = new Intent(this, StickerEraseActivity.class);
        intent.putExtra("CONFIGURATION_KEY", getConfiguration());
        intent.putExtra(EditorConstants.EXTRA_KEY, EditorConstants.EXTRA_VALUE);
        startActivityForResult(intent, 1024);
    }

    /**
     * Fits the photo and starts segmentation at most once. A call made while scaledBitmap is null
     * leaves firstRun true, so a later call can still do the work.
     */
    private void applyScaleOnce() {
        if (firstRun) {
            if (scaledBitmap != null) {
                firstRun = false;
                scaleSourceBitmap();
            }
        }
    }

    /**
     * Cleared by applyScaleOnce just before the first scaling, so the second scheduled call does
     * nothing.
     */
    boolean firstRun = true;

    /**
     * A second, delayed chance for applyScaleOnce, posted so that it also runs after any pending
     * layout.
     */
    private void onDelayedStart() {
        coverView.post(this::applyScaleOnce);
    }

    /**
     * Shows a toast when HumanDetector finds no person in the mask, but shows the mask either way.
     */
    private void showMask() {
        if (maskBitmap != null) {
            if (!HumanDetector.hasHuman(maskBitmap)) {
                Toast.makeText(this, getString(StringResources.txt_not_detect_human), Toast.LENGTH_SHORT).show();
            }
            coverView.setImageBitmap(maskBitmap);
        }
    }

    /**
     * Callback from DripProcessTask. It builds a transparent ARGB_8888 target of the photo's size,
     * has BitmapUtils.maskBitmap combine it with scaledBitmap, and, if both that result and the
     * first argument are non-null, replaces the mask with the first argument scaled to the
     * result's size.
     */
    private void createMask(Bitmap unused, Bitmap mask, int unused2, int unused3) {
        if (scaledBitmap != null) {
            int w = scaledBitmap.getWidth();
            int h = scaledBitmap.getHeight();

            int[] colors = new int[w * h];
            scaledBitmap.getPixels(colors, 0, w, 0, 0, w, h);
            // Transparent bitmap of the photo's size used as the mask target
            int[] zeros = new int[w * h];
            mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mask.setPixels(zeros, 0, w, 0, 0, w, h);

            maskBitmap = BitmapUtils.maskBitmap(scaledBitmap, mask, w, h);
            if (maskBitmap != null && unused != null) {
                maskBitmap = Bitmap.createScaledBitmap(unused, maskBitmap.getWidth(), maskBitmap.getHeight(), false);
                // The coverView update goes through runOnUiThread, so it happens on the UI thread
                // whichever thread calls this method.
                runOnUiThread(this::showMask);
            }
        }
    }

    public static void setSourceBitmap(Bitmap bmp) {
        NeonLayout.sourceBitmap = bmp;
    }

    public void initViews() {
        contentRoot = findViewById(ViewIdResources.mContentRootView);
        fontView = findViewById(ViewIdResources.imageViewFont);
        backView = findViewById(ViewIdResources.imageViewBack);
        backgroundView = findViewById(ViewIdResources.imageViewBackground);
        coverView = findViewById(ViewIdResources.imageViewCover);
        recyclerView = findViewById(ViewIdResources.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        setupAdapter();

        spiralLabel = findViewById(ViewIdResources.text_view_spiral);
        shapeLabel = findViewById(ViewIdResources.text_view_shape);
        frameLabel = findViewById(ViewIdResources.text_view_frame);
        spiralTab = findViewById(ViewIdResources.view_spiral);
        shapeTab = findViewById(ViewIdResources.view_shape);
        frameTab = findViewById(ViewIdResources.view_frame);

        SeekBar seekBar = findViewById(ViewIdResources.seekbarOpacity);

        // The click is sent before the listeners below are attached.
        findViewById(ViewIdResources.linearLayoutSpiral).performClick();

        backgroundView.setRotationY(0);

        // Waits until coverView has been measured before fitting the photo.
        coverView.post(this::onLayoutReady);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (getBackView(NeonLayout.this) != null && fontView != null) {
                    // Maps seek bar progress to alpha, so a progress of 50 gives 0.5 on both the
                    // back and front layers.
                    float alpha = progress * 0.01f;
                    getBackView(NeonLayout.this).setAlpha(alpha);
                    fontView.setAlpha(alpha);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        findViewById(ViewIdResources.imageViewCloseNeon).setOnClickListener(this::onCloseClicked);
        findViewById(ViewIdResources.imageViewSaveNeon).setOnClickListener(this::onSaveClicked);
        findViewById(ViewIdResources.linearLayoutSpiral).setOnClickListener(this::onSpiralTabClicked);
        findViewById(ViewIdResources.linearLayoutShape).setOnClickListener(this::onShapeTabClicked);
        findViewById(ViewIdResources.linearLayoutFrame).setOnClickListener(this::onFrameTabClicked);
        findViewById(ViewIdResources.image_view_eraser).setOnClickListener(this::onEraseClicked);
    }

    public void setupAdapter() {
        adapter = new NeonAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setItems(lineItems);
    }

    static ImageView getBackView(NeonLayout myActivity) {
        return myActivity.backView;
    }

    static RelativeLayout getContentRoot(NeonLayout myActivity) {
        return myActivity.contentRoot;
    }

    /**
     * Shows the crop progress bar, runs a five-second timer that advances it, and starts
     * DripProcessTask on scaledBitmap with createMask as its callback.
     */
    public void startSegmentation() {

        ProgressBar cropProgressBar = findViewById(ViewIdResources.crop_progress_bar);
        cropProgressBar.setVisibility(View.VISIBLE);

        // Ticks about once a second for five seconds; each tick adds 5 to the progress, for
        // example 1, 2, 3 ticks give 5, 10, 15.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
                NeonLayout.this.tickCount++;

                // Progress is set only while the bar reads 90 or less, so the timer never pushes
                // it past 95.
                if (cropProgressBar.getProgress() <= 90) {
                    cropProgressBar.setProgress(NeonLayout.this.tickCount * 5);
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
        new DripProcessTask(this::createMask, this, cropProgressBar).execute(scaledBitmap);
    }

    /**
     * Derives a key from the tapped file name and loads that key's back and front images; a null
     * path clears both layers.
     */
    @Override
    public void onNeonClick(String path) {
        if (path != null) {
            Uri uri = Uri.parse(path);
            String filename = uri.getLastPathSegment();
            // The file name must contain a dot. For example, "line_3.webp" has its dot at index 6,
            // which gives the key "line_3" and the lookups "line_3_back.webp" and
            // "line_3_front.webp".
            int extIdx = filename.indexOf(".");
            String key = filename.substring(0, extIdx);
            Log.d("NeonLayoutLog", "onNeonAdapterClicked: key: " + key);
            Bitmap bOne = BitmapUtils.decodeFile(findMatch(backItems, key + "_back.webp"));
            Bitmap bTwo = BitmapUtils.decodeFile(findMatch(frontItems, key + "_front.webp"));
            backView.setImageBitmap(bOne);
            fontView.setImageBitmap(bTwo);
        } else {
            // Resource id 0 clears the image from both layers.
            backView.setImageResource(0);
            fontView.setImageResource(0);
        }
        // A new DripTouchListener is attached to backView on every tap, whether or not the path is
        // null.
        backView.setOnTouchListener(new DripTouchListener(this, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1024 is the erase request from onEraseClicked; the erased image
        // becomes the new mask.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            if (eraserBitmap != null) {
                maskBitmap = eraserBitmap;
                coverView.setImageBitmap(eraserBitmap);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.pe_layout_neon);
        // Copies the reference, so scaledBitmap starts as the unscaled photo until
        // scaleSourceBitmap replaces it.
        scaledBitmap = sourceBitmap;
        // A backup for the posted onLayoutReady; applyScaleOnce's flag stops it from scaling
        // twice.
        new Handler().postDelayed(this::onDelayedStart, 1000);
        // The lists must be filled before initViews, whose setupAdapter passes lineItems to the
        // adapter.
        loadAssets();
        initViews();
    }

    /**
     * Captures contentRoot and returns it as the activity result; all drawing happens in
     * onPreExecute, and doInBackground only hands on the bitmap it made.
     */
    private class NeonCaptureTask extends AsyncTask<String, Bitmap, Bitmap> {

        private Bitmap result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            result = capture();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return result;
        }

        // The view is drawn on the UI thread, before the task goes to the background.
        private Bitmap capture() {
            getContentRoot(NeonLayout.this).setDrawingCacheEnabled(true);
            Bitmap captured = captureView(getContentRoot(NeonLayout.this));
            getContentRoot(NeonLayout.this).setDrawingCacheEnabled(false);
            return captured;
        }

        public Bitmap captureView(View view) {
            // Bitmap.createBitmap throws for a width or height of 0, so the view must already be
            // laid out.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            // A null capture leaves BitmapHolder.bitmap unchanged, but the activity still finishes
            // with RESULT_OK.
            if (result != null) {
                BitmapHolder.bitmap = result;
            }
            // The intent serves only as result data for setResult; it does not start
            // PhotoEditorEditorActivity.
            Intent intent = new Intent(NeonLayout.this, PhotoEditorEditorActivity.class);
            intent.putExtra("MESSAGE", "done");
            NeonLayout.this.setResult(RESULT_OK, intent);
            finish();
        }
    }
}
