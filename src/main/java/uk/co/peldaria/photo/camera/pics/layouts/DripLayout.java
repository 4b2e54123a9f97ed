/*
 * Drip-effect editing screen. It fits the image given to setPendingBitmap into a 1024 box and runs
 * DripProcessTask on it. Style and background files come from the "drip" zip paths, and user picks
 * from style, background and color lists update stacked PolishDripView layers. The eraser swaps
 * bitmaps with StickerEraseActivity through static fields under request code 1024. Saving draws
 * backgroundFrame into a bitmap, leaves it in BitmapHolder.bitmap and finishes with RESULT_OK.
 * setPendingBitmap must be called before the screen's first initBitmap runs, and firstRun lets
 * initBitmap run only once.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import listeners.ActivityCallback;
import listeners.DripTouchListener;
import app.drip.DripCallback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.colorlist.NeonAdapter;
import app.colorlist.ColorListAdapter;
import app.colorlist.NeonAdapter;
import app.download.ZipAssets;
import app.imaging.BitmapHolder;
import app.imaging.BitmapLoader;
import app.imaging.BitmapUtils;
import app.imaging.FilePathUtils;
import app.resources4.DrawableResIds;
import app.resources4.LayoutResources;
import app.resources4.StringResources;
import app.resources4.ViewIdResources;

import java.io.File;
import java.util.ArrayList;

import common.CrashHandler;
import common.EditorConstants;

import listeners.DripTouchListener;

import tasks.DripProcessTask;
import tasks.ProcessCallback;

import detection.HumanDetector;

import uk.co.peldaria.photo.camera.pics.activity.BaseAdActivity;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorEditorActivity;
import uk.co.peldaria.photo.camera.pics.erasers.StickerEraseActivity;
import uk.co.peldaria.photo.camera.pics.polishing.PolishDripView;
import uk.co.peldaria.photo.camera.pics.widgets.DripFrameLayout;

public class DripLayout extends BaseAdActivity implements DripCallback, ActivityCallback, ColorListAdapter.OnColorSelectedListener {

  /**
   * Static return value from the eraser, read in onActivityResult for request code 1024; when
   * non-null it replaces editedBitmap.
   */
  public static Bitmap stickerBitmap;
  /**
   * Static, so it is shared by every instance; initBitmap does nothing while it is null.
   */
  private static Bitmap pendingBitmap;
  /**
   * Absolute paths filled in onCreate and handed to the adapters; the adapters' selected positions
   * index into these lists.
   */
  private final ArrayList<String> styleFiles = new ArrayList<>();
  private final ArrayList<String> backgroundFiles = new ArrayList<>();
  /**
   * Bitmap shown in imageDripView; set by the process callback or by the eraser result.
   */
  private Bitmap editedBitmap;
  private NeonAdapter styleAdapter;
  private NeonAdapter backgroundAdapter;
  private RecyclerView styleRecycler;
  private RecyclerView backgroundRecycler;
  private PolishDripView imageDripView;
  private PolishDripView styleDripView;
  /**
   * The "white" style file scaled to scaledBitmap's exact size; onColorSelected tints this bitmap.
   */
  private Bitmap styleBitmap = null;
  private PolishDripView colorDripView;
  private PolishDripView backgroundDripView;
  /**
   * Bitmap of the selected style file, or null after "none" is picked in onStyleSelected.
   */
  private Bitmap currentBitmap = null;
  private DripFrameLayout backgroundFrame;
  /**
   * Starts as styleBitmap and is replaced by each tinted copy.
   */
  private Bitmap resultBitmap = null;
  /**
   * pendingBitmap fitted into 1024x1024; it is the input to DripProcessTask and to the eraser.
   */
  private Bitmap scaledBitmap;
  /**
   * Set false by whichever of the two posted runnables in onCreate runs first, so the other skips
   * initBitmap.
   */
  private boolean firstRun = true;

  /**
   * Nothing here clears the static, so it stays set after this screen finishes.
   */
  public static void setPendingBitmap(Bitmap bm) {
    pendingBitmap = bm;
  }

  /**
   * Appends and never clears, so calling twice with the same list duplicates entries. A missing
   * directory, or a null from listFiles (not a directory or an I/O error), leaves the list
   * unchanged. Sorted by file name, the pack's order, so the "none" background comes first.
   */
  private void collectFiles(String dirPath, ArrayList<String> out) {
    File dir = new File(dirPath);
    if (!dir.exists()) return;
    File[] contents = dir.listFiles();
    if (contents == null) return;
    java.util.Arrays.sort(contents);
    for (File f : contents) out.add(f.getAbsolutePath());
  }

  private void initBitmap() {
    // Returns early, leaving every layer blank, when no image was handed over or no style
    // directory exists.
    if (pendingBitmap == null) return;
    scaledBitmap = BitmapUtils.scaleToFit(pendingBitmap, 1024, 1024);
    String styleDirPath = "";
    // If several zip paths contain "style", the last one listed wins.
    for (String p : ZipAssets.listZipPaths(this, "drip")) {
      if (p.contains("style")) styleDirPath = p;
    }
    String path = "";
    if (!styleDirPath.isEmpty()) {
      path = FilePathUtils.findFileContaining(styleDirPath, "white");
    } else {
      android.util.Log.w("DripLayout", "initBitmap: styleDirPath.isEmpty()");
      return;
    }
    Bitmap raw = BitmapLoader.loadBitmap(path);
    // Sized to match scaledBitmap so the tinted layer lines up with the photo.
    styleBitmap = Bitmap.createScaledBitmap(raw, scaledBitmap.getWidth(), scaledBitmap.getHeight(), true);
    resultBitmap = styleBitmap;
    Glide.with(this).load(DrawableResIds.pe_drip_1).into(styleDripView);
    // Runs last because processDrip reads scaledBitmap.
    processDrip();
  }

  public void initStyleList() {
    styleAdapter = new NeonAdapter(this);
    // Routes onStyleSelected to this activity; the method must run after onCreate assigns
    // styleRecycler.
    styleAdapter.setListener(this);
    styleRecycler.setAdapter(styleAdapter);
    styleAdapter.setFiles(styleFiles);
  }

  public void initBackgroundList() {
    backgroundAdapter = new NeonAdapter(this);
    backgroundAdapter.setListener(this);
    backgroundRecycler.setAdapter(backgroundAdapter);
    backgroundAdapter.setFiles(backgroundFiles);
  }

  public void processDrip() {
    ProgressBar p = findViewById(ViewIdResources.crop_progress_bar);
    p.setVisibility(View.VISIBLE);
    // Cosmetic progress over 5 s in 1 s steps: each tick sets progress to tickCount times 5, while
    // progress is at most 90. After three ticks the bar shows 15.
    new CountDownTimer(5 * 1000, 1000) {
      public void onTick(long millisUntilFinished) {
        // tickCount is never reset, so a later run continues from the previous count.
        tickCount++;
        if (p.getProgress() <= 90) {
          p.setProgress((int) tickCount * 5);
        }
      }

      public void onFinish() {

      }
    }.start();
    // The same progress bar is also handed to the task.
    DripProcessTask dripProcessTask = new DripProcessTask(new ProcessCallback() {
      @Override
      public void onProcessed(Bitmap styleWhiteBitmap, Bitmap styleBlackBitmap, int color1, int color2) {
        int widthEraser = scaledBitmap.getWidth();
        int heightEraser = scaledBitmap.getHeight();
        widthEraser = scaledBitmap.getWidth();
        heightEraser = scaledBitmap.getHeight();
        int[] pixelsEraser = new int[widthEraser * heightEraser];
        scaledBitmap.getPixels(pixelsEraser, 0, widthEraser, 0, 0, widthEraser, heightEraser);
        // Blank (fully transparent) bitmap of the same size, used as the mask
        int[] bgPixels = new int[widthEraser * heightEraser];

        Bitmap bgDrip = Bitmap.createBitmap(widthEraser, heightEraser, Bitmap.Config.ARGB_8888);
        bgDrip.setPixels(bgPixels, 0, widthEraser, 0, 0, widthEraser, heightEraser);

        // Only the masked bitmap's width and height carry over. The next line replaces it with the
        // processed white style bitmap resized to those dimensions, without filtering.
        editedBitmap = BitmapUtils.maskBitmap(scaledBitmap, bgDrip, widthEraser, heightEraser);
        editedBitmap = Bitmap.createScaledBitmap(styleWhiteBitmap, editedBitmap.getWidth(), editedBitmap.getHeight(), false);
        // View updates are posted through runOnUiThread.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // The warning does not stop the result from being shown.
            if (!HumanDetector.hasHuman(editedBitmap)) {
              Toast.makeText(DripLayout.this, getString(StringResources.txt_not_detect_human), Toast.LENGTH_SHORT).show();
            }
            imageDripView.setImageBitmap(editedBitmap);
            // Loads the file at the adapter's current selection; currentBitmap changes only when
            // that path does not contain "none".
            Bitmap styleWhiteBitmap = BitmapLoader.loadBitmap(styleAdapter.getFiles().get(styleAdapter.selectedPosition));
            if (!styleAdapter.getFiles().get(styleAdapter.selectedPosition).contains("none")) {
              currentBitmap = styleWhiteBitmap;
            }
          }
        });

      }
    }, this, p);
    dripProcessTask.execute(scaledBitmap);

  }


  @Override
  public void onStyleSelected(View view, int position) {
    // The file is loaded even when the "none" entry is picked.
    Bitmap styleWhiteBitmap = BitmapLoader.loadBitmap(styleAdapter.getFiles().get(position));
    // Choosing "none" clears currentBitmap and the style on screen.
    if (!styleAdapter.getFiles().get(position).contains("none")) {
      currentBitmap = styleWhiteBitmap;
      styleDripView.setImageBitmap(styleWhiteBitmap);
    } else {
      currentBitmap = null;
      styleDripView.setImageBitmap(null);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      // 1024 matches the eraser launch in onCreate; a null stickerBitmap leaves the image
      // unchanged.
      if (requestCode == 1024) {
        if (stickerBitmap != null) {
          editedBitmap = stickerBitmap;
          imageDripView.setImageBitmap(editedBitmap);
          Bitmap styleWhiteBitmap = BitmapLoader.loadBitmap(styleAdapter.getFiles().get(styleAdapter.selectedPosition));
          if (!styleAdapter.getFiles().get(styleAdapter.selectedPosition).contains("none")) {
            currentBitmap = styleWhiteBitmap;
          }
        }
      }
    }
  }




  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutResources.pe_layout_drip);
    // Sets the process-wide default handler for uncaught exceptions on all threads.
    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    colorDripView = findViewById(ViewIdResources.dripViewColor);
    styleDripView = findViewById(ViewIdResources.dripViewStyle);
    imageDripView = findViewById(ViewIdResources.dripViewImage);
    backgroundDripView = findViewById(ViewIdResources.dripViewBackground);
    backgroundFrame = findViewById(ViewIdResources.frameLayoutBackground);
    LinearLayout l = findViewById(ViewIdResources.linearLayoutStyle);
    l.setVisibility(View.VISIBLE);
    styleDripView.setOnTouchListenerCustom(new DripTouchListener());
    imageDripView.setOnTouchListenerCustom(new DripTouchListener());
    // One of two triggers for initBitmap. This one waits 1 s on the main looper and then posts to
    // imageDripView; the other is the direct post further down.
    new Handler().postDelayed(new Runnable() {
      public void run() {
        imageDripView.post(new Runnable() {
          public void run() {
            if (firstRun) {
              firstRun = false;
              initBitmap();
            }
          }
        });
      }
    }, 1000);

    findViewById(ViewIdResources.imageViewCloseDrip).setOnClickListener(view -> {
      onBackPressed();
    });
    findViewById(ViewIdResources.imageViewSaveDrip).setOnClickListener(view -> {
      // The save task only starts inside the callback given to showAdThen.
      showAdThen(() -> {
        new SaveDripTask().execute();
      });
    });

    for (String p : ZipAssets.listZipPaths(this, "drip")) {
      // A path is checked for "style" first, so one containing both words goes only to the style
      // list.
      if (p.contains("style")) {
        collectFiles(p, styleFiles);
      } else if (p.contains("background")) {
        collectFiles(p, backgroundFiles);
      }
    }
    android.util.Log.d("DripLayout", "onCreate: dripStyleList.size(): " + styleFiles.size());
    android.util.Log.d("DripLayout", "onCreate: dripBackgroundList.size(): " + backgroundFiles.size());
    RecyclerView recyclerView = findViewById(ViewIdResources.recyclerViewColor);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    // The activity is both context and listener, so picks arrive in onColorSelected.
    recyclerView.setAdapter(new ColorListAdapter(this, this));
    recyclerView.setVisibility(View.VISIBLE);


    styleRecycler = findViewById(ViewIdResources.recyclerViewStyle);
    styleRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    backgroundRecycler = findViewById(ViewIdResources.recyclerViewBackground);
    backgroundRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    // Must follow the recycler lookups above, since both methods use those fields.
    initStyleList();
    initBackgroundList();


    // Usually runs before the delayed trigger, which then sees firstRun false and skips.
    imageDripView.post(new Runnable() {
      public void run() {
        if (firstRun) { firstRun = false; initBitmap(); }
      }
    });
    findViewById(ViewIdResources.relativeLayoutStyle).setOnClickListener(view -> {
      styleRecycler.setVisibility(View.VISIBLE);
      backgroundRecycler.setVisibility(View.GONE);
    });
    findViewById(ViewIdResources.relativeLayoutEraser).setOnClickListener(view -> {
      // The eraser gets the scaled input, not the processed editedBitmap.
      StickerEraseActivity.sourceBitmap = scaledBitmap;
      Intent intent = new Intent(this, StickerEraseActivity.class);
      intent.putExtra("CONFIGURATION_KEY", getConfiguration());
      intent.putExtra(EditorConstants.EXTRA_MODE, EditorConstants.MODE_STICKER_ERASE);
      startActivityForResult(intent, 1024);
    });
    findViewById(ViewIdResources.relativeLayoutBackground).setOnClickListener(view -> {
      styleRecycler.setVisibility(View.GONE);
      backgroundRecycler.setVisibility(View.VISIBLE);
    });
  }

  /**
   * Counts timer ticks across every processDrip call on this instance.
   */
  public int tickCount = 0;

  @Override
  public void onColorSelected(ColorListAdapter.ColorSelection colorSelection) {
    if (colorSelection.selected) {
      // styleBitmap is tinted, shown in colorDripView, and the same color is painted behind the
      // frame and applied as a filter on the style layer.
      resultBitmap = BitmapLoader.applyColor(styleBitmap, colorSelection.color);
      colorDripView.setImageBitmap(resultBitmap);
      backgroundFrame.setBackgroundColor(colorSelection.color);
      colorDripView.setBackgroundColor(colorSelection.color);
      styleDripView.setColorFilter(colorSelection.color);
    } else {
      resultBitmap = BitmapLoader.applyColor(styleBitmap, colorSelection.color);
      colorDripView.setImageBitmap(resultBitmap);
      backgroundFrame.setBackgroundColor(colorSelection.color);
      colorDripView.setBackgroundColor(colorSelection.color);
      styleDripView.setColorFilter(colorSelection.color);
    }
  }

  @Override
  public void onBackgroundSelected(View view, int position) {
    // Index 0 clears the layer, which relies on the sorted list putting the "none" background
    // first.
    if (position != 0) {
      backgroundDripView.setImageBitmap(BitmapLoader.loadBitmap(backgroundAdapter.getFiles().get(position)));
    } else {
      // Resource id 0 clears the image.
      backgroundDripView.setImageResource(0);
    }
    // A new touch listener replaces the previous one on every pick.
    backgroundDripView.setOnTouchListener(new DripTouchListener(this, true));
  }

  /**
   * The capture happens in onPreExecute, and doInBackground only passes that bitmap on to
   * onPostExecute.
   */
  private class SaveDripTask extends AsyncTask<String, Bitmap, Bitmap> {

    private Bitmap captured;

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      captured = capture();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
      return captured;
    }

    // The view is drawn on the UI thread, before the task goes to the background.
    private Bitmap capture() {
      backgroundFrame.setDrawingCacheEnabled(true);
      Bitmap bitmapOverlay;
      try {
        // Bitmap.createBitmap throws for a zero-width or zero-height view; the catch below then
        // returns null.
        bitmapOverlay = drawViewToBitmap(backgroundFrame);
        return bitmapOverlay;
      } catch (Exception e) {
        e.printStackTrace();
        return null;
      } finally {
        backgroundFrame.setDrawingCacheEnabled(false);
      }
    }

    public Bitmap drawViewToBitmap(View v) {
      // The canvas matches the view's current size, so the saved image has the frame's on-screen
      // pixel dimensions.
      Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(),
          v.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(returnedBitmap);
      v.draw(c);
      return returnedBitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
      super.onPostExecute(bitmap);
      // A null capture leaves BitmapHolder.bitmap unchanged, yet the result is still RESULT_OK.
      if (bitmap != null) {
        BitmapHolder.bitmap = bitmap;
      }
      // The caller receives "done" under the "MESSAGE" key and reads the image from
      // BitmapHolder.bitmap.
      Intent intent = new Intent(DripLayout.this, PhotoEditorEditorActivity.class);
      intent.putExtra("MESSAGE", "done");
      setResult(RESULT_OK, intent);
      finish();
    }


  }

}
