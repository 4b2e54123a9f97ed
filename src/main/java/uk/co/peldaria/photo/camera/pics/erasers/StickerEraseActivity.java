/*
 * Lets the user cut a sticker out of an image in an EraseView by erasing, auto-erasing,
 * lasso-extracting or restoring pixels, then hands the result to a layout class through that
 * class's static bitmap field. onCreate measures the screen, and one second later it loads a
 * background and calls startImport. startImport's worker thread pads the static sourceBitmap with
 * a transparent border and fits it to the view; dismissing the progress dialog then either reports
 * failure or builds the EraseView and a tinted preview. Toolbar clicks switch the EraseView mode
 * and the visible control panel, and the seek bars feed offset, radius and threshold to the view.
 * Save strips the padding back off and combines the cut with the untouched copy of the input.
 */
package uk.co.peldaria.photo.camera.pics.erasers;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import common.CrashHandler;
import common.EditorConstants;
import eraser.EraseView;
import eraser.ZoomTouchListener;
import app.imaging.BitmapUtils;
import imaging.ImageHolder;
import app.resources4.AnimResources;
import app.resources4.DrawableResIds;
import app.resources4.LayoutResources;
import app.resources4.StringResources;
import app.resources4.ViewIdResources;

import uk.co.peldaria.photo.camera.pics.activity.BaseAdActivity;
import uk.co.peldaria.photo.camera.pics.layouts.ArtLayout;
import uk.co.peldaria.photo.camera.pics.layouts.DripLayout;
import uk.co.peldaria.photo.camera.pics.layouts.MotionLayout;
import uk.co.peldaria.photo.camera.pics.layouts.NeonLayout;
import uk.co.peldaria.photo.camera.pics.layouts.WingLayout;

public class StickerEraseActivity extends BaseAdActivity implements View.OnClickListener {

    /**
     * Static so it survives across instances; it names the background the next tap on the
     * background button loads, and onCreate resets it to 1.
     */
    public static int backgroundIndex = 1;
    /**
     * Width of the input before padding, set by loadImage and used later by buildPreview and the
     * save path to undo the padding and scaling.
     */
    public static int imageWidth;
    public static int imageHeight;
    /**
     * Input image, read by loadImage and replaced there by its padded, view-fitted version;
     * onDestroy recycles and clears it.
     */
    public static Bitmap sourceBitmap;
    public static Bitmap tileBitmap;
    /**
     * Repeating shader over the padded, unscaled-colour copy of the input, rebuilt on each
     * buildPreview call.
     */
    public static BitmapShader tileShader;
    /**
     * Output of the save path, also read by the chosen layout class through its own static field.
     */
    public static Bitmap resultBitmap;
    /**
     * Set by the worker thread in loadImage and read by onImportDismissed once the progress dialog
     * closes.
     */
    public boolean importFailed;
    /**
     * Size of the editing area in pixels: the screen width, and the screen height minus 120 dp,
     * both set in onCreate.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Mutable, unpadded copy of the input taken before padding; buildPreview draws from it, and
     * save combines the edited cut with it.
     */
    public Bitmap originalBitmap;
    public boolean starting;
    public EraseView eraseView;
    public ImageView previewView;
    public Animation slideUpAnim;
    public Animation slideDownAnim;
    public Animation scaleAnim;
    public RelativeLayout eraserPanel, autoPanel;
    public RelativeLayout insideCutPanel;
    public RelativeLayout zoomPanel;
    public RelativeLayout outsideCutPanel;
    public RelativeLayout extractPanel;
    public RelativeLayout restorePanel;
    public RelativeLayout seekBarPanel;
    public RelativeLayout mainLayout;
    public ImageView backButton;
    public ImageView saveButton;
    public ImageView backgroundCover;
    ImageView undoButton;
    ImageView redoButton;
    RelativeLayout backgroundLayout;
    private SeekBar sizeBar;
    private SeekBar brushOffsetBar;
    private SeekBar offsetBar;
    private SeekBar extractOffsetBar;
    private SeekBar thresholdBar;
    private TextView brushSizeText;
    private TextView brushOffsetText;
    private TextView offsetText;
    private TextView extractOffsetText;
    private LinearLayout autoLayout;
    private LinearLayout eraserLayout;
    private LinearLayout lassoLayout;
    private String editorType;

