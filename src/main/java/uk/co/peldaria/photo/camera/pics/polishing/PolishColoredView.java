/*
 * Shows a photo and lets the user paint over it with a brush, each stroke either erasing the
 * view's layer with a soft blurred edge or painting with a repeating bitmap pattern, depending on
 * the selected catalog item. Touch events drive startStroke, continueStroke and finishStroke,
 * which build one smoothed Path and then commit it, with a copy of the active Paint, to the stroke
 * stack. onDraw repaints the image, every committed stroke, the live path and a cursor ring. undo
 * and redo move strokes between three stacks, and composeWithMask renders the result over a mask
 * bitmap at the original image size.
 */
package uk.co.peldaria.photo.camera.pics.polishing;

import app.imaging.DpUtils;
import app.resources4.ColorResources;
import app.colorlist.PolishCatalog;
import app.brush.BrushDrawingView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.Stack;

@SuppressLint("AppCompatCustomView")
public class PolishColoredView extends ImageView {

    private Paint blurPaint;
    private Paint shaderPaint;
    private Paint cursorPaint;
    private Path currentPath;
    private float prevX;
    private float prevY;
    private float touchX, touchY;
    /**
     * Brush width in pixels for new strokes; onDraw also uses half of it as the cursor radius, so
     * 65 gives a ring of radius 32 after integer division.
     */
    private int brushSize = 65;

    private PolishCatalog.Item selectedItem;

    /**
     * Holds committed strokes in the order they can be undone; each entry is also in strokes until
     * undo removes it.
     */
    private final Stack<BrushDrawingView.Stroke> undoStack = new Stack<>();
    /**
     * Strokes that onDraw and composeWithMask actually paint, oldest first.
     */
    private final Stack<BrushDrawingView.Stroke> strokes = new Stack<>();
    private final Stack<BrushDrawingView.Stroke> redoStack = new Stack<>();
    /**
     * True between a touch down and finishStroke, or after setBrushBitmapSize; while true, onDraw
     * shows the cursor ring.
     */
    private boolean isDrawing = false;

    public PolishColoredView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        setLayerType(LAYER_TYPE_HARDWARE, null);
        // The second call wins, so the view draws in a software layer; the DST_OUT strokes then
        // clear pixels of that layer, including the image drawn by super.onDraw.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        blurPaint = new Paint();
        blurPaint.setAntiAlias(true);
        blurPaint.setDither(true);
        blurPaint.setStyle(Paint.Style.FILL);
        blurPaint.setStrokeJoin(Paint.Join.ROUND);
        blurPaint.setStrokeCap(Paint.Cap.ROUND);
        blurPaint.setStrokeWidth(brushSize);
        // The blur radius of 15 softens the stroke edge, and DST_OUT turns the stroke into an
        // eraser that makes what lies under it transparent.
        blurPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
        blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        blurPaint.setStyle(Paint.Style.STROKE);

        shaderPaint = new Paint();
        shaderPaint.setAntiAlias(true);
        shaderPaint.setDither(true);
        shaderPaint.setStyle(Paint.Style.FILL);
        shaderPaint.setStrokeJoin(Paint.Join.ROUND);
        shaderPaint.setStrokeCap(Paint.Cap.ROUND);
        shaderPaint.setStrokeWidth(brushSize);

        shaderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        shaderPaint.setStyle(Paint.Style.STROKE);

        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setDither(true);
        cursorPaint.setColor(ContextCompat.getColor(getContext(), ColorResources.colorAccent));
        cursorPaint.setStrokeWidth(DpUtils.dpToPx(getContext(), 2));
        cursorPaint.setStyle(Paint.Style.STROKE);

