/*
 * An image view for brush-based unblurring displays a mutable copy of the blurred bitmap and, as
 * the finger moves, paints strokes whose pixels come from the sharp source bitmap through a
 * BitmapShader. initBuffers must run before any touch, since it creates the bitmaps, canvases,
 * paths and paints that handleTouch and onDraw use, copying them from BlurLayout's static bitmaps.
 * While a finger is down, the stroke is previewed in screen coordinates on top of the view. On
 * lift, the same stroke, tracked in image coordinates, is drawn permanently into overlayBitmap. In
 * mode 1 a pinch zooms the shared imageMatrix, and in modes 1 and 3 a one-finger drag pans it;
 * strokeScale converts brush sizes between image and screen pixels.
 */
package uk.co.peldaria.photo.camera.pics.polishing;

import app.imaging.DpUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources4.ColorResources;

import uk.co.peldaria.photo.camera.pics.layouts.BlurLayout;

public class PolishBlurView extends AppCompatImageView {
    public boolean enabled = true;
    PointF touchPoint = new PointF();
    public int state = 0;
    boolean drawing = false;
    /**
     * Draws into overlayBitmap, the bitmap the view displays, in that bitmap's own pixel
     * coordinates.
     */
    public Canvas overlayCanvas;
    PointF lastPoint = new PointF();
    public Bitmap overlayBitmap;

    Bitmap loupeBitmap;
    Canvas loupeCanvas;
    Rect loupeRect;
    BitmapShader shader;
    Paint brushPaint;
    Paint borderPaint;

    /**
     * Circle outline marking the brush footprint at the touch point, in screen coordinates.
     */
    Path cursorPath;
    /**
     * The current stroke in screen coordinates, drawn as a live preview by onDraw.
     */
    Path strokePath;
    /**
     * The same stroke mapped into image pixels, drawn into overlayCanvas when the finger lifts.
     */
    Path imageStrokePath;

    ScaleGestureDetector scaleDetector;
    Matrix imageMatrix;
    /**
     * Cached values of imageMatrix used to map touches into image coordinates. They are refreshed
     * by onScale, fitImage, clampTranslation and refreshMatrixValues, and on ACTION_UP in mode 1.
     */
    float[] matrixValues;
    float minScale = 1f;
    float maxScale = 5f;
    /**
     * Displayed image size at zoom 1, set by fitImage; multiplied by zoom it gives the current
     * on-screen size.
     */
    protected float imageWidthScaled;
    protected float imageHeightScaled;

    public Bitmap sourceBitmap;
    /**
     * Mode 1 enables pinch zoom; in modes 1 and 3 a drag pans instead of drawing; mode 2 falls
     * back to 0 when a secondary pointer lifts.
     */
    public int mode = 0;
    int lastWidth;
    int lastHeight;
    float accumX = 0;
    float accumY = 0;
    /**
     * Set after the first measure with a non-zero size, so onMeasure calls fitImage only once.
     */
    boolean sized = false;
    public int defaultRadius = 25;
    /**
     * Pointer counts of this touch event and the previous one; panning requires both to be 1.
     */
    int pointerCount = -1;
    int prevPointerCount = -1;
    /**
     * Brush width in source image pixels; it is multiplied by strokeScale for the on-screen
     * preview.
     */
    public float strokeSize = 150;
    public float zoom = 1;
    public boolean initialized;
    PointF downPoint = new PointF();
    Paint copyPaint;
    Paint maskPaint;
    Paint fillPaint;
    Paint shaderPaint;

    Context context;

