/*
 * Keeps one gesture's state across onTouch calls: the drag anchor in screen coordinates and the
 * last pinch span and finger vector. One finger translates by the raw movement; with two or more,
 * only pointers 0 and 1 count, scaling by their span ratio and, if enabled, rotating by the change
 * in their vector.
 */
package listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import uk.co.peldaria.photo.camera.pics.drips.imagescale.Vector2D;

/**
 * Moves, scales and rotates the view it is set on: one finger drags, two fingers pinch and turn.
 * One listener for the names the screens use (DripTouchListener, BackgroundTouchListener,
 * CustomTouchListener). With rotation off (the (Context, false) form) only drag and pinch work.
 */
public class DripTouchListener implements View.OnTouchListener {
    private static final int NONE = -1;
    private final boolean rotate;
    /**
     * Set on the first finger down and cleared on up or cancel; single-finger drags happen only
     * while it is set.
     */
    private int activePointer = NONE;
    private float prevX, prevY;
    private float prevSpan;
    private final Vector2D prevVector = new Vector2D();
    private float minScale = 0.3f;
    private float maxScale = 6f;

    public DripTouchListener() {
        this(null, true);
    }

    public DripTouchListener(Context context, boolean rotate) {
        this.rotate = rotate;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointer = event.getPointerId(0);
                prevX = event.getRawX();
                prevY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    prevSpan = span(event);
                    prevVector.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    // prevSpan is 0 after a finger lifts, so the first move after that only
                    // records a new span.
                    if (prevSpan > 0) {
                        // Example: scaleX 1, prevSpan 200, span 300 gives 1.5; from 5 the same
                        // ratio gives 7.5, clamped to 6.
                        float scale = Math.max(minScale, Math.min(maxScale, view.getScaleX() * span / prevSpan));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    prevSpan = span;
                    Vector2D now = new Vector2D();
                    now.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                    if (rotate) {
                        // angleBetween normalises its arguments, so it gets copies.
                        Vector2D before = new Vector2D();
                        before.set(prevVector.x, prevVector.y);
                        Vector2D after = new Vector2D();
                        after.set(now.x, now.y);
                        view.setRotation(view.getRotation() + Vector2D.angleBetween(before, after));
                    }
                    prevVector.set(now.x, now.y);
                } else if (activePointer != NONE) {
                    // prevX is NaN after a finger lifts, so the first one-finger move only sets a
                    // new anchor instead of jumping.
                    if (!Float.isNaN(prevX)) {
                        // Raw coordinates do not shift as the view moves, so the drag tracks the
                        // finger: rawX 300 after 280 moves the view 20 px.
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - prevX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - prevY);
                    }
                    prevX = event.getRawX();
                    prevY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                prevSpan = 0;
                prevX = Float.NaN;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointer = NONE;
                break;
        }
        // Returning true consumes ACTION_DOWN, which the view needs in order to receive the rest
        // of the gesture.
        return true;
    }

    /**
     * Pointers 3 px apart in x and 4 px in y give a span of 5.
     */
    private static float span(MotionEvent e) {
        float dx = e.getX(1) - e.getX(0);
        float dy = e.getY(1) - e.getY(0);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
