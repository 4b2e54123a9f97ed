/*
 * Runs a colour-splash editor for the picture left in BitmapHolder. It keeps the picture as
 * originalBitmap and builds grayscale or tinted versions of it. One of these is handed to
 * PolishSplashView as its overlay, and the brush paints with it. The colour, gray and manual
 * buttons, the colour strip and undo each pick the overlay. They set touchMode, overlayBitmap and
 * selectedColor, then call updateOverlay and redraw. The views, seek bars, bitmaps and strokes
 * live in public static fields that each onCreate overwrites. Saving puts the view's result bitmap
 * back into BitmapHolder and returns RESULT_OK to the caller.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.CrashHandler;
import helpers.PathUtils;
import app.imaging.BitmapHolder;
import app.colorlist.ColorPickerAdapter;
import app.resources4.ColorResources;
import app.resources4.LayoutResources;
import app.resources4.ViewIdResources;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import uk.co.peldaria.photo.camera.pics.activity.BaseAdActivity;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorEditorActivity;
import uk.co.peldaria.photo.camera.pics.polishing.PolishSplashView;
import uk.co.peldaria.photo.camera.pics.views.SplashBrushView;

/**
 * The activity is the listener for both seek bars and for colour picks from the strip, so these
 * callbacks all reach it.
 */