        currentPath = new Path();
    }

    /**
     * Strokes are stored in view coordinates, so the image is first drawn stretched to the view
     * size and the strokes are drawn over it there. That bitmap is then scaled back to the
     * original size and drawn over the mask, which shows through wherever a blur stroke erased
     * pixels. For example, a 1080-pixel-wide view and a 2160-pixel-wide original give a 2x scale
     * on the way back. Call it only after layout, since getWidth and getHeight must be non-zero.
     */
    public Bitmap composeWithMask(Bitmap original, Bitmap mask) {
        final int width = getWidth();
        final int height = getHeight();

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawBitmap(original, null, new RectF(0, 0, width, height), null);

        for (BrushDrawingView.Stroke s : strokes) {
            c.drawPath(s.getPath(), s.getPaint());
        }

        Bitmap result = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c2 = new Canvas(result);
        c2.drawBitmap(mask, null, new RectF(0, 0, original.getWidth(), original.getHeight()), null);
        c2.drawBitmap(b, null, new RectF(0, 0, original.getWidth(), original.getHeight()), null);

        return result;
    }

    public synchronized void continueStroke(final float x, final float y) {
        // The previous touch point becomes the control point and the midpoint becomes the end
        // point, which smooths the line. From (10,10) to (20,30) this gives control (10,10) and
        // end (15,20).
        currentPath.quadTo(prevX, prevY, (x + prevX) / 2, (y + prevY) / 2);
        prevX = x;
        prevY = y;
    }

    /**
     * Always returns true, so onTouchEvent keeps handling the gesture. Clearing redoStack means a
     * new stroke drops any strokes that were undone.
     */
    public boolean startStroke(final float x, final float y) {
        isDrawing = true;
        prevX = x;
        prevY = y;
        touchX = x;
        touchY = y;
        redoStack.clear();
        currentPath.reset();
        currentPath.moveTo(x, y);
        invalidate();
        return true;
    }

    public void finishStroke() {
        isDrawing = false;

        BrushDrawingView.Stroke stroke;

        // Every COLOR_1 to COLOR_19 item commits an erasing blur stroke; a null item or any other
        // type commits a pattern stroke.
        if (selectedItem != null && (selectedItem.type == PolishCatalog.ItemType.COLOR_1
                || selectedItem.type == PolishCatalog.ItemType.COLOR_2
                || selectedItem.type == PolishCatalog.ItemType.COLOR_3
                || selectedItem.type == PolishCatalog.ItemType.COLOR_4
                || selectedItem.type == PolishCatalog.ItemType.COLOR_5
                || selectedItem.type == PolishCatalog.ItemType.COLOR_6
                || selectedItem.type == PolishCatalog.ItemType.COLOR_7
                || selectedItem.type == PolishCatalog.ItemType.COLOR_8
                || selectedItem.type == PolishCatalog.ItemType.COLOR_9
                || selectedItem.type == PolishCatalog.ItemType.COLOR_10
                || selectedItem.type == PolishCatalog.ItemType.COLOR_11
                || selectedItem.type == PolishCatalog.ItemType.COLOR_12
                || selectedItem.type == PolishCatalog.ItemType.COLOR_13
                || selectedItem.type == PolishCatalog.ItemType.COLOR_14
                || selectedItem.type == PolishCatalog.ItemType.COLOR_15
                || selectedItem.type == PolishCatalog.ItemType.COLOR_16
                || selectedItem.type == PolishCatalog.ItemType.COLOR_17
                || selectedItem.type == PolishCatalog.ItemType.COLOR_18
                || selectedItem.type == PolishCatalog.ItemType.COLOR_19)
        ) {
            // The Paint is copied so that later width or shader changes do not alter strokes
            // already drawn.
            stroke = new BrushDrawingView.Stroke(this.currentPath, new Paint(this.blurPaint));
        } else {
            stroke = new BrushDrawingView.Stroke(this.currentPath, new Paint(this.shaderPaint));
        }

        strokes.push(stroke);
        undoStack.push(stroke);

        // The committed stroke keeps the old Path object, so a fresh one is needed before the next
        // stroke begins.
        this.currentPath = new Path();

        invalidate();
    }

    /**
     * Returns whether more strokes can still be redone after this call, not whether this call
     * redid one.
     */
    public boolean redo() {
        if (!redoStack.empty()) {
            BrushDrawingView.Stroke p = redoStack.pop();
            strokes.push(p);
            undoStack.push(p);
            invalidate();
        }
        return !redoStack.empty();
    }

    /**
     * Returns whether more strokes can still be undone; the stroke moves to redoStack so redo can
     * restore it.
     */
    public boolean undo() {
        if (!undoStack.empty()) {
            BrushDrawingView.Stroke p = undoStack.pop();
            redoStack.push(p);
            strokes.remove(p);
            invalidate();
        }
        return !undoStack.empty();
    }

    /**
     * Reapplies the brush settings and drops the unfinished path and cursor, but keeps all
     * committed strokes and both history stacks.
     */
    public void resetBrush() {
        currentPath = new Path();
        isDrawing = false;

        blurPaint.setAntiAlias(true);
        blurPaint.setDither(true);
        blurPaint.setStyle(Paint.Style.FILL);
        blurPaint.setStrokeJoin(Paint.Join.ROUND);
        blurPaint.setStrokeCap(Paint.Cap.ROUND);
        blurPaint.setStrokeWidth(brushSize);
        blurPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
        blurPaint.setStrokeWidth(brushSize);
        blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        blurPaint.setStyle(Paint.Style.STROKE);


        shaderPaint.setAntiAlias(true);
        shaderPaint.setDither(true);
        shaderPaint.setStyle(Paint.Style.FILL);
        shaderPaint.setStrokeJoin(Paint.Join.ROUND);
        shaderPaint.setStrokeCap(Paint.Cap.ROUND);
        shaderPaint.setStrokeWidth(brushSize);
        shaderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        shaderPaint.setStyle(Paint.Style.STROKE);

        shaderPaint.setStrokeWidth(brushSize);

        invalidate();
    }

    @Override
    @SuppressLint("CanvasSize")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Committed strokes use their own copied paints; only the live path below uses the current
        // blurPaint or shaderPaint.
        for (BrushDrawingView.Stroke p : strokes) {
            canvas.drawPath(p.getPath(), p.getPaint());
        }

        if (selectedItem != null) {
            // Uses the same choice of paint as finishStroke, so the live path looks the same as
            // the stroke it becomes.
            if (selectedItem.type == PolishCatalog.ItemType.COLOR_1
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_2
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_3
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_4
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_5
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_6
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_7
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_8
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_9
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_10
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_11
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_12
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_13
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_14
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_15
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_16
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_17
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_18
                    || selectedItem.type == PolishCatalog.ItemType.COLOR_19
            ) {
                canvas.drawPath(currentPath, this.blurPaint);
            } else {
                canvas.drawPath(currentPath, this.shaderPaint);
            }
        } else {
            canvas.drawPath(currentPath, this.shaderPaint);
        }

        if (isDrawing) {
            canvas.drawCircle(touchX, touchY, brushSize / 2, cursorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        touchX = x;
        touchY = y;
        // Only down, move and up change the path; any other action only updates the cursor
        // position. Returning true keeps the view receiving the rest of the gesture.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!startStroke(x, y)) {
                    invalidate();
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                continueStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                finishStroke();
                break;
        }
        return true;
    }

    /**
     * Affects only strokes drawn from now on. It also shows the cursor ring at the view centre as
     * a size preview, which stays until a stroke ends or resetBrush is called.
     */
    public void setBrushBitmapSize(int brushBitmapSize) {
        this.brushSize = brushBitmapSize;

        this.blurPaint.setStrokeWidth(brushBitmapSize);
        this.shaderPaint.setStrokeWidth(brushBitmapSize);
        isDrawing = true;
        touchX = getWidth() / 2;
        touchY = getHeight() / 2;
        invalidate();
    }

    /**
     * The item must not be null. Only a SHADER item changes the paint, by tiling its drawable as
     * the pattern; colour items need no change because their strokes erase.
     */
    public void setColoredItems(PolishCatalog.Item item) {
        selectedItem = item;
        if (selectedItem.type == PolishCatalog.ItemType.SHADER) {
            this.shaderPaint.setShader(new BitmapShader(BitmapFactory.decodeResource(this.getResources(), item.drawableId), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }
}