    /**
     * Editing area size stays 0 until onCreate measures the display, so nothing that scales to it
     * may run before then.
     */
    public StickerEraseActivity() {
        viewHeight = 0;
        viewWidth = 0;
        importFailed = false;
        starting = true;
    }

    /**
     * Runs when the import progress dialog closes, which is how control returns from the loading
     * thread to the UI. On failure it shows the import error and finishes without building any
     * editor. On success it clears the shared ImageHolder fields and builds the EraseView.
     */
    private void onImportDismissed(DialogInterface dialogInterface) {
        if (importFailed) {
            Toast.makeText(this, getResources().getString(StringResources.import_error), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ImageHolder.name = "";
        ImageHolder.path = "";
        ImageHolder.bitmap = null;
        setupEraseView();
    }

    /**
     * Runs on the UI thread via setIconState, because EraseView callbacks may arrive from other
     * threads.
     */
    private static void applyIconState(ImageView view, int resId, boolean enabled) {
        view.setImageResource(resId);
        view.setEnabled(enabled);
    }

    /**
     * Static accessors let the anonymous seek bar listeners reach the private label fields through
     * the enclosing instance.
     */
    static TextView offsetTextOf(StickerEraseActivity activity) {
        return activity.offsetText;
    }

    static TextView brushOffsetTextOf(StickerEraseActivity activity) {
        return activity.brushOffsetText;
    }

    static TextView brushSizeTextOf(StickerEraseActivity activity) {
        return activity.brushSizeText;
    }

    static TextView extractOffsetTextOf(StickerEraseActivity activity) {
        return activity.extractOffsetText;
    }

    /**
     * Cycles the background through six images: index 1 loads pe_tbg1 and moves to 2, up to index
     * 5, which loads pe_tbg5; index 6 loads pe_tbg and wraps to 1. Any index outside 1 to 6
     * changes nothing. Each step replaces both the full-screen cover scaled to the editing area
     * and the unscaled static tileBitmap, and it clears the cover's old bitmap before loading the
     * next one.
     */
    private void switchBackground() {
        int i = backgroundIndex;
        if (i == 1) {
            backgroundIndex = 2;
            backgroundCover.setImageBitmap(null);
            backgroundCover.setImageBitmap(BitmapUtils.loadScaled(this, DrawableResIds.pe_tbg1, viewWidth, viewHeight));
            tileBitmap = BitmapUtils.load(this, DrawableResIds.pe_tbg1);
        } else if (i == 2) {
            backgroundIndex = 3;
            backgroundCover.setImageBitmap(null);
            backgroundCover.setImageBitmap(BitmapUtils.loadScaled(this, DrawableResIds.pe_tbg2, viewWidth, viewHeight));
            tileBitmap = BitmapUtils.load(this, DrawableResIds.pe_tbg2);
        } else if (i == 3) {
            backgroundIndex = 4;
            backgroundCover.setImageBitmap(null);
            backgroundCover.setImageBitmap(BitmapUtils.loadScaled(this, DrawableResIds.pe_tbg3, viewWidth, viewHeight));
            tileBitmap = BitmapUtils.load(this, DrawableResIds.pe_tbg3);
        } else if (i == 4) {
            backgroundIndex = 5;
            backgroundCover.setImageBitmap(null);
            backgroundCover.setImageBitmap(BitmapUtils.loadScaled(this, DrawableResIds.pe_tbg4, viewWidth, viewHeight));
            tileBitmap = BitmapUtils.load(this, DrawableResIds.pe_tbg4);
        } else if (i == 5) {
            backgroundIndex = 6;
            backgroundCover.setImageBitmap(null);
            backgroundCover.setImageBitmap(BitmapUtils.loadScaled(this, DrawableResIds.pe_tbg5, viewWidth, viewHeight));
            tileBitmap = BitmapUtils.load(this, DrawableResIds.pe_tbg5);
        } else if (i == 6) {
            backgroundIndex = 1;
            backgroundCover.setImageBitmap(null);
            backgroundCover.setImageBitmap(BitmapUtils.loadScaled(this, DrawableResIds.pe_tbg, viewWidth, viewHeight));
            tileBitmap = BitmapUtils.load(this, DrawableResIds.pe_tbg);
        }
    }

    /**
     * Must run before setupEraseView or showPanel, which use the seek bars and layouts found here.
     * Undo and redo start disabled; the EraseView undo/redo listener enables them later.
     */
    private void bindViews() {
        seekBarPanel = findViewById(ViewIdResources.relativeLayoutSeekBar);
        autoPanel = findViewById(ViewIdResources.relativeLayoutAuto);
        eraserPanel = findViewById(ViewIdResources.relativeLayoutEraser);
        restorePanel = findViewById(ViewIdResources.relativeLayoutRestore);
        extractPanel = findViewById(ViewIdResources.relativeLayoutExtract);
        zoomPanel = findViewById(ViewIdResources.relativeLayoutZoom);
        mainLayout = findViewById(ViewIdResources.main_rel);
        autoLayout = findViewById(ViewIdResources.linearLayoutAuto);
        eraserLayout = findViewById(ViewIdResources.linearLayoutEraser);
        lassoLayout = findViewById(ViewIdResources.lay_lasso_cut);
        insideCutPanel = findViewById(ViewIdResources.inside_cut_lay);
        outsideCutPanel = findViewById(ViewIdResources.outside_cut_lay);
        undoButton = findViewById(ViewIdResources.imageViewUndo);
        redoButton = findViewById(ViewIdResources.imageViewRedo);
        backButton = findViewById(ViewIdResources.btn_back);
        saveButton = findViewById(ViewIdResources.save_image_btn);
        backgroundLayout = findViewById(ViewIdResources.relativeLayoutBackground);
        backgroundCover = findViewById(ViewIdResources.imageViewBackgroundCover);
        brushSizeText = findViewById(ViewIdResources.textViewBrushSize);
        brushOffsetText = findViewById(ViewIdResources.textViewBrushOffset);
        offsetText = findViewById(ViewIdResources.textViewOffset);
        extractOffsetText = findViewById(ViewIdResources.textViewExtractOffset);
        backButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        saveButton.setOnClickListener(this);
        backgroundLayout.setOnClickListener(this);
        eraserPanel.setOnClickListener(this);
        autoPanel.setOnClickListener(this);
        extractPanel.setOnClickListener(this);
        zoomPanel.setOnClickListener(this);
        restorePanel.setOnClickListener(this);
        insideCutPanel.setOnClickListener(this);
        outsideCutPanel.setOnClickListener(this);
        brushOffsetBar = findViewById(ViewIdResources.seekBarBrushOffset);
        offsetBar = findViewById(ViewIdResources.seekBarOffset);
        extractOffsetBar = findViewById(ViewIdResources.seekBarExtractOffset);
        // offset bars store the offset shifted by 150 so that progress stays non-negative
        brushOffsetBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reads the field once into a local, so a bar moved before the EraseView exists
                // has no effect and its label is not updated either.
                EraseView eraseView2 = eraseView;
                if (eraseView2 != null) {
                    // Example: progress 130 gives an offset of -20. The label shows the raw
                    // progress (130), not the offset.
                    eraseView2.setOffset(progress - 150);
                    eraseView.invalidate();
                    String text = String.valueOf(progress);
                    brushOffsetTextOf(StickerEraseActivity.this).setText(text);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Same mapping as the brush offset bar, but for the auto panel; all three offset bars
        // write the same EraseView offset.
        offsetBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EraseView eraseView2 = eraseView;
                if (eraseView2 != null) {
                    eraseView2.setOffset(progress - 150);
                    eraseView.invalidate();
                    String text = String.valueOf(progress);
                    offsetTextOf(StickerEraseActivity.this).setText(text);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Offset bar shown in the lasso/extract panel.
        extractOffsetBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EraseView eraseView2 = eraseView;
                if (eraseView2 != null) {
                    eraseView2.setOffset(progress - 150);
                    eraseView.invalidate();
                    String text = String.valueOf(progress);
                    extractOffsetTextOf(StickerEraseActivity.this).setText(text);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        sizeBar = findViewById(ViewIdResources.seekBarSize);
        sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EraseView eraseView2 = eraseView;
                if (eraseView2 != null) {
                    // Radius is progress plus 2, so progress 0 still gives a radius of 2; the
                    // initial progress of 18 gives a radius of 20.
                    eraseView2.setRadius(progress + 2);
                    eraseView.invalidate();
                    String text = String.valueOf(progress);
                    brushSizeTextOf(StickerEraseActivity.this).setText(text);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        thresholdBar = findViewById(ViewIdResources.seekBarThreshold);
        // Threshold is applied only when the user lets go of the bar, not while dragging, because
        // applyThreshold works on the whole image.
        thresholdBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                EraseView eraseView2 = eraseView;
                if (eraseView2 != null) {
                    // Threshold is progress plus 10; the default progress of 20 set in
                    // setupEraseView gives 30 once the user first releases the bar.
                    eraseView2.setThreshold(seekBar.getProgress() + 10);
                    eraseView.applyThreshold();
                }
            }
        });
    }

    /**
     * Runs on a worker thread started by startImport. A null input, an exception or an
     * out-of-memory error sets importFailed, and onImportDismissed acts on it after the dialog is
     * dismissed here.
     */
    private void loadImage(ProgressDialog progressDialog) {
        try {
            if (sourceBitmap == null) {
                importFailed = true;
            } else {
                // Keeps a full-size mutable copy before sourceBitmap is replaced by the padded
                // version.
                originalBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
                int padding = BitmapUtils.dpToPx(this, 42.0f);
                imageWidth = sourceBitmap.getWidth();
                imageHeight = sourceBitmap.getHeight();
                // Adds a transparent border of padding px on each side; with a padding of 84 px, a
                // 500×400 image becomes 668×568.
                Bitmap paddedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth() + padding + padding, sourceBitmap.getHeight() + padding + padding, sourceBitmap.getConfig());
                Canvas canvas = new Canvas(paddedBitmap);
                canvas.drawColor(0);
                canvas.drawBitmap(sourceBitmap, (float) padding, (float) padding, null);
                sourceBitmap = paddedBitmap;
                // Scales when the padded image is wider or taller than the editing area, or
                // narrower and shorter in both directions. Example with a 1080×1800 area: 668×568
                // is smaller in both and is scaled up, and 1200×500 is too wide and is scaled.
                // 1080×500 matches the width exactly, so it is left as is.
                if (paddedBitmap.getWidth() > viewWidth || sourceBitmap.getHeight() > viewHeight || (sourceBitmap.getWidth() < viewWidth && sourceBitmap.getHeight() < viewHeight)) {
                    sourceBitmap = BitmapUtils.scale(sourceBitmap, viewWidth, viewHeight);
                }
            }
            // Holds the progress dialog for a second before it is dismissed, on both the success
            // and the null-input paths.
            Thread.sleep(1000);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            importFailed = true;
            progressDialog.dismiss();
        } catch (Exception e2) {
            e2.printStackTrace();
            importFailed = true;
            progressDialog.dismiss();
        }
        progressDialog.dismiss();
    }

    /**
     * Posts the icon change to the UI thread; count is not used.
     */
    public void setIconState(int count, ImageView view, int resId, boolean enabled) {
        runOnUiThread(() -> applyIconState(view, resId, enabled));
    }

    /**
     * Called only after a successful import: sourceBitmap must already be padded and fitted, and
     * imageWidth, imageHeight and originalBitmap must already be set for buildPreview.
     */
    @SuppressLint("WrongConstant")
    public void setupEraseView() {
        eraseView = new EraseView(this);
        previewView = new ImageView(this);
        eraseView.setImageBitmap(sourceBitmap);
        previewView.setImageBitmap(buildPreview(sourceBitmap));
        eraseView.setEditEnabled(false);
        // Mode 0 with editing disabled is the same state the zoom button sets, so the image starts
        // out view-only until a tool is chosen.
        eraseView.setMODE(0);
        eraseView.invalidate();
        // The EraseView already exists here, so if these values change the seek bar listeners push
        // them into it: a brush offset progress of 225 becomes offset 75, and size 18 becomes
        // radius 20.
        brushOffsetBar.setProgress(125 +  100);
        sizeBar.setProgress(18);
        thresholdBar.setProgress(20);
        // Clears any previous editor and resets the zoom scale before adding the hidden preview
        // below the EraseView.
        mainLayout.removeAllViews();
        mainLayout.setScaleX(1.0f);
        mainLayout.setScaleY(1.0f);
        mainLayout.addView(previewView);
        mainLayout.addView(eraseView);
        eraseView.invalidate();
        previewView.setVisibility(View.GONE);
        // Both branches make the same call; the enabled flag is passed through to set the button
        // state.
        eraseView.setUndoRedoListener(new EraseView.UndoRedoListener() {

            @Override
            public void onRedoStateChanged(boolean enabled, int count) {
                if (enabled) {
                    setIconState(count, redoButton, DrawableResIds.pe_ic_redo, enabled);
                } else {
                    setIconState(count, redoButton, DrawableResIds.pe_ic_redo, enabled);
                }
            }

            @Override
            public void onUndoStateChanged(boolean enabled, int count) {
                if (enabled) {
                    setIconState(count, undoButton, DrawableResIds.pe_ic_undo, enabled);
                } else {
                    setIconState(count, undoButton, DrawableResIds.pe_ic_undo, enabled);
                }
            }
        });
        sourceBitmap.recycle();
        // Action callbacks are moved to the UI thread because they change view visibility.
        eraseView.setActionListener(new EraseView.EraseActionListener() {

            @Override
            public void onActionDone(int actionCount) {
                runOnUiThread(() -> ignore(actionCount));
            }

            @Override
            public void onActionChanged(int previousAction) {
                runOnUiThread(() -> updatePanel(previousAction));
            }

            private static void ignore(int actionCount) {
            }

            // Action 0 hides the seek bar panel and action 1 shows it; any other value leaves it
            // as it is.
            private void updatePanel(int previousAction) {
                if (previousAction == 0) {
                    seekBarPanel.setVisibility(View.GONE);
                }
                if (previousAction == 1) {
                    seekBarPanel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void showPanel(int viewId) {
        if (viewId == ViewIdResources.relativeLayoutEraser) {
            brushOffsetBar.setProgress((eraseView.getOffset() + 125) + 25);
            eraserLayout.setVisibility(View.VISIBLE);
            autoLayout.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
        }
        if (viewId == ViewIdResources.relativeLayoutAuto) {
            offsetBar.setProgress((125 + eraseView.getOffset()) + 25);
            eraserLayout.setVisibility(View.GONE);
            autoLayout.setVisibility(View.VISIBLE);
            lassoLayout.setVisibility(View.GONE);
        }
        if (viewId == ViewIdResources.relativeLayoutExtract) {
            extractOffsetBar.setProgress((125 + eraseView.getOffset()) + 25);
            eraserLayout.setVisibility(View.GONE);
            autoLayout.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.VISIBLE);
        }
        if (viewId == ViewIdResources.relativeLayoutRestore) {
            brushOffsetBar.setProgress((125 + eraseView.getOffset()) + 25);
            eraserLayout.setVisibility(View.VISIBLE);
            autoLayout.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
        }
        if (viewId == ViewIdResources.relativeLayoutZoom) {
            eraserLayout.setVisibility(View.GONE);
            autoLayout.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("WrongConstant")
	@Override
    public void onClick(View clickedView) {
        // Until an image has been imported, every button except back only shows a warning.
        if (eraseView == null && clickedView.getId() != ViewIdResources.btn_back) {
            Toast.makeText(this, getResources().getString(StringResources.import_img_warning), Toast.LENGTH_SHORT).show();
        } else if (clickedView.getId() == ViewIdResources.relativeLayoutAuto) {
            showPanel(ViewIdResources.relativeLayoutAuto);
            eraseView.setEditEnabled(true);
            // Removing the zoom listener lets touches reach the EraseView; each editing tool does
            // this, and only the zoom button installs a listener.
            mainLayout.setOnTouchListener(null);
            // Mode numbers used in this class: 0 zoom/none, 1 eraser, 2 auto, 3 extract, 4
            // restore.
            eraseView.setMODE(2);
            eraseView.invalidate();
        } else if (clickedView.getId() == ViewIdResources.btn_back) {
            onBackPressed();
        } else if (clickedView.getId() == ViewIdResources.relativeLayoutBackground) {
            switchBackground();
        } else if (clickedView.getId() == ViewIdResources.relativeLayoutEraser) {
            showPanel(ViewIdResources.relativeLayoutEraser);
            eraseView.setEditEnabled(true);
            mainLayout.setOnTouchListener(null);
            eraseView.setMODE(1);
            eraseView.invalidate();
        } else if (clickedView.getId() == ViewIdResources.relativeLayoutExtract) {
            showPanel(ViewIdResources.relativeLayoutExtract);
            eraseView.setEditEnabled(true);
            mainLayout.setOnTouchListener(null);
            eraseView.setMODE(3);
            eraseView.invalidate();
        } else if (clickedView.getId() == ViewIdResources.imageViewRedo) {
            // A non-cancelable dialog covers the screen while the redo runs on the UI thread; the
            // worker thread posts the redo, waits half a second and then dismisses the dialog.
            ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(StringResources.redoing) + "...", true);
            progressDialog.setCancelable(false);
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                eraseView.redo();
                            }
                        });
                        Thread.sleep(500L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog.dismiss();
                }
            }).start();
        } else if (clickedView.getId() == ViewIdResources.relativeLayoutRestore) {
            showPanel(ViewIdResources.relativeLayoutRestore);
            eraseView.setEditEnabled(true);
            mainLayout.setOnTouchListener(null);
            eraseView.setMODE(4);
            eraseView.invalidate();
        } else if (clickedView.getId() == ViewIdResources.imageViewUndo) {
            // Same sequence as redo, but calling undo.
            ProgressDialog progressDialog2 = ProgressDialog.show(this, "", getString(StringResources.undoing) + "...", true);
            progressDialog2.setCancelable(false);
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                eraseView.undo();
                            }
                        });
                        Thread.sleep(500L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog2.dismiss();
                }
            }).start();
        } else if (clickedView.getId() == ViewIdResources.relativeLayoutZoom) {
            eraseView.setEditEnabled(false);
            // Zoom disables editing so that gestures on the main layout scale or move it instead
            // of erasing.
            mainLayout.setOnTouchListener(new ZoomTouchListener());
            showPanel(ViewIdResources.relativeLayoutZoom);
            eraseView.setMODE(0);
            eraseView.invalidate();
        } else if (clickedView.getId() == ViewIdResources.inside_cut_lay) {
            // The inside and outside buttons only set which side of the lasso the extract tool
            // cuts, and clear any running animation on both buttons.
            eraseView.setInsideCut(true);
            insideCutPanel.clearAnimation();
            outsideCutPanel.clearAnimation();
        } else if (clickedView.getId() == ViewIdResources.outside_cut_lay) {
            eraseView.setInsideCut(false);
            insideCutPanel.clearAnimation();
            outsideCutPanel.clearAnimation();
        } else if (clickedView.getId() == ViewIdResources.save_image_btn) {
            // A null result finishes the activity without setting a result.
            resultBitmap = eraseView.getFinalBitmap();
            if (resultBitmap != null) {
                try {
                    int padding = BitmapUtils.dpToPx(this, 42.0f);
                    // Reverses loadImage: first scale back to the padded input size, then crop
                    // padding px from each side, then scale to exactly imageWidth×imageHeight.
                    // With 84 px padding and a 500×400 input, the view bitmap is scaled to 668×568
                    // and cropped back to 500×400.
                    resultBitmap = BitmapUtils.scale(resultBitmap, imageWidth + padding + padding, imageHeight + padding + padding);
                    resultBitmap = Bitmap.createBitmap(resultBitmap, padding, padding, resultBitmap.getWidth() - (padding + padding), resultBitmap.getHeight() - (padding + padding));
                    resultBitmap = Bitmap.createScaledBitmap(resultBitmap, imageWidth, imageHeight, true);
                    // Combines the unpadded, untouched input copy with the edited cut to produce
                    // the final sticker.
                    resultBitmap = BitmapUtils.combine(originalBitmap, resultBitmap);
                    // The result goes to the static field that the layout matching editorType
                    // reads back. If no type matches, the activity still reports success and
                    // finishes without storing it anywhere.
                    if (editorType.equalsIgnoreCase(EditorConstants.TYPE_NEON)) {
                        NeonLayout.eraserBitmap = resultBitmap;
                    } else if (editorType.equalsIgnoreCase(EditorConstants.TYPE_DRIP)) {
                        DripLayout.stickerBitmap = resultBitmap;
                    } else if (editorType.equalsIgnoreCase(EditorConstants.TYPE_MOTION)) {
                        MotionLayout.cutoutBitmap = resultBitmap;
                    } else if (editorType.equalsIgnoreCase(EditorConstants.TYPE_ART)) {
                        ArtLayout.sharedImage = resultBitmap;
                    } else if (editorType.equalsIgnoreCase(EditorConstants.TYPE_WING)) {
                        WingLayout.sharedBitmap = resultBitmap;
                    }
                    // -1 is Activity.RESULT_OK.
                    setResult(-1);
                    finish();
                } catch (OutOfMemoryError e2) {
                    e2.printStackTrace();
                }
            } else {
                finish();
            }
        }
    }

    @SuppressLint("WrongConstant")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.pe_activity_eraser);
        // Replaces the process-wide default handler for uncaught exceptions on every thread, not
        // only this activity's.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        // Decides which layout class receives the result when the user saves.
        editorType = getIntent().getStringExtra(EditorConstants.KEY_EDITOR_TYPE);
        slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), AnimResources.pe_anim_slide_up);
        slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), AnimResources.pe_anim_slide_down);
        scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), AnimResources.pe_anim_scale_anim);
        bindViews();
        starting = false;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        viewWidth = displayMetrics.widthPixels;
        // Reserves 120 dp of screen height for the toolbars; the rest is the editing area that
        // images are fitted to.
        viewHeight = displayHeight - BitmapUtils.dpToPx(this, 120.0f);
        backgroundIndex = 1;
        // Delayed by a second, so the background and the import start only after the layout is on
        // screen.
        mainLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (starting) {
                    backgroundCover.setImageBitmap(BitmapUtils.loadScaled(StickerEraseActivity.this, DrawableResIds.pe_tbg3, viewWidth, viewHeight));
                    tileBitmap = BitmapUtils.load(StickerEraseActivity.this, DrawableResIds.pe_tbg3);
                } else {
                    backgroundCover.setImageBitmap(BitmapUtils.loadScaled(StickerEraseActivity.this, DrawableResIds.pe_tbg, viewWidth, viewHeight));
                    tileBitmap = BitmapUtils.load(StickerEraseActivity.this, DrawableResIds.pe_tbg);
                }
                // Import begins only after the background has loaded, so the dialog appears over
                // the finished screen.
                startImport();
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        // Releases the static input bitmap so a later launch does not reuse a stale one.
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        try {
            // Dismisses a dialog the EraseView may still be showing; any exception here is logged
            // and does not stop super.onDestroy.
            if (!isFinishing() && eraseView.dialog != null && eraseView.dialog.isShowing()) {
                eraseView.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Builds two padded images of the input from originalBitmap, using the bitmap argument only
     * for its pixel config. The first has a translucent green box over the image area and is
     * returned scaled to the editing area. The second has no tint and becomes the repeating
     * tileShader. Both use the same size and padding as loadImage, so their pixels line up with
     * the EraseView bitmap.
     */
    public Bitmap buildPreview(Bitmap bitmap) {
        Paint paint = new Paint();
        // -16711936 is opaque green (0xFF00FF00), and an alpha of 80 out of 255 makes the box
        // about 31 percent opaque.
        paint.setColor(-16711936);
        paint.setAlpha(80);
        int padding = BitmapUtils.dpToPx(this, 42.0f);
        Bitmap resultBitmap = Bitmap.createBitmap(imageWidth + padding + padding, imageHeight + padding + padding, bitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(0);
        canvas.drawBitmap(originalBitmap, (float) padding, (float) padding, null);
        canvas.drawRect((float) padding, (float) padding, (float) (imageWidth + padding), (float) (imageHeight + padding), paint);
        Bitmap tileBitmap2 = Bitmap.createBitmap(imageWidth + padding + padding, imageHeight + padding + padding, bitmap.getConfig());
        Canvas tileCanvas = new Canvas(tileBitmap2);
        tileCanvas.drawColor(0);
        tileCanvas.drawBitmap(originalBitmap, (float) padding, (float) padding, null);
        tileShader = new BitmapShader(BitmapUtils.scale(tileBitmap2, viewWidth, viewHeight), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return BitmapUtils.scale(resultBitmap, viewWidth, viewHeight);
    }

    /**
     * Shows a non-cancelable dialog, runs loadImage on a new thread, and hooks the dialog's
     * dismissal to onImportDismissed, which carries the outcome back to the UI thread.
     * importFailed is cleared first so that a failure from an earlier attempt does not carry over.
     */
    public void startImport() {
        importFailed = false;
        ProgressDialog progressDialog = ProgressDialog.show(this, "", getResources().getString(StringResources.importing_image), true);
        progressDialog.setCancelable(false);
        StickerEraseActivity activity = this;
        new Thread(() -> activity.loadImage(progressDialog)).start();
        progressDialog.setOnDismissListener(di -> activity.onImportDismissed(di));
    }
}
