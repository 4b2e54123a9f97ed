/*
 * Lets the user brush a blur onto a photo inside an ad-capable activity. The source image comes
 * from BitmapHolder at start-up, or from a camera or gallery result through loadPhoto. blurBitmap
 * makes a blurred copy with RenderScript. PolishBlurView then paints with either the original or
 * the blurred bitmap as its source, depending on the eraser or blur button. The two seek bars
 * drive stroke size and blur radius, and a confirmed radius change reruns the blur in BlurTask.
 * State lives mostly in static fields shared with the views, and sourceBitmap must be set before
 * any blur runs, since blurBitmap copies it directly.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import common.CrashHandler;
import app.imaging.ImageFileUtils;
import helpers.PathUtils;
import app.resources4.ColorResources;
import app.resources4.LayoutResources;
import app.resources4.StringResources;
import app.resources4.ViewIdResources;
import app.imaging.BitmapHolder;

import java.io.File;
import java.io.IOException;

import uk.co.peldaria.photo.camera.pics.activity.BaseAdActivity;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorEditorActivity;
import uk.co.peldaria.photo.camera.pics.polishing.PolishBlurView;
import uk.co.peldaria.photo.camera.pics.views.BlurBrushView;

public class BlurLayout extends BaseAdActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Filled from the default display size in onCreate; static so other classes can read the
     * screen size without a reference to this activity.
     */
    public static int screenWidth;
    static int screenHeight;
    static PolishBlurView polishView;
    public static SeekBar sizeSeekBar;
    public static SeekBar blurSeekBar;
    public static BlurBrushView brushView;
    public String filePath;
    public String cameraPath;
    public Uri imageUri;
    RelativeLayout container;
    private ProgressDialog progressDialog;
    /**
     * The unblurred image. It is assigned from BitmapHolder in onCreate or by loadPhoto, and is
     * the input for every blurBitmap call in this class.
     */
    public static Bitmap sourceBitmap;
    /**
     * Blurred copy of sourceBitmap at polishView.defaultRadius. It is rebuilt by onCreate,
     * loadPhoto and BlurTask, and becomes the view's source only in blur mode.
     */
    public static Bitmap blurredBitmap;
    /**
     * Blur seek bar position captured when a drag starts, so Cancel in the confirm dialog can put
     * the bar back.
     */
    private int savedProgress;
    /**
     * True after the eraser button is pressed; BlurTask reads it so a finished re-blur does not
     * replace the original bitmap shown in eraser mode.
     */
    private boolean eraserMode;
    private ImageView colorImageView;
    private ImageView grayImageView;
    private TextView colorTextView;
    private TextView grayTextView;

    /**
     * Returns a new blurred bitmap and leaves the input untouched. The input is first copied to a
     * mutable ARGB_8888 bitmap, whose four bytes per pixel match the U8_4 element the intrinsic
     * expects. ScriptIntrinsicBlur only accepts radii greater than 0 and at most 25, so callers
     * must stay in that range. All RenderScript objects are destroyed before returning, so each
     * call builds and tears down its own context.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int filterRadius) {
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Second bitmap of the same size and config, used as the output allocation's backing
        // store.
        Bitmap outputBitmap = Bitmap.createBitmap(mutableBitmap);
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation input = Allocation.createFromBitmap(renderScript, mutableBitmap);
        Allocation output = Allocation.createFromBitmap(renderScript, outputBitmap);
        blur.setRadius(filterRadius);
        blur.setInput(input);
        blur.forEach(output);
        output.copyTo(outputBitmap);
        input.destroy();
        output.destroy();
        blur.destroy();
        renderScript.destroy();
        return outputBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 with RESULT_OK is the camera path: the photo was written to cameraPath,
        // so it is wrapped in a FileProvider URI under the authority "<package>.provider" before
        // loading.
        if (resultCode == RESULT_OK && requestCode == 2) {

            filePath = cameraPath;
            if (PathUtils.isValid(filePath)) {

                File file = new File(filePath);

                if (file.exists()) {

                    imageUri = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".provider", file);

                    loadPhoto();
                }

            }

        } else {

            // Every other result, including a non-OK code 2, reaches this branch and only proceeds
            // when the intent carries a data URI. Code 3 resolves that URI to a file path; any
            // other code falls back to cameraPath.
            if (data != null && data.getData() != null) {

                if (requestCode == 3) {
                    imageUri = data.getData();
                    if (imageUri != null) {
                        filePath = ImageFileUtils.getPath(this, imageUri);
                    } else {
                        Toast.makeText(this, getString(StringResources.please_try_again), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    filePath = cameraPath;
                }

                if (PathUtils.isValid(filePath))
                    loadPhoto();
            } else {
                Log.e("TAG", "");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.pe_layout_blur);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(BlurLayout.this));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        container = findViewById(ViewIdResources.relativeLayoutContainer);
        polishView = findViewById(ViewIdResources.drawingImageView);

        // Keeps the previous static sourceBitmap when BitmapHolder is empty, so the blur on the
        // next line depends on one of the two being set.
        if (BitmapHolder.bitmap != null) {
            sourceBitmap = BitmapHolder.bitmap;
        }

        BlurLayout.blurredBitmap = blurBitmap(this, BlurLayout.sourceBitmap, polishView.defaultRadius);
        colorImageView = findViewById(ViewIdResources.imageViewColor);
        grayImageView = findViewById(ViewIdResources.imageViewGray);
        colorTextView = findViewById(ViewIdResources.textViewColor);
        grayTextView = findViewById(ViewIdResources.textViewGray);
        sizeSeekBar = findViewById(ViewIdResources.seekBarSize);
        blurSeekBar = findViewById(ViewIdResources.seekBarBlur);
        brushView = findViewById(ViewIdResources.brushView);
        brushView.setShapeRadiusRatio(((float) sizeSeekBar.getProgress() / (float) sizeSeekBar.getMax()));
        // The size bar spans 0..100, and onProgressChanged maps a position to a stroke of progress
        // + 10, so the brush is never smaller than 10 at zoom 1.
        sizeSeekBar.setMax(100);
        sizeSeekBar.setProgress((int) polishView.strokeSize);
        // The blur bar spans 0..24 and onProgressChanged stores progress + 1, giving radii 1..25,
        // which is the range the RenderScript blur accepts.
        blurSeekBar.setMax(24);
        blurSeekBar.setProgress(polishView.defaultRadius);
        Bitmap loadedBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        Canvas mCanvas = new Canvas(loadedBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GREEN);
        // The listeners are attached only after the initial setProgress calls above, so setting
        // those starting values does not run onProgressChanged.
        sizeSeekBar.setOnSeekBarChangeListener(this);
        blurSeekBar.setOnSeekBarChangeListener(this);
        polishView.initBuffers();
        progressDialog = new ProgressDialog(BlurLayout.this);
        findViewById(ViewIdResources.imageViewSaveBlur).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is handed back only after the ad callback. The painted overlay
                // travels through the static BitmapHolder rather than the intent, which carries
                // only the "done" marker.
                showAdThen(() -> {
                    if (polishView.overlayBitmap != null) {
                        BitmapHolder.bitmap = polishView.overlayBitmap;
                    }
                    Intent intent = new Intent(BlurLayout.this, PhotoEditorEditorActivity.class);
                    intent.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent);
                    finish();
                });
            }
        });
        findViewById(ViewIdResources.imageViewCloseBlur).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });
        findViewById(ViewIdResources.relativeLayoutEraser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorImageView.setColorFilter(ContextCompat.getColor(BlurLayout.this, ColorResources.pe_main_color));
                grayImageView.setColorFilter(ContextCompat.getColor(BlurLayout.this, ColorResources.med_text));
                colorTextView.setTextColor(ContextCompat.getColor(BlurLayout.this, ColorResources.pe_main_color));
                grayTextView.setTextColor(ContextCompat.getColor(BlurLayout.this, ColorResources.med_text));
                // Eraser mode makes the view paint with the original bitmap, so strokes restore
                // unblurred pixels. The shader and matrix are refreshed because the source bitmap
                // changed.
                eraserMode = true;
                polishView.mode = 0;
                polishView.sourceBitmap = sourceBitmap;
                polishView.refreshMatrixValues();
                polishView.refreshShader();
                polishView.enabled = true;
            }
        });
        findViewById(ViewIdResources.relativeLayoutBlur).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorImageView.setColorFilter(ContextCompat.getColor(BlurLayout.this, ColorResources.med_text));
                grayImageView.setColorFilter(ContextCompat.getColor(BlurLayout.this, ColorResources.pe_main_color));
                colorTextView.setTextColor(ContextCompat.getColor(BlurLayout.this, ColorResources.med_text));
                grayTextView.setTextColor(ContextCompat.getColor(BlurLayout.this, ColorResources.pe_main_color));
                // Blur mode makes the view paint with blurredBitmap. The shader and matrix are
                // rebuilt for the new source, the same as in eraser mode.
                eraserMode = false;
                polishView.mode = 0;
                polishView.sourceBitmap = blurredBitmap;
                polishView.refreshMatrixValues();
                polishView.refreshShader();
                polishView.enabled = false;
            }
        });
        findViewById(ViewIdResources.imageViewUndo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        findViewById(ViewIdResources.imageViewRedo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        findViewById(ViewIdResources.imageViewReset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the view's buffers, then returns to zoom 1 and refits, so the stroke
                // scale and width are recalculated for the unzoomed image.
                polishView.initBuffers();
                polishView.zoom = 1;
                polishView.fitImage();
                polishView.updateStrokeScale();
                polishView.updateStrokeWidth();
            }
        });
        findViewById(ViewIdResources.imageViewFit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zoom is reset before the stroke size is recomputed, so the size follows the seek
                // bar alone. For example, progress 40 gives 40 + 10 = 50.
                polishView.zoom = 1;
                polishView.strokeSize = (sizeSeekBar.getProgress() + 10) / polishView.zoom;
                brushView.setShapeRadiusRatio((sizeSeekBar.getProgress() + 10) / polishView.zoom);
                polishView.fitImage();
                polishView.updateStrokeScale();
            }
        });
        findViewById(ViewIdResources.imageViewZoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between drawing (0) and zoom (1) mode
                if (polishView.mode == 1) {
                    polishView.mode = 0;
                } else {
                    polishView.mode = 1;
                }
            }
        });
    }

    public void loadPhoto() {
        // Posted to the container so it runs after layout, when getMeasuredWidth and
        // getMeasuredHeight give the real area used to pick the decode sample size.
        container.post(new Runnable() {
            @Override
            public void run() {
                try {
                    BlurLayout.sourceBitmap = ImageFileUtils.decodeSampledBitmap(BlurLayout.this, imageUri, container.getMeasuredWidth(), container.getMeasuredHeight());
                    // The new photo is blurred right away at the current radius, so switching to
                    // blur mode shows the matching image.
                    BlurLayout.blurredBitmap = blurBitmap(BlurLayout.this.getApplicationContext(), BlurLayout.sourceBitmap, BlurLayout.polishView.defaultRadius);
                    polishView.initBuffers();
                    polishView.zoom = 1;
                    polishView.fitImage();
                    polishView.updateStrokeScale();
                    polishView.updateStrokeWidth();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int seekBarId = seekBar.getId();
        if (seekBarId == ViewIdResources.seekBarBlur) {
            brushView.sizeMode = false;
            // While the blur bar moves, the preview brush keeps the current stroke size, and its
            // alpha follows the bar position (0..24), so a stronger blur shows a more opaque
            // preview.
            brushView.setShapeRadiusRatio(polishView.strokeSize);
            brushView.shape.setAlpha(blurSeekBar.getProgress());
            brushView.invalidate();
            // Only the stored radius changes here. The blurred bitmap itself is rebuilt by
            // BlurTask after the drag ends and the user confirms.
            polishView.defaultRadius = progress + 1;
            polishView.updateStrokeWidth();
        } else if (seekBarId == ViewIdResources.seekBarSize) {
            brushView.sizeMode = true;
            brushView.shape.setAlpha(255);
            // Stroke size is divided by zoom so the brush covers the same screen area at any zoom.
            // For example, progress 40 at zoom 2 gives (40 + 10) / 2 = 25.
            brushView.setShapeRadiusRatio((sizeSeekBar.getProgress() + 10) / polishView.zoom);
            brushView.invalidate();
            polishView.strokeSize = (sizeSeekBar.getProgress() + 10) / polishView.zoom;
            polishView.updateStrokeWidth();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == ViewIdResources.seekBarBlur) {
            savedProgress = blurSeekBar.getProgress();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Re-blurring is costly, so a drag end on the blur bar asks for confirmation. The size bar
        // applies its change at once.
        if (seekBar.getId() == ViewIdResources.seekBarBlur) {
            AlertDialog alertDialog = new AlertDialog.Builder(BlurLayout.this).create();
            alertDialog.setTitle(getString(StringResources.pe_blurdialog_title));
            alertDialog.setMessage(getString(StringResources.pe_blurdialog_text));
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(StringResources.pe_blurdialog_continue), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    new BlurTask().execute();
                }
            });
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(StringResources.pe_blurdialog_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Restoring the bar fires onProgressChanged again, which sets defaultRadius
                    // back to savedProgress + 1. This undoes the radius change made during the
                    // drag.
                    blurSeekBar.setProgress(savedProgress);
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Re-blurs sourceBitmap at the current radius off the UI thread, then refreshes the view on
     * the UI thread. A modal dialog is shown for the duration of the run.
     */
    private class BlurTask extends AsyncTask<String, Integer, Bitmap> {

        protected Bitmap doInBackground(String... params) {
            // The shared static field is assigned here, on the worker thread, before onPostExecute
            // reads it.
            blurredBitmap = blurBitmap(getApplicationContext(), sourceBitmap, polishView.defaultRadius);
            return blurredBitmap;
        }

        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // In eraser mode the view keeps painting from the original bitmap, so only blur mode
            // swaps in the new result. Buffers and fit are reset in both modes.
            if (!eraserMode) {
                polishView.sourceBitmap = blurredBitmap;
                polishView.refreshMatrixValues();
                polishView.refreshShader();
            }
            polishView.initBuffers();
            polishView.zoom = 1;
            polishView.fitImage();
            polishView.updateStrokeScale();
            polishView.updateStrokeWidth();
            // The check guards against dismissing a dialog that is no longer showing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Blurring...");
            progressDialog.setIndeterminate(true);
            // Non-cancelable so the user cannot interact with the view while blurredBitmap is
            // being replaced.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
