/*
 * Touch events build the stroke in progress in current and, when the finger lifts, move it into
 * strokes. onDraw paints strokes in order and then current, so a stroke shows while it is being
 * drawn. Each Stroke keeps the Paint that newPaint made when the stroke began, so later changes of
 * size, colour, opacity or mode affect only new strokes. A new stroke empties redoStrokes, so redo
 * is only possible after undo and before the next drawing. The view starts GONE and is shown by
 * setBrushDrawingMode.
 */
package app.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.listener.BrushViewListener;

/**
 * The editor's drawing layer. While drawing mode is on, a finger stroke adds a Stroke (a path and
 * its paint): draw mode 0 paints a colour, 1 stamps the magic brush's picture along the path, 2
 * erases. undo moves the newest stroke to the redo list, redo brings it back; each change is
 * reported to the listener (MagicEditor, which keeps the editor's undo and redo stacks).
 */
public class BrushDrawingView extends View {
    /** One stroke: its path and the paint it was drawn with (magic strokes also keep the brush). */
    public static class Stroke {
        private final Path path;
        private final Paint paint;
        /**
         * Set only in onTouchEvent, and only in draw mode 1; when it is null the stroke is drawn
         * as a plain path.
         */
        MagicBrush magic;

        public Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }

        public Path getPath() {
            return path;
        }

        public Paint getPaint() {
            return paint;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> redoStrokes = new ArrayList<>();
    private BrushViewListener listener;
    private boolean drawingMode;
    private int drawMode;
    private float brushSize = 25f;
    private float eraserSize = 50f;
    private int color = Color.BLACK;
    /**
     * Both opacities are Paint alpha values from 0 to 255.
     */
    private int paintOpacity = 255;
    private int magicOpacity = 255;
    private MagicBrush magicBrush;
    private Stroke current;

    public BrushDrawingView(Context context) {
        this(context, null);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gives the view its own offscreen bitmap, so the CLEAR paint of draw mode 2 erases
        // earlier strokes within that bitmap.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setVisibility(GONE);
    }

    public void setBrushViewChangeListener(BrushViewListener listener) {
        this.listener = listener;
    }

    public void setBrushDrawingMode(boolean drawing) {
        // Either value makes the view visible; only drawingMode decides whether touches are taken.
        drawingMode = drawing;
        setVisibility(VISIBLE);
    }

    public boolean getBrushDrawingMode() {
        return drawingMode;
    }

    public void setDrawMode(int mode) {
        drawMode = mode;
    }

    public void setBrushColor(int color) {
        this.color = color;
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    public float getBrushSize() {
        return brushSize;
    }

    public void setBrushEraserSize(float size) {
        eraserSize = size;
    }

    public void setPaintOpacity(int opacity) {
        paintOpacity = opacity;
    }

    public void setMagicOpacity(int opacity) {
        magicOpacity = opacity;
    }

    public void setCurrentMagicBrush(MagicBrush brush) {
        magicBrush = brush;
    }

    /**
     * Returns the live list that onDraw paints from, not a copy.
     */
    public List<Stroke> getStrokes() {
        return strokes;
    }

    private Paint newPaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        // Mode 2 takes eraserSize and no colour. Every other mode uses brushSize and the colour,
        // with magicOpacity in mode 1 and paintOpacity otherwise.
        if (drawMode == 2) {
            p.setStrokeWidth(eraserSize);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            p.setStrokeWidth(brushSize);
            p.setColor(color);
            // setAlpha replaces the colour's own alpha. For example, colour 0x80FF0000 with
            // paintOpacity 255 paints opaque red.
            p.setAlpha(drawMode == 1 ? magicOpacity : paintOpacity);
        }
        return p;
    }

    public boolean undo() {
        if (strokes.isEmpty()) return false;
        // The newest stroke goes last into redoStrokes, so redo returns strokes newest first.
        redoStrokes.add(strokes.remove(strokes.size() - 1));
        invalidate();
        if (listener != null) listener.onViewRemoved(this);
        return true;
    }

    public boolean redo() {
        if (redoStrokes.isEmpty()) return false;
        strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
        invalidate();
        if (listener != null) listener.onViewAdd(this);
        return true;
    }

    public void clearAll() {
        // Unlike undo and redo, this does not notify the listener.
        strokes.clear();
        redoStrokes.clear();
        invalidate();
    }

    /** Leaves drawing mode; the strokes stay. */
    public void finishBrush() {
        drawingMode = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // List order is paint order, so a later stroke covers, or in mode 2 erases, the ones
        // before it.
        for (Stroke s : strokes) draw(canvas, s);
        if (current != null) draw(canvas, current);
    }

    private void draw(Canvas canvas, Stroke s) {
        if (s.magic == null || s.magic.getStamp() == null) {
            canvas.drawPath(s.path, s.paint);
            return;
        }
        Bitmap stamp = s.magic.getStamp();
        PathMeasure measure = new PathMeasure(s.path, false);
        float[] pos = new float[2];
        // Spacing under 1 is raised to 1 so the loop always advances. For example, a path 100 long
        // with spacing 30 gets stamps at 0, 30, 60 and 90.
        float step = Math.max(1f, s.magic.getSpacing());
        // A copy of the stroke's paint set to FILL, so the stamp is drawn with the stroke's alpha.
        Paint p = new Paint(s.paint);
        p.setStyle(Paint.Style.FILL);
        for (float d = 0; d <= measure.getLength(); d += step) {
            measure.getPosTan(d, pos, null);
            // Centres each stamp on the point of the path.
            canvas.drawBitmap(stamp, pos[0] - stamp.getWidth() / 2f, pos[1] - stamp.getHeight() / 2f, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches reach the views below while drawing mode is off.
        if (!drawingMode) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(x, y);
                // The paint is fixed at finger-down from the settings of that moment.
                current = new Stroke(path, newPaint());
                if (drawMode == 1) current.magic = magicBrush;
                if (listener != null) listener.onStartDrawing();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    // The tiny extra segment gives a tap with no movement some length, so it still
                    // leaves a round dot, or one stamp at distance 0.
                    current.path.lineTo(x + 0.1f, y);
                    strokes.add(current);
                    // Drawing a new stroke discards the strokes that could have been redone.
                    redoStrokes.clear();
                    current = null;
                    if (listener != null) {
                        // The listener hears onViewAdd first, then onStopDrawing.
                        listener.onViewAdd(this);
                        listener.onStopDrawing();
                    }
                }
                break;
        }
        invalidate();
        return true;
    }
}