    public PolishBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
        initialized = true;
        setDrawingCacheEnabled(true);
    }

    private void init(Context context) {
        super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        imageMatrix = new Matrix();
        matrixValues = new float[9];
        // The view draws through imageMatrix, which only takes effect with the MATRIX scale type.
        setImageMatrix(imageMatrix);
        setScaleType(ScaleType.MATRIX);
        // The listener always consumes the event, so clicks come only from the performClick call
        // in handleTouch.
        setOnTouchListener((view, event) -> {
            handleTouch(view, event);
            return true;
        });
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (mode != 1) return false;
            float scaleFactor = detector.getScaleFactor();
            float origScale = zoom;
            zoom *= scaleFactor;
            // If the new zoom would pass a bound, zoom is pinned and the factor recomputed so the
            // matrix lands exactly on that bound. For example, zoom 4 times 1.5 gives 6, so zoom
            // becomes 5 and the applied factor 1.25.
            if (zoom > maxScale) {
                zoom = maxScale;
                scaleFactor = maxScale / origScale;
            } else if (zoom < minScale) {
                zoom = minScale;
                scaleFactor = minScale / origScale;
            }

            // While the zoomed image is no larger than the view in at least one direction, scaling
            // pivots on the view centre; once it is larger in both, it pivots on the pinch focus.
            if (imageWidthScaled * zoom <= viewWidth || imageHeightScaled * zoom <= viewHeight)
                imageMatrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);
            else
                imageMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());

            imageMatrix.getValues(matrixValues);

            return true;
        }


        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (mode != 1) return false;
            drawing = false;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (mode != 1) return;

            // Dividing by zoom keeps the on-screen width constant, because strokeScale already
            // includes zoom. For example, progress 100 at zoom 2 gives 55.
            strokeSize = (BlurLayout.sizeSeekBar.getProgress() + 10) / zoom;
            BlurLayout.brushView.setShapeRadiusRatio((BlurLayout.sizeSeekBar.getProgress() + 10) / zoom);
            updateStrokeScale();

        }
    }

    private boolean handleTouch(View view, MotionEvent event) {

        // The scale detector sees every event first, so pinches are tracked alongside the
        // single-finger handling below.
        scaleDetector.onTouchEvent(event);

        pointerCount = event.getPointerCount();

        // The working point sits above the finger by three times the blur seek bar progress, so
        // progress 20 moves it 60 px up. It is then mapped to image pixels by undoing translation
        // and scale: with translation 100 and scale 0.5, screen x 300 becomes image x 400.
        touchPoint = new PointF(event.getX(), event.getY() - BlurLayout.blurSeekBar.getProgress() * 3.0F);
        imageTouchX = (touchPoint.x - matrixValues[Matrix.MTRANS_X]) / matrixValues[Matrix.MSCALE_X];
        imageTouchY = (touchPoint.y - matrixValues[Matrix.MTRANS_Y]) / matrixValues[Matrix.MSCALE_Y];

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // For the preview, the width and edge softness are scaled to screen size, and the
                // shader follows imageMatrix so the revealed pixels line up with the displayed
                // image.
                brushPaint.setStrokeWidth(strokeSize * strokeScale);
                brushPaint.setMaskFilter(new BlurMaskFilter(30 * strokeScale, BlurMaskFilter.Blur.NORMAL));
                brushPaint.getShader().setLocalMatrix(imageMatrix);
                accumX = 0;
                accumY = 0;
                lastPoint.set(touchPoint);
                downPoint.set(lastPoint);

                // Modes 1 and 3 never start a stroke, so their drags fall through to panning in
                // ACTION_MOVE.
                if (mode != 1 && mode != 3)
                    drawing = true;

                // show tool cursor
                cursorPath.reset();
                cursorPath.moveTo(touchPoint.x, touchPoint.y);
                cursorPath.addCircle(touchPoint.x, touchPoint.y, strokeSize * strokeScale / 2, Path.Direction.CW);
                imageStrokePath.moveTo(imageTouchX, imageTouchY);
                strokePath.moveTo(touchPoint.x, touchPoint.y);
                drawLoupe();
                break;

            case MotionEvent.ACTION_MOVE:

                if (mode != 1 && mode != 3 && drawing) {
                    cursorPath.reset();
                    cursorPath.moveTo(touchPoint.x, touchPoint.y);
                    cursorPath.addCircle(touchPoint.x, touchPoint.y, strokeSize * strokeScale / 2, Path.Direction.CW);
                    imageStrokePath.lineTo(imageTouchX, imageTouchY);
                    strokePath.lineTo(touchPoint.x, touchPoint.y);
                    drawLoupe();
                } else {
                    // move view
                    if (prevPointerCount == 1 && pointerCount == 1) {
                        // Translation applies only when this event and the previous one each had a
                        // single pointer, so lifting one finger of a pinch does not make the image
                        // jump.
                        imageMatrix.postTranslate(touchPoint.x - lastPoint.x, touchPoint.y - lastPoint.y);
                    }
                    lastPoint.set(touchPoint.x, touchPoint.y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == 1)
                    imageMatrix.getValues(matrixValues);
                // Perform the click, if any
                int dY = (int) Math.abs(touchPoint.y - downPoint.y);
                int dX = (int) Math.abs(touchPoint.x - downPoint.x);
                // A press that moves less than 3 px on both axes from the down point counts as a
                // click.
                if (dX < 3 && dY < 3)
                    performClick();
                if (drawing) {
                    // Before the permanent draw, the brush returns to unscaled width and blur and
                    // the shader to an identity matrix, because imageStrokePath is in image pixels
                    // and overlayCanvas draws straight into the bitmap.
                    brushPaint.setStrokeWidth(strokeSize);
                    brushPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));
                    brushPaint.getShader().setLocalMatrix(new Matrix());
                    overlayCanvas.drawPath(imageStrokePath, brushPaint);
                }
                // Clearing the paths makes the next press start a fresh stroke.
                cursorPath.reset();
                imageStrokePath.reset();
                strokePath.reset();
                drawing = false;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                if (mode == 2)
                    mode = 0;

                break;
        }

        prevPointerCount = pointerCount;

        // The matrix is reapplied and the view redrawn after every event, so pans and the stroke
        // preview appear at once.
        setImageMatrix(imageMatrix);
        this.invalidate();
        return true;
    }

    public void refreshShader() {
        // Must be called after sourceBitmap is replaced, since the brush shader is bound to a
        // specific bitmap.
        shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        brushPaint.setShader(shader);
        updateStrokeScale();

    }

    // Fit the image to the view
    public void fitImage() {
        Drawable d = getDrawable();

        // Without a drawable of non-zero size there is nothing to fit, and the ratios below would
        // divide by zero.
        if (d == null || d.getIntrinsicWidth() == 0 || d.getIntrinsicHeight() == 0) {
            return;
        }
        int imageWidth = d.getIntrinsicWidth();
        int imageHeight = d.getIntrinsicHeight();
        float widthRatio = (float) viewWidth / (float) imageWidth;
        float heightRatio = (float) viewHeight / (float) imageHeight;
        // The smaller ratio fits the whole image and centres it. For a 1080x1920 view and a
        // 2000x1000 image, the ratios are 0.54 and 1.92, so the image shows at 1080x540 and shifts
        // down by 690.
        float ratio = Math.min(widthRatio, heightRatio);

        imageMatrix.setScale(ratio, ratio);
        float redundantYSpace = (float) viewHeight - (ratio * imageHeight);
        float redundantXSpace = (float) viewWidth - (ratio * imageWidth);
        imageMatrix.postTranslate(redundantXSpace / 2, redundantYSpace / 2);
        // These equal ratio times the image size, the on-screen size at zoom 1.
        imageWidthScaled = viewWidth - 2 * (redundantXSpace / 2);
        imageHeightScaled = viewHeight - 2 * (redundantYSpace / 2);

        // Set matrix now
        setImageMatrix(imageMatrix);
        imageMatrix.getValues(matrixValues);

        clampTranslation();
    }


    public void clampTranslation() {
        imageMatrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        // Each axis gets the shift that brings it back into range, using the current zoomed image
        // size.
        float deltaX = computeOffset(transX, viewWidth, imageWidthScaled * zoom);
        float deltaY = computeOffset(transY, viewHeight, imageHeightScaled * zoom);
        if (deltaX != 0 || deltaY != 0)
            imageMatrix.postTranslate(deltaX, deltaY);
        imageMatrix.getValues(matrixValues);
        updateStrokeScale();
    }

    float imageTouchX;
    float imageTouchY;

    public float computeOffset(float position, float viewSize, float imageSize) {
        float min, max;
        // A smaller image must stay inside the view, and a larger one must keep the view covered.
        // For a view of 1000 and an image of 1500, position 100 returns -100 and position -600
        // returns 100.
        if (imageSize <= viewSize) {
            min = 0;
            max = viewSize - imageSize;
        } else {
            min = viewSize - imageSize;
            max = 0;
        }

        if (position < min)
            return (-position + min);
        else if (position > max)
            return (-position + max);
        return 0;
    }

    @SuppressLint("WrongConstant")
    public void initBuffers() {

        // Both bitmaps are copied as mutable ARGB_8888 from BlurLayout's static fields, which must
        // already be set. The blurred copy becomes both the displayed image and the drawing
        // target.
        sourceBitmap = BlurLayout.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        overlayBitmap = Bitmap.createBitmap(BlurLayout.blurredBitmap);
        overlayBitmap = overlayBitmap.copy(Bitmap.Config.ARGB_8888, true);
        setImageBitmap(overlayBitmap);
        overlayCanvas = new Canvas(overlayBitmap);
        cursorPath = new Path();
        imageStrokePath = new Path();
        strokePath = new Path();

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setColor(getContext().getResources().getColor(ColorResources.colorAccent));
        borderPaint.setStrokeWidth(DpUtils.dpToPx(getContext(), 2));
        borderPaint.setStyle(Paint.Style.STROKE);

        brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeWidth(strokeSize);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        // Software rendering is needed for BlurMaskFilter, which hardware-accelerated canvases do
        // not apply.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);


        maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        loupeBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        loupeCanvas = new Canvas(loupeBitmap);
        loupeRect = new Rect(0, 0, 100, 100);

        shaderPaint = new Paint(brushPaint);
        // Define the shader for drawing
        shaderPaint.setShader(new BitmapShader(BlurLayout.blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The brush paints sharp source pixels, so strokes on the blurred overlay uncover the
        // unblurred image.
        brushPaint.setShader(shader);


        copyPaint = new Paint(brushPaint);
    }

    public void drawLoupe() {
        this.buildDrawingCache();
        try {
            // A 200x200 screen region centred on the touch point is copied from the drawing cache
            // into the 100x100 loupe, halving it, after a white fill clears the old content. If
            // the cache is unavailable, the NullPointerException is caught and the loupe is left
            // unchanged.
            Bitmap bm = Bitmap.createBitmap(this.getDrawingCache());
            loupeCanvas.drawRect(loupeRect, fillPaint);
            loupeCanvas.drawBitmap(bm, new Rect((int) touchPoint.x - 100, (int) touchPoint.y - 100, (int) touchPoint.x + 100, (int) touchPoint.y + 100), loupeRect, maskPaint);

            this.destroyDrawingCache();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions are swallowed, so a call before initBuffers, while brushPaint is still null, has
     * no effect.
     */
    public void updateStrokeWidth() {
        try {
            brushPaint.setStrokeWidth(strokeSize * strokeScale);
        } catch (Exception ignored) {
        }
    }

    /**
     * Static, so all instances share one value: screen pixels per source pixel at the current
     * zoom.
     */
    public static float strokeScale;

    public void updateStrokeScale() {
        if (BlurLayout.sourceBitmap != null) {
            // Landscape sources scale by screen width, others by displayed height. A screen width
            // of 1080, a 4000x3000 source and zoom 2 give 0.54, so a strokeSize of 150 shows as 81
            // px.
            if (BlurLayout.sourceBitmap.getWidth() > BlurLayout.sourceBitmap.getHeight()) {
                strokeScale = (float) BlurLayout.screenWidth / (float) BlurLayout.sourceBitmap.getWidth() * zoom;
            } else {
                strokeScale = (float) (imageHeightScaled / (float) BlurLayout.sourceBitmap.getHeight() * zoom);
            }
        }

        if (brushPaint != null) {
            brushPaint.setStrokeWidth(strokeSize * strokeScale);
            // Edge softness grows with the stroke: a 30-pixel blur radius in image space, times
            // strokeScale.
            brushPaint.setMaskFilter(new BlurMaskFilter(30 * strokeScale, BlurMaskFilter.Blur.NORMAL));
        }

    }

    public void refreshMatrixValues(){
        imageMatrix.getValues(matrixValues);
    }


    @Override
    public void onDraw(Canvas canvas) {
        float[] mValues = new float[9];
        imageMatrix.getValues(mValues); //get image matrix values
        int x = (int) mValues[Matrix.MTRANS_X];
        int y = (int) mValues[Matrix.MTRANS_Y];

        super.onDraw(canvas);

        // The canvas is clipped to the visible part of the zoomed image after the image is drawn,
        // so the stroke preview stays within the image. When the image is scrolled above the top,
        // the clip starts at 0, and the bottom is capped at the view height.
        if (y < 0) {
            float bottom = (imageHeightScaled * zoom + y);
            if (bottom > viewHeight) bottom = viewHeight;
            canvas.clipRect(x, 0, imageWidthScaled * zoom + x, bottom);
        } else {
            float bottom = (imageHeightScaled * zoom + y);
            if (bottom > viewHeight) bottom = viewHeight;
            canvas.clipRect(x, y, imageWidthScaled * zoom + x, bottom);
        }


        if (drawing) {
            canvas.drawPath(strokePath, brushPaint);
            canvas.drawPath(cursorPath, borderPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is captured once, on the first measure with a non-zero width and height, and
        // the image is fitted then only if zoom is still 1.
        if (!sized) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (!(lastHeight == viewWidth && lastHeight == viewHeight) && viewWidth != 0 && viewHeight != 0) {
                lastHeight = viewHeight;
                lastWidth = viewWidth;
                if (zoom == 1)
                    fitImage();
                sized = true;
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes strokeScale from the current zoom and scaled image height.
        updateStrokeScale();
    }

    /**
     * View size captured in onMeasure; fitImage, the scale pivot, clamping and onDraw all depend
     * on it.
     */
    int viewWidth;
    int viewHeight;

}
