/*
 * Keeps two copies of every stroke. imagePath is in bitmap coordinates and is committed into
 * resultBitmap on release; screenPath is in view coordinates and is drawn live while the finger is
 * down. imageMatrix maps between them: fitToScreen resets it, while applyZoom, pinches and
 * one-finger pans change it. The public brush fields take effect only through updateBrush and
 * updateOverlay. resetDrawing needs the static bitmaps on SplashLayout to be set, because it
 * builds its bitmaps from them.
 */
package uk.co.peldaria.photo.camera.pics.polishing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import uk.co.peldaria.photo.camera.pics.layouts.SplashLayout;

/**
 * The splash screen's canvas (built on the pattern of PolishBlurView). It shows resultBitmap, which
 * starts as the gray copy (SplashLayout.editedBitmap). A brush stroke paints the pixels of
 * overlayBitmap (the colour photo, or its tinted or gray copy) into it through a BitmapShader, so
 * colour shows only where the user brushed. touchMode 0 draws, 1 pans and zooms.
 */
public class PolishSplashView extends AppCompatImageView {
    /** Brush width in image pixels (10..110 from the size slider). */
    public float brushSize = 40;
    /** Brush alpha, 15..255 (the opacity slider + 15). */
    public int brushOpacity = 240;
    /**
     * Any value other than 0 or 1 leaves touches with no effect.
     */
    public int touchMode = 0;
    /** The bitmap the brush reveals. */
    public Bitmap overlayBitmap;
    /** The bitmap shown and painted into; the screen's result. */
    public Bitmap resultBitmap;
    /** -1 colour, -2 gray or manual, else the picked ARGB colour. */
    public int selectedColor = -1;
    /**
     * Zoom on top of the fit scale; the pinch handler keeps it between 1 and 5.
     */
    public float zoomScale = 1f;

    private Canvas resultCanvas;
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path imagePath = new Path();
    private final Path screenPath = new Path();
    private final Matrix imageMatrix = new Matrix();
    /**
     * The image matrix's values are refreshed on every touch and read again in onDraw for the live
     * stroke's width.
     */
    private final float[] values = new float[9];
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private boolean drawing;
    private int viewWidth;
    private int viewHeight;
    private float fitScale = 1f;

