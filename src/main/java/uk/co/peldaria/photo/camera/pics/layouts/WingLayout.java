/*
 * An activity that takes a static source bitmap, fits it to the cover view, runs a DripProcessTask
 * over it and shows the resulting wing bitmap, with wing overlays to pick, an opacity seek bar,
 * save and eraser actions. sourceBitmap must be set through setSourceBitmap before onCreate, which
 * copies it into cropBitmap. Two layout callbacks race to call fitCoverImage, and firstLayout lets
 * only the first one through. fitCoverImage then starts the task, whose callback reaches
 * processImage, which posts ShowResultRunnable to update the cover. Saving draws the root view
 * into BitmapHolder.bitmap and finishes with RESULT_OK. The eraser hand-off goes out and back
 * through static bitmap fields.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import app.drip.DripCallback;
import listeners.DripTouchListener;

import common.CrashHandler;
import common.EditorConstants;

import app.download.ZipAssets;
import app.colorlist.NeonAdapter;
import app.imaging.BitmapHolder;
import app.imaging.BitmapUtils;
import app.resources4.LayoutResources;
import app.resources4.ViewIdResources;

import tasks.DripProcessTask;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uk.co.peldaria.photo.camera.pics.activity.BaseAdActivity;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorEditorActivity;
import uk.co.peldaria.photo.camera.pics.erasers.StickerEraseActivity;

public class WingLayout extends BaseAdActivity implements DripCallback {

    /**
     * Static return slot: onActivityResult adopts it as wingBitmap only when request 1024 returns
     * RESULT_OK and it is non-null.
     */
    public  static Bitmap sharedBitmap = null;

    /**
     * Static so it can be set before the activity exists; onCreate copies it to cropBitmap, and
     * fitCoverImage rescales from it.
     */
    private    static Bitmap sourceBitmap;
    /**
     * Incremented on every timer tick and never reset by startProgress, so progress is five times
     * all ticks counted by this activity.
     */
    public    int tickCount = 0;
    private      NeonAdapter wingsAdapter;
    /**
     * Shown in coverView and handed to the eraser; it is set by processImage or replaced from
     * sharedBitmap.
     */
    Bitmap wingBitmap;
    /**
     * Both the posted onLayoutReady and the delayed post in onCreate check this, so fitCoverImage
     * runs once.
     */
    boolean                firstLayout = true;
    private RelativeLayout rootView;
    private ImageView      backgroundView;
    private Bitmap         cropBitmap;
    private ImageView      wingsView;
    ImageView coverView;

    private int cropPadding = 20;
    /**
     * Filled in onCreate before initViews hands the list to the adapter.
     */
    private List<String> wingNames = new ArrayList<>();


    /**
     * Runs from post callbacks, so coverView has been measured; cropBitmap is replaced by the
     * scaled copy that the task and processImage then use.
     */
    private void fitCoverImage() {
        if (sourceBitmap != null) {
            cropBitmap = BitmapUtils.scaleToFit(sourceBitmap, this.coverView.getWidth(), this.coverView.getHeight());

            // Sizing the root to the scaled image makes a later save capture exactly the image's
            // dimensions.
            rootView.setLayoutParams(new LinearLayout.LayoutParams(cropBitmap.getWidth(), cropBitmap.getHeight()));
            if (cropBitmap != null && backgroundView != null)
                backgroundView.setImageBitmap(cropBitmap);
            startProgress();

        }
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    /**
     * Posted from initViews after onCreate has set cropBitmap; a null source skips the fit in both
     * callbacks.
     */
    private void onLayoutReady() {
        if (firstLayout && cropBitmap != null) { firstLayout = false; fitCoverImage(); }
    }

    private void onSaveClick(View view) {
        showAdThen(() -> startCapture());
    }

    /**
     * Captures in onPreExecute, returns that bitmap unchanged from doInBackground, then publishes
     * it and closes the activity in onPostExecute.
     */
    private class CaptureTask extends AsyncTask<String, Bitmap, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            return captured;
        }

        private Bitmap captured;

        // The view is drawn on the UI thread, before the task goes to the background.
        private Bitmap capture() {
            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = captureView(rootView);
            rootView.setDrawingCacheEnabled(false);
            return bitmap;
        }

        public Bitmap captureView(View v) {

            // The bitmap takes the view's current size; a view with zero width or height makes
            // createBitmap throw.
            Bitmap screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screenshot);
            v.draw(canvas);

            return screenshot;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null result leaves the previous BitmapHolder.bitmap in place, yet the activity
            // still returns RESULT_OK.
            if (bitmap != null)
                BitmapHolder.bitmap = bitmap;
            Intent returnIntent = new Intent(WingLayout.this, PhotoEditorEditorActivity.class);
            returnIntent.putExtra("MESSAGE", "done");
            setResult(RESULT_OK, returnIntent);
            finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            captured = capture();
        }

    }

    private void startCapture() {
        new CaptureTask().execute();
    }


    /**
     * The bitmap goes through a static field rather than the intent; request code 1024 is what
     * onActivityResult checks on return.
     */
    private void onEraserClick(View view) {
        StickerEraseActivity.sourceBitmap = this.wingBitmap;
        Intent intent = new Intent(this, StickerEraseActivity.class);
        intent.putExtra("CONFIGURATION_KEY", this.getConfiguration());
        intent.putExtra(EditorConstants.EXTRA_KEY, EditorConstants.TYPE_WING);
        this.startActivityForResult(intent, 1024);
    }




    // Applies an empty mask to the crop and scales the processed bitmap to the masked result's size.
    private void processImage(Bitmap mask, Bitmap removeBackgroundBitmap, int width, int height) {


        // The incoming width and height are overwritten with the crop's size.
        width = cropBitmap.getWidth();
        height = cropBitmap.getHeight();

        // One int per ARGB pixel, e.g. a 720x960 crop needs 691,200 entries.
        int size = cropBitmap.getWidth() * cropBitmap.getHeight();
        int[] intArray = new int[size];
        cropBitmap.getPixels(intArray, 0, cropBitmap.getWidth(), 0, 0, cropBitmap.getWidth(), cropBitmap.getHeight());

        // Java zero-fills new int arrays, so every pixel written to maskB is 0.
        int[] intArrayZeroes = new int[size];
        Bitmap maskB = Bitmap.createBitmap(cropBitmap.getWidth(), cropBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        maskB.setPixels(intArrayZeroes, 0, cropBitmap.getWidth(), 0, 0, cropBitmap.getWidth(), cropBitmap.getHeight());


            // The inner assignment runs first: wingBitmap briefly holds the masked crop, whose
            // width and height size the scaled mask that then replaces it, so the result has the
            // crop's dimensions.
            wingBitmap = Bitmap.createScaledBitmap(mask,
                    (wingBitmap = BitmapUtils.maskBitmap(cropBitmap, maskB, cropBitmap.getWidth(), cropBitmap.getHeight())).getWidth(),
                    wingBitmap.getHeight(), false);

          // The cover update and the human check run on the UI thread through ShowResultRunnable.
          runOnUiThread(new ShowResultRunnable(WingLayout.this));


    }


    public static void setSourceBitmap(Bitmap b) {
        sourceBitmap = b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.pe_layout_wing);
        // This installs a handler for uncaught exceptions on every thread of the process, not only
        // this activity's.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(WingLayout.this));
            cropBitmap = sourceBitmap;
            // Fallback fit one second later, posted again to coverView so it runs after layout; it
            // is skipped once firstLayout is false.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    coverView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (firstLayout && cropBitmap != null) {
                                firstLayout = false;
                                fitCoverImage();
                            }
                        }
                    });

                }
            },1000);


         // Must be loaded before initViews, which passes wingNames to the adapter.
         this.wingNames = ZipAssets.listZipPaths(this, "wings");
        initViews();
    }

    public void initViews() {
        this.rootView = this.findViewById(ViewIdResources.relativeLayoutRootView);
        this.wingsView = this.findViewById(ViewIdResources.imageViewWings);
        this.backgroundView = this.findViewById(ViewIdResources.imageViewBackground);
        this.coverView = this.findViewById(ViewIdResources.imageViewCover);
        RecyclerView recyclerView = this.findViewById(ViewIdResources.recyclerViewWings);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.wingsAdapter = new NeonAdapter(this);
        this.wingsAdapter.setListener(this);
        recyclerView.setAdapter(this.wingsAdapter);

        this.wingsAdapter.setItems(this.wingNames);
        this.findViewById(ViewIdResources.imageViewCloseWings).setOnClickListener(view -> onCloseClick(view));
        this.backgroundView.setRotationY(0);
        // Runs after the first layout pass, when coverView has the size fitCoverImage needs.
        this.coverView.post(() -> onLayoutReady());
        ((SeekBar) this.findViewById(ViewIdResources.seekbarOpacity)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is scaled by 0.01, e.g. 40 gives alpha 0.4.
                if (wingsView != null)
                    wingsView.setAlpha(progress * 0.01f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        this.findViewById(ViewIdResources.imageViewSaveWings).setOnClickListener(view -> onSaveClick(view));
        this.findViewById(ViewIdResources.image_view_eraser).setOnClickListener(view -> onEraserClick(view));


    }

    /**
     * Position 0 clears the overlay; any other position decodes the file path stored at that
     * index. A new DripTouchListener is attached on every selection either way.
     */
    @Override
    public void onWingSelected(View view, int pos) {


        if (pos != 0) {

            Bitmap bitmap = BitmapUtils.decodeFile((String) this.wingsAdapter.getItems().get(pos));
            this.wingsView.setImageBitmap(bitmap);

        } else {
            wingsView.setImageResource(0);
        }
        this.wingsView.setOnTouchListener(new DripTouchListener(this, Boolean.TRUE));

    }

    /**
     * The five-second timer ticking each second only drives the visible progress, while
     * DripProcessTask works on cropBitmap and reports to processImage.
     */
    public void startProgress() {
        ProgressBar progressBar = findViewById(ViewIdResources.crop_progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                tickCount = tickCount + 1;
                // Updates stop once progress passes 90; e.g. counted ticks 1, 2, 3 give progress
                // 5, 10, 15.
                if (progressBar.getProgress() <= 90) {
                    progressBar.setProgress(5 * tickCount);
                }

            }

            @Override
            public void onFinish() {

            }
        }.start();
        (new DripProcessTask((mask, removeBackgroundBitmap, width, height) -> processImage(mask, removeBackgroundBitmap, width, height), this, progressBar)).execute(cropBitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1024 with a non-null sharedBitmap replaces wingBitmap and
        // the cover image.
        if (resultCode == RESULT_OK && requestCode == 1024)
            if (sharedBitmap != null) {
                this.wingBitmap = sharedBitmap;
                coverView.setImageBitmap(sharedBitmap);
            }
    }


}