public class SplashLayout extends BaseAdActivity implements
        SeekBar.OnSeekBarChangeListener, ColorPickerAdapter.ColorPickListener {
    /**
     * Set in onCreate from the default display's pixel size.
     */
    public static int screenWidth, screenHeight;
    public static PolishSplashView polishView;
    public static SplashBrushView brushView;
    /**
     * Raw Vector, created in onCreate and emptied by resetEditor and reloadImage.
     */
    public static Vector strokes;
    /**
     * Source picture from BitmapHolder. Every overlay is rebuilt from it and nothing here draws
     * into it.
     */
    public static Bitmap originalBitmap;
    /**
     * Rebuilt as a fresh grayscale copy on each pick, reset or reload, then tinted when a colour
     * applies.
     */
    public static Bitmap editedBitmap;
    /**
     * Size progress 0..100 becomes a brush radius of progress + 10, divided by zoomScale. Opacity
     * progress 0..240 becomes a view opacity of progress + 15, so 15..255.
     */
    public static SeekBar sizeSeekBar, opacitySeekBar;
    public Uri resultUri;
    public String currentPath;
    public String pendingPath;
    ColorPickerAdapter colorAdapter;
    private RelativeLayout containerLayout, viewLayout;
    /**
     * Colour items in pick order. onColorPicked appends and undo removes from the end.
     */
    private List<ColorPickerAdapter.ColorPickerItem> history = new ArrayList<>();
    private RecyclerView colorList;
    /**
     * Reposts itself every 2000 ms through hideHandler until onDestroy removes it.
     */
    private Runnable hideTask;
    private Handler hideHandler;
    private ImageView colorIcon, grayIcon, manualIcon;
    private TextView colorLabel, grayLabel, manualLabel;

    /**
     * These static accessors take the instance explicitly. The anonymous listeners below call them
     * with SplashLayout.this.
     */
    static ImageView getColorIcon(SplashLayout layout) {
        return layout.colorIcon;
    }

    static ImageView getGrayIcon(SplashLayout layout) {
        return layout.grayIcon;
    }

    static ImageView getManualIcon(SplashLayout layout) {
        return layout.manualIcon;
    }

    static RecyclerView getColorList(SplashLayout layout) {
        return layout.colorList;
    }

    static RelativeLayout getViewLayout(SplashLayout layout) {
        return layout.viewLayout;
    }

    static Runnable getHideTask(SplashLayout layout) {
        return layout.hideTask;
    }

    static List<ColorPickerAdapter.ColorPickerItem> getHistory(SplashLayout layout) {
        return layout.history;
    }

    static TextView getColorLabel(SplashLayout layout) {
        return layout.colorLabel;
    }

    static TextView getGrayLabel(SplashLayout layout) {
        return layout.grayLabel;
    }

    static TextView getManualLabel(SplashLayout layout) {
        return layout.manualLabel;
    }

    /**
     * Reapplies a stored colour without adding it to history again, so undo does not grow the list
     * it walks back.
     */
    static void applyHistoryItem(SplashLayout layout, ColorPickerAdapter.ColorPickerItem item) {
        layout.applyColorItem(item);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.pe_layout_splash);
        // Installed as the default handler, so it covers uncaught exceptions on every thread of
        // the process, not only this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        containerLayout = findViewById(ViewIdResources.relativeLayoutContainer);

        brushView = findViewById(ViewIdResources.brushView);
        strokes = new Vector<>();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        polishView = findViewById(ViewIdResources.drawingImageView);

        // If the holder is empty, originalBitmap keeps whatever the static held before. With no
        // picture at all the screen closes, as there is nothing to convert to grayscale.
        if (BitmapHolder.bitmap != null) {
            originalBitmap = BitmapHolder.bitmap;
        }
        if (originalBitmap == null) {
            finish();
            return;
        }

        // Convert to grayscale initially
        editedBitmap = toGrayscale(originalBitmap);

        // Initialize icons and labels
        colorIcon = findViewById(ViewIdResources.imageViewColor);
        grayIcon = findViewById(ViewIdResources.imageViewGray);
        manualIcon = findViewById(ViewIdResources.imageViewManual);

        colorLabel = findViewById(ViewIdResources.textViewColor);
        grayLabel = findViewById(ViewIdResources.textViewGray);
        manualLabel = findViewById(ViewIdResources.textViewManual);

        viewLayout = findViewById(ViewIdResources.relativeLayoutView);
        sizeSeekBar = findViewById(ViewIdResources.seekBarSize);
        opacitySeekBar = findViewById(ViewIdResources.seekBarOpacity);

        sizeSeekBar.setMax(100);
        opacitySeekBar.setMax(240);

        // The progress is set before the listeners are registered. The starting values therefore
        // do not pass back through onProgressChanged and rescale the brush.
        sizeSeekBar.setProgress((int) polishView.brushSize);
        opacitySeekBar.setProgress(polishView.brushOpacity);

        sizeSeekBar.setOnSeekBarChangeListener(this);
        opacitySeekBar.setOnSeekBarChangeListener(this);

        // Clears any drawing the view holds before the first touch.
        polishView.resetDrawing();

        hideHandler = new Handler();
        // Its only work is to schedule itself again, so once posted it loops until removed.
        hideTask = new Runnable() {
            @Override
            public void run() {

                hideHandler.postDelayed(getHideTask(SplashLayout.this), 2000);
            }
        };
        hideHandler.post(hideTask);
        colorList = findViewById(ViewIdResources.recyclerViewColor);
        // Horizontal colour strip. The adapter gets this activity as its ColorPickListener, which
        // routes taps to onColorPicked.
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(new ColorPickerAdapter(this, this));

        colorList.setVisibility(View.VISIBLE);
        findViewById(ViewIdResources.imageViewSaveSplash).setOnClickListener(new View.OnClickListener() {
            // If the view has produced no result bitmap, BitmapHolder keeps what it already held.
            // The caller still gets RESULT_OK with MESSAGE set to done.
            private void saveAndFinish() {
                if (polishView.resultBitmap != null) {
                    BitmapHolder.bitmap = polishView.resultBitmap;
                }
                Intent i = new Intent(SplashLayout.this, PhotoEditorEditorActivity.class);
                i.putExtra("MESSAGE", "done");
                setResult(RESULT_OK, i);
                finish();
            }

            @Override
            public void onClick(View v) {
                // showAdThen comes from the base activity and receives the save as the action to
                // run.
                showAdThen(this::saveAndFinish);

            }
        });
        findViewById(ViewIdResources.imageViewCloseSplash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();  // Close the editor
            }
        });

        // Manual mode highlights its own icon and label and hides viewLayout. It uses a grayscale
        // overlay, sets selectedColor -2 and moves the strip's selection to index 0.
        findViewById(ViewIdResources.relativeLayoutManual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getColorIcon(SplashLayout.this).setColorFilter(ContextCompat.getColor(SplashLayout.this, ColorResources.med_text));
                getGrayIcon(SplashLayout.this).setColorFilter(ContextCompat.getColor(SplashLayout.this, ColorResources.med_text));
                getManualIcon(SplashLayout.this).setColorFilter(ContextCompat.getColor(SplashLayout.this, ColorResources.pe_main_color));

                getColorLabel(SplashLayout.this).setTextColor(ContextCompat.getColor(SplashLayout.this, ColorResources.med_text));
                getGrayLabel(SplashLayout.this).setTextColor(ContextCompat.getColor(SplashLayout.this, ColorResources.med_text));
                getManualLabel(SplashLayout.this).setTextColor(ContextCompat.getColor(SplashLayout.this, ColorResources.pe_main_color));

                getViewLayout(SplashLayout.this).setVisibility(View.GONE);
                polishView.touchMode = 0;
                polishView.overlayBitmap = toGrayscale(originalBitmap);
                polishView.updateOverlay();
                polishView.redraw();
                polishView.selectedColor = -2;

                // The adapter is read back from the RecyclerView and null-checked before its
                // selection changes and it is told to rebind.
                colorAdapter = (ColorPickerAdapter) getColorList(SplashLayout.this).getAdapter();
                if (colorAdapter != null) {
                    colorAdapter.setSelectedIndex(0);
                }
                if (colorAdapter != null) {
                    colorAdapter.notifyDataSetChanged();
                }
            }
        });
        // Colour mode puts the untouched original back as the overlay with selectedColor -1. This
        // is the same state undo reaches when history runs out.
        findViewById(ViewIdResources.relativeLayoutColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getColorIcon(SplashLayout.this).setColorFilter(ContextCompat.getColor(SplashLayout.this, ColorResources.pe_main_color));
                getGrayIcon(SplashLayout.this).setColorFilter(ContextCompat.getColor(SplashLayout.this, ColorResources.med_text));
                getManualIcon(SplashLayout.this).setColorFilter(ContextCompat.getColor(SplashLayout.this, ColorResources.med_text));

                getColorLabel(SplashLayout.this).setTextColor(ContextCompat.getColor(SplashLayout.this, ColorResources.pe_main_color));
                getGrayLabel(SplashLayout.this).setTextColor(ContextCompat.getColor(SplashLayout.this, ColorResources.med_text));
                getManualLabel(SplashLayout.this).setTextColor(ContextCompat.getColor(SplashLayout.this, ColorResources.med_text));

                getViewLayout(SplashLayout.this).setVisibility(View.VISIBLE);
                polishView.touchMode = 0;
                polishView.overlayBitmap = originalBitmap;
                polishView.updateOverlay();
                polishView.redraw();
                polishView.selectedColor = -1;
            }
        });
        // Gray mode applies the same grayscale overlay and -2 as manual mode. It keeps viewLayout
        // visible and leaves the strip's selection alone.
        findViewById(ViewIdResources.relativeLayoutGray).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getColorIcon(SplashLayout.this).setColorFilter(ContextCompat.getColor(SplashLayout.this, ColorResources.med_text));
                getGrayIcon(SplashLayout.this).setColorFilter(ContextCompat.getColor(SplashLayout.this, ColorResources.pe_main_color));
                getManualIcon(SplashLayout.this).setColorFilter(ContextCompat.getColor(SplashLayout.this, ColorResources.med_text));

                getColorLabel(SplashLayout.this).setTextColor(ContextCompat.getColor(SplashLayout.this, ColorResources.med_text));
                getGrayLabel(SplashLayout.this).setTextColor(ContextCompat.getColor(SplashLayout.this, ColorResources.pe_main_color));
                getManualLabel(SplashLayout.this).setTextColor(ContextCompat.getColor(SplashLayout.this, ColorResources.med_text));

                getViewLayout(SplashLayout.this).setVisibility(View.VISIBLE);
                polishView.touchMode = 0;
                polishView.overlayBitmap = toGrayscale(originalBitmap);
                polishView.updateOverlay();
                polishView.redraw();
                polishView.selectedColor = -2;
            }
        });
        findViewById(ViewIdResources.imageViewUndo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getHistory(SplashLayout.this).isEmpty()) {
                    return;
                }
                // Undo drops the most recent history entry and reapplies the one before it; with
                // none left, the brush reveals the photo's own colours again.
                getHistory(SplashLayout.this).remove(getHistory(SplashLayout.this).size() - 1);
                if (getHistory(SplashLayout.this).isEmpty()) {
                    polishView.overlayBitmap = originalBitmap;
                    polishView.updateOverlay();
                    polishView.selectedColor = -1;
                    return;
                }
                applyHistoryItem(SplashLayout.this, getHistory(SplashLayout.this).get(getHistory(SplashLayout.this).size() - 1));
            }
        });
        findViewById(ViewIdResources.imageViewRedo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(ViewIdResources.imageViewReset).setOnClickListener(v -> resetEditor(v));
        // Zoom goes back to 1, so the brush radius is just progress + 10; progress 40 gives 50.
        // applyZoom runs before fitToScreen repositions the picture.
        findViewById(ViewIdResources.imageViewFit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                polishView.zoomScale = 1.0f;
                float radius = ((float) sizeSeekBar.getProgress()) + 10.0f;
                polishView.brushSize = radius / polishView.zoomScale;
                polishView.applyZoom();
                polishView.fitToScreen();
            }
        });
        // Toggles touchMode between 1 and 0. Each mode button and the fit button's own path set it
        // back to 0.
        findViewById(ViewIdResources.imageViewZoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (polishView.touchMode == 1) {
                    polishView.touchMode = 0;
                } else {
                    polishView.touchMode = 1;
                }
            }
        });
    }


    // Convert image to grayscale
    public Bitmap toGrayscale(Bitmap bmp) {
        Bitmap bmpGrayscale = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(bmp, 0, 0, paint);
        return bmpGrayscale;
    }

    /**
     * Rebuilds a grayscale copy, then draws it back onto its own canvas through a diagonal matrix.
     * The matrix scales each channel by the item's component divided by 256. For 0xFFFF0000, red
     * and alpha become 255/256 ≈ 0.996 and green and blue become 0, so the grays turn into shades
     * of red. It then hands the result to the view as the overlay.
     */
    private void applyColorItem(ColorPickerAdapter.ColorPickerItem item) {
        editedBitmap = toGrayscale(originalBitmap);
        Bitmap b = editedBitmap;
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        float a = ((item.color >> 24) & 0xFF) / 256f;
        float r = ((item.color >> 16) & 0xFF) / 256f;
        float g = ((item.color >> 8) & 0xFF) / 256f;
        float bl = ((item.color) & 0xFF) / 256f;
        float[] matrix = new float[]{
                r, 0, 0, 0, 0,
                0, g, 0, 0, 0,
                0, 0, bl, 0, 0,
                0, 0, 0, a, 0,
        };
        p.setColorFilter(new ColorMatrixColorFilter(matrix));
        c.drawBitmap(editedBitmap, 0, 0, p);
        polishView.overlayBitmap = editedBitmap;
        polishView.updateOverlay();
        polishView.redraw();
        polishView.selectedColor = item.color;
    }

    /**
     * Highlights colour mode and shows viewLayout like the colour button. It does not change
     * overlayBitmap, selectedColor or history. It also clears the drawing, zoom and strokes and
     * refits the picture.
     */
    private void resetEditor(View v) {
        colorIcon.setColorFilter(ContextCompat.getColor(this, ColorResources.pe_main_color));
        grayIcon.setColorFilter(ContextCompat.getColor(this, ColorResources.med_text));
        manualIcon.setColorFilter(ContextCompat.getColor(this, ColorResources.med_text));
        colorLabel.setTextColor(ContextCompat.getColor(this, ColorResources.pe_main_color));
        grayLabel.setTextColor(ContextCompat.getColor(this, ColorResources.med_text));
        manualLabel.setTextColor(ContextCompat.getColor(this, ColorResources.med_text));
        viewLayout.setVisibility(View.VISIBLE);
        editedBitmap = toGrayscale(originalBitmap);
        polishView.resetDrawing();
        polishView.zoomScale = 1.0f;
        polishView.applyZoom();
        polishView.fitToScreen();
        polishView.updateBrush();
        strokes.clear();
    }


    /**
     * Posted to the container's queue, so it runs later on the UI thread rather than inside the
     * caller. It performs the same reset as resetEditor without touching the mode buttons.
     */
    public void reloadImage() {
        containerLayout.post(new Runnable() {
            @Override
            public void run() {
                editedBitmap = toGrayscale(originalBitmap);
                polishView.resetDrawing();
                polishView.zoomScale = 1.0f;
                polishView.applyZoom();
                polishView.fitToScreen();
                polishView.updateBrush();
                strokes.clear();
            }
        });
    }

    @Override
    public void onColorPicked(ColorPickerAdapter.ColorPickerItem item) {
        Bitmap b;
        if (item.isColor) {
            editedBitmap = toGrayscale(originalBitmap);
            b = editedBitmap;
            Canvas c = new Canvas(b);
            Paint p = new Paint();
            float a = ((item.color >> 24) & 0xFF) / 256f;
            float r = ((item.color >> 16) & 0xFF) / 256f;
            float g = ((item.color >> 8) & 0xFF) / 256f;
            float bl = ((item.color) & 0xFF) / 256f;
            float[] matrix = new float[]{
                    r, 0, 0, 0, 0,
                    0, g, 0, 0, 0,
                    0, 0, bl, 0, 0,
                    0, 0, 0, a, 0,
            };
            p.setColorFilter(new ColorMatrixColorFilter(matrix));
            c.drawBitmap(editedBitmap, 0, 0, p);
            polishView.overlayBitmap = editedBitmap;
            polishView.updateOverlay();
            polishView.redraw();
            polishView.selectedColor = item.color;
            history.add(item);
        } else {
            editedBitmap = toGrayscale(originalBitmap);
            b = editedBitmap;
            Canvas c = new Canvas(b);
            Paint p = new Paint();
            float a = ((item.color >> 24) & 0xFF) / 256f;
            float r = ((item.color >> 16) & 0xFF) / 256f;
            float g = ((item.color >> 8) & 0xFF) / 256f;
            float bl = ((item.color) & 0xFF) / 256f;
            float[] matrix = new float[]{
                    r, 0, 0, 0, 0,
                    0, g, 0, 0, 0,
                    0, 0, bl, 0, 0,
                    0, 0, 0, a, 0,
            };
            p.setColorFilter(new ColorMatrixColorFilter(matrix));


            c.drawBitmap(editedBitmap, 0, 0, p);
            polishView.overlayBitmap = editedBitmap;
            polishView.updateOverlay();
            polishView.redraw();

            polishView.selectedColor = item.color;
            history.add(item);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2) {
            currentPath = pendingPath;
            if (PathUtils.isValid(currentPath)) {
                File outputFile = new File(currentPath);
                if (outputFile.exists()) {
                    resultUri = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".provider", outputFile);
                    reloadImage();
                }
            }
        } else if (data != null && data.getData() != null) {
            if (requestCode == 3) {
                resultUri = data.getData();
            } else {
                currentPath = pendingPath;
            }
            if (PathUtils.isValid(currentPath)) {
                reloadImage();
            }
        } else {
            Log.e("TAG", "");
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == ViewIdResources.seekBarOpacity) {
            brushView.sizePreview = false;
            // The preview shape takes the painting view's current brush size, so it matches the
            // live brush.
            brushView.setShapeRadiusRatio(polishView.brushSize);
            brushView.previewShape.setOpacity(opacitySeekBar.getProgress());
            brushView.invalidate();
            polishView.brushOpacity = progress + 15;
            polishView.updateBrush();
        } else if (seekBar.getId() == ViewIdResources.seekBarSize) {
            Log.wtf("radious :", sizeSeekBar.getProgress() + "");
            polishView.brushSize = (((float) sizeSeekBar.getProgress()) + 10.0f) / polishView.zoomScale;
            polishView.updateBrush();
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(0xFF00ff00);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideTask);
        }
        super.onDestroy();
    }


}