    public PolishSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (touchMode != 1) return false;
                float factor = detector.getScaleFactor();
                // Clamps the combined zoom, then recomputes the factor actually applied. At zoom
                // 4.5, a pinch of 1.5 would give 6.75, so next is 5 and the matrix is scaled by 5
                // / 4.5, about 1.11.
                float next = Math.max(1f, Math.min(5f, zoomScale * factor));
                factor = next / zoomScale;
                zoomScale = next;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (touchMode != 1 || SplashLayout.sizeSeekBar == null) return;
                // Same rule as the slider and the fit button: (progress + 10) / zoom.
                brushSize = (SplashLayout.sizeSeekBar.getProgress() + 10f) / zoomScale;
                updateBrush();
            }
        });
        setOnTouchListener((v, event) -> {
            handleTouch(event);
            return true;
        });
    }

    /** Starts over: the shown bitmap becomes a fresh copy of the screen's gray image. */
    public void resetDrawing() {
        Bitmap base = SplashLayout.editedBitmap != null ? SplashLayout.editedBitmap : SplashLayout.originalBitmap;
        // resultCanvas needs a mutable ARGB_8888 copy to draw into, and the copy leaves the static
        // source bitmap unchanged.
        resultBitmap = base.copy(Bitmap.Config.ARGB_8888, true);
        resultCanvas = new Canvas(resultBitmap);
        // An overlay set earlier is kept; only a null overlay defaults to
        // SplashLayout.originalBitmap.
        if (overlayBitmap == null) {
            overlayBitmap = SplashLayout.originalBitmap;
        }
        setImageBitmap(resultBitmap);
        updateOverlay();
        updateBrush();
        fitToScreen();
    }

    /** Points the brush at the current overlayBitmap. */
    public void updateOverlay() {
        if (overlayBitmap == null) return;
        // CLAMP repeats the edge pixels beyond the bitmap. The shader maps overlay pixel (x, y) to
        // bitmap point (x, y), so the overlay must be the same size as resultBitmap for strokes to
        // line up.
        brushPaint.setShader(new BitmapShader(overlayBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    public void redraw() {
        invalidate();
    }

    /** Applies zoomScale around the view centre, from the fitted position. */
    public void applyZoom() {
        // Starting from the fitted matrix makes zoomScale absolute rather than multiplied onto an
        // earlier zoom, and any pan is lost.
        fitToScreen();
        imageMatrix.postScale(zoomScale, zoomScale, viewWidth / 2f, viewHeight / 2f);
        setImageMatrix(imageMatrix);
        updateBrush();
    }

    /** Scales the image to fit the view and centres it. */
    public void fitToScreen() {
        Drawable d = getDrawable();
        if (d == null || viewWidth == 0 || viewHeight == 0) return;
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        // The smaller ratio keeps the whole image inside the view. A 2000 x 1000 image in a 1000 x
        // 1000 view gets 0.5, becomes 500 tall and is moved 250 down.
        fitScale = Math.min((float) viewWidth / w, (float) viewHeight / h);
        imageMatrix.setScale(fitScale, fitScale);
        imageMatrix.postTranslate((viewWidth - fitScale * w) / 2f, (viewHeight - fitScale * h) / 2f);
        setImageMatrix(imageMatrix);
    }

    /** Brush width and alpha from brushSize and brushOpacity. */
    public void updateBrush() {
        brushPaint.setStrokeWidth(brushSize);
        brushPaint.setAlpha(brushOpacity);
        // The blur radius is a fifth of the width and never below 1, so a 40-pixel brush gets an
        // 8-pixel soft edge.
        brushPaint.setMaskFilter(new BlurMaskFilter(Math.max(1f, brushSize / 5f), BlurMaskFilter.Blur.NORMAL));
    }

    private void handleTouch(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        imageMatrix.getValues(values);
        // Maps the touch into bitmap coordinates by undoing the scale and translation, the only
        // transforms this view ever puts in the matrix.
        float ix = (event.getX() - values[Matrix.MTRANS_X]) / values[Matrix.MSCALE_X];
        float iy = (event.getY() - values[Matrix.MTRANS_Y]) / values[Matrix.MSCALE_Y];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                // A stroke starts only in draw mode and only after resetDrawing has created
                // resultCanvas.
                drawing = touchMode == 0 && resultCanvas != null;
                if (drawing) {
                    imagePath.reset();
                    screenPath.reset();
                    imagePath.moveTo(ix, iy);
                    screenPath.moveTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    imagePath.lineTo(ix, iy);
                    screenPath.lineTo(event.getX(), event.getY());
                } else if (touchMode == 1 && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(imageMatrix);
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    // A tap paints a dot.
                    imagePath.lineTo(ix + 0.1f, iy);
                    updateBrush();
                    // In bitmap space the shader needs the identity matrix, which undoes the image
                    // matrix that onDraw set for the live stroke.
                    if (brushPaint.getShader() != null) brushPaint.getShader().setLocalMatrix(new Matrix());
                    resultCanvas.drawPath(imagePath, brushPaint);
                }
                drawing = false;
                imagePath.reset();
                screenPath.reset();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger cancels the stroke in progress, so a pinch does not paint.
                drawing = false;
                break;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawing) {
            // The live stroke in screen space; the shader follows the image matrix.
            Paint live = new Paint(brushPaint);
            // The live stroke is in screen space, so its width is multiplied by the matrix's
            // current scale to match what the release commits.
            live.setStrokeWidth(brushSize * values[Matrix.MSCALE_X]);
            if (live.getShader() != null) live.getShader().setLocalMatrix(imageMatrix);
            canvas.drawPath(screenPath, live);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // A size change refits the image, and reapplies any zoom around the new centre.
        if (zoomScale == 1f) fitToScreen();
        else applyZoom();
    }
}
