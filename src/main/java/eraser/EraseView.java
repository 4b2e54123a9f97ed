/*
 * Edits a private mutable copy of the picture in place. The view displays that copy, touches draw
 * onto it through one Canvas, and the unedited copy feeds the restore brush. Before each action a
 * full copy is pushed on the undo list, capped at 15; undo and redo swap the current picture with
 * the top of the other list. setImageBitmap must come first: until then touches are ignored and
 * getFinalBitmap returns null. Listeners hear about undo and redo counts, finished actions and
 * mode changes.
 */
package eraser;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The eraser's canvas. It works on its own copy of the picture it is given. Modes: 0 zoom (no
 * editing: the screen moves the view), 1 erase with a round brush, 2 auto (a touch clears the
 * connected area of similar colour, within the threshold), 3 lasso (clears inside or outside the
 * drawn loop), 4 restore (brings the original pixels back under the brush). The brush works at
 * `offset` pixels above the finger. Each action can be undone and redone.
 */
public class EraseView extends AppCompatImageView {
    public interface UndoRedoListener {
        void onUndoStateChanged(boolean enabled, int count);

        void onRedoStateChanged(boolean enabled, int count);
    }

    public interface EraseActionListener {
        void onActionDone(int actionCount);

        void onActionChanged(int mode);
    }

    /**
     * Each step is a whole bitmap copy, so this bounds memory: the 16th push drops the oldest.
     */
    private static final int MAX_STEPS = 15;

    /** A dialog the screen may show over the view (none by default). */
    public Dialog dialog;

    private Bitmap original;
    private Bitmap working;
    private Canvas canvas;
    private final List<Bitmap> undoStack = new ArrayList<>();
    private final List<Bitmap> redoStack = new ArrayList<>();
    private UndoRedoListener undoRedoListener;
    private EraseActionListener actionListener;
    private boolean editEnabled;
    private int mode;
    private int offset;
    private int radius = 20;
    private int threshold = 30;
    private boolean insideCut = true;
    private final Path path = new Path();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX = -1, touchY = -1;
    private int actionCount;
    /**
     * Seed of the last auto clear, kept so applyThreshold can run it again. It is -1 once any
     * other change makes that replay stale.
     */
    private int lastAutoX = -1, lastAutoY = -1;
    private Bitmap beforeLastAuto;

    public EraseView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        for (Paint p : new Paint[]{erasePaint, restorePaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setStrokeJoin(Paint.Join.ROUND);
        }
        // CLEAR makes stroked pixels fully transparent. SRC with the original's shader paints the
        // original pixels at the same spots, alpha included.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setColor(Color.RED);
        cursorPaint.setStrokeWidth(2f);
    }

    /** Takes a copy of the picture: the caller may recycle its own. */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // original is immutable and only read through the shader; working is mutable because every
        // edit draws into it.
        original = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        working = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(working);
        restorePaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        undoStack.clear();
        redoStack.clear();
        super.setImageBitmap(working);
    }

    public void setEditEnabled(boolean enabled) {
        editEnabled = enabled;
    }

    public void setMODE(int mode) {
        this.mode = mode;
        if (actionListener != null) actionListener.onActionChanged(mode);
    }

    public int getMODE() {
        return mode;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRadius(int radius) {
        // A radius below 1 is raised to 1. The stroke is twice this wide, and the cursor circle
        // uses the radius as it is.
        this.radius = Math.max(1, radius);
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setInsideCut(boolean inside) {
        insideCut = inside;
    }

    public void setUndoRedoListener(UndoRedoListener listener) {
        undoRedoListener = listener;
    }

    public void setActionListener(EraseActionListener listener) {
        actionListener = listener;
    }

    /** The picture as edited so far (a copy). */
    public Bitmap getFinalBitmap() {
        return working == null ? null : working.copy(Bitmap.Config.ARGB_8888, false);
    }

    private void pushUndo() {
        // The copy holds the picture before the change, which is what undo brings back.
        undoStack.add(working.copy(Bitmap.Config.ARGB_8888, true));
        if (undoStack.size() > MAX_STEPS) undoStack.remove(0);
        redoStack.clear();
        lastAutoX = -1;
        report();
    }

    private void report() {
        if (undoRedoListener != null) {
            undoRedoListener.onUndoStateChanged(!undoStack.isEmpty(), undoStack.size());
            undoRedoListener.onRedoStateChanged(!redoStack.isEmpty(), redoStack.size());
        }
    }

    private void restoreFrom(Bitmap state) {
        // Clearing first and then drawing with SRC makes working an exact copy of state,
        // transparency included.
        working.eraseColor(Color.TRANSPARENT);
        Paint copy = new Paint();
        copy.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        canvas.drawBitmap(state, 0, 0, copy);
        invalidate();
    }

    public void undo() {
        if (undoStack.isEmpty()) return;
        // The current picture goes to redo before the top undo step replaces it; redo mirrors
        // this. Neither one changes actionCount.
        redoStack.add(working.copy(Bitmap.Config.ARGB_8888, true));
        restoreFrom(undoStack.remove(undoStack.size() - 1));
        lastAutoX = -1;
        report();
    }

    public void redo() {
        if (redoStack.isEmpty()) return;
        undoStack.add(working.copy(Bitmap.Config.ARGB_8888, true));
        restoreFrom(redoStack.remove(redoStack.size() - 1));
        lastAutoX = -1;
        report();
    }

    /** Runs the last auto clear again with the current threshold. */
    public void applyThreshold() {
        // Only valid right after an auto clear, because any push, undo or redo sets lastAutoX to
        // -1. No new undo step is added, so one undo still returns to the picture before the first
        // try.
        if (mode != 2 || lastAutoX < 0 || beforeLastAuto == null) return;
        restoreFrom(beforeLastAuto);
        autoClear(lastAutoX, lastAutoY);
        invalidate();
    }

    private void done() {
        actionCount++;
        if (actionListener != null) actionListener.onActionDone(actionCount);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in these cases leaves the touch unhandled by this view, so it can reach
        // other handlers.
        if (!editEnabled || working == null || mode == 0) return false;
        float x = event.getX();
        // onMeasure sizes the view to the bitmap, so view coordinates are bitmap pixels and only
        // the offset shift is applied. With offset 100, a finger at y 400 works on row 300.
        float y = event.getY() - offset;
        touchX = x;
        touchY = y;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == 2) {
                    int px = (int) x, py = (int) y;
                    // A tap outside the picture is consumed but leaves no undo step and no change.
                    if (px >= 0 && py >= 0 && px < working.getWidth() && py < working.getHeight()) {
                        pushUndo();
                        beforeLastAuto = working.copy(Bitmap.Config.ARGB_8888, false);
                        lastAutoX = px;
                        lastAutoY = py;
                        autoClear(px, py);
                        done();
                    }
                    return true;
                }
                // Erase, restore and lasso all save the picture on finger down, so one gesture
                // makes one undo step.
                pushUndo();
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 2) return true;
                path.lineTo(x, y);
                if (mode == 1 || mode == 4) drawStroke();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == 2) return true;
                // The tiny extra segment gives the path length, so a tap without movement still
                // leaves a round dot.
                path.lineTo(x + 0.1f, y);
                if (mode == 1 || mode == 4) {
                    drawStroke();
                } else if (mode == 3) {
                    // Closing joins the last point to the first, so the loop forms a region even
                    // if the finger stopped short of its start.
                    path.close();
                    lassoCut();
                }
                path.reset();
                touchX = touchY = -1;
                done();
                break;
        }
        invalidate();
        return true;
    }

    private void drawStroke() {
        Paint p = mode == 1 ? erasePaint : restorePaint;
        p.setStrokeWidth(radius * 2f);
        canvas.drawPath(path, p);
    }

    private void lassoCut() {
        Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clear.setStyle(Paint.Style.FILL);
        canvas.save();
        if (insideCut) {
            // With insideCut false the clip is the outside of the loop, so the clear hits
            // everything but the inside. save and restore keep the clip from affecting later
            // drawing.
            canvas.clipPath(path);
        } else {
            canvas.clipOutPath(path);
        }
        canvas.drawPaint(clear);
        canvas.restore();
    }

    /** Clears the area connected to (x, y) whose colour is within the threshold of that pixel. */
    private void autoClear(int x, int y) {
        int w = working.getWidth(), h = working.getHeight();
        int[] px = new int[w * h];
        working.getPixels(px, 0, w, 0, 0, w, h);
        // The seed colour is read once. Each pixel is compared with it rather than with its
        // neighbour, so the fill cannot drift along a gradient.
        int seed = px[y * w + x];
        // A tap on an already transparent pixel changes nothing.
        if ((seed >>> 24) == 0) return;
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * w + x);
        seen[y * w + x] = true;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            px[i] = 0;
            int cx = i % w, cy = i / w;
            // Four-way neighbours; -1 marks a side that would fall off the edge or wrap into the
            // next row.
            int[] next = {cx > 0 ? i - 1 : -1, cx < w - 1 ? i + 1 : -1, cy > 0 ? i - w : -1, cy < h - 1 ? i + w : -1};
            for (int n : next) {
                if (n < 0 || seen[n]) continue;
                seen[n] = true;
                // Transparent pixels stop the fill. Marking a pixel seen before the test keeps
                // each index queued at most once.
                if ((px[n] >>> 24) != 0 && distance(px[n], seed) <= threshold) queue.add(n);
            }
        }
        working.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int distance(int a, int b) {
        // Largest difference among the red, green and blue channels, with alpha ignored. For
        // example, (200,100,50) against (210,95,50) gives 10, within the default threshold of 30.
        return Math.max(Math.abs(((a >> 16) & 0xFF) - ((b >> 16) & 0xFF)),
                Math.max(Math.abs(((a >> 8) & 0xFF) - ((b >> 8) & 0xFF)), Math.abs((a & 0xFF) - (b & 0xFF))));
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        // The cursor and the lasso outline are drawn on the view's canvas, never into working, so
        // they stay out of getFinalBitmap.
        if (touchX >= 0 && (mode == 1 || mode == 4)) {
            c.drawCircle(touchX, touchY, radius, cursorPaint);
        }
        if (mode == 3 && !path.isEmpty()) {
            c.drawPath(path, cursorPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (working == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The view takes the bitmap's pixel size and ignores the parent's specs, which keeps
            // touch coordinates equal to pixel coordinates.
            setMeasuredDimension(working.getWidth(), working.getHeight());
        }
    }
}
