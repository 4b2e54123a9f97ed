/*
 * A RelativeLayout that pans and pinch-zooms its first child, keeping the scale between 3 and 3.5
 * and bounding the translation by the child's size and scale. Touch events move a small
 * NONE/DRAG/ZOOM state machine that updates the shared scale and translation fields, which are
 * then written to the child. The constructor installs the plain listener;
 * setupMirroredTouchListener replaces it with a vertical-only drag that also pushes the result to
 * another instance, drawn flipped horizontally with its vertical offset negated.
 */
package uk.co.peldaria.photo.camera.pics.mirrors;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

public class Mirror2D_3Layer extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {

    private TouchMode mode = TouchMode.NONE;

    /**
     * Starts just above 3 so the scale > 3 check on ACTION_DOWN allows dragging from the first
     * touch; once zoomed out to exactly 3, drags no longer start.
     */
    public float scale = 3.01f;
    /**
     * onScale applies a factor only when its sign matches this one; a mismatch stores 0, so the
     * next factor is accepted unconditionally.
     */
    private float lastScaleFactor = 3.01f;

    /**
     * Touch position minus the saved translation, so each move gives translation = touch - start
     * and continues from the last offset: saved 40, down at 100 gives start 60, and a move to 130
     * gives 70.
     */
    private float dragStartX = 0f, dragStartY = 0f;
    public float translationX = 0f, translationY = 0f;
    // how much to move the content view to keep the current view in the same location
    private float savedTranslationX = 0f, savedTranslationY = 0f;

    private enum TouchMode {
        NONE, DRAG, ZOOM;
    }

    public Mirror2D_3Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouchListener(context);
    }

    /**
     * Every transform and touch path dereferences this, so the layout must already hold at least
     * one child.
     */
    private View getContentView() {
        return getChildAt(0);
    }

    public void applyTransform() {
        getContentView().setScaleX(scale);
        getContentView().setScaleY(scale);
        getContentView().setTranslationX(translationX);
        getContentView().setTranslationY(translationY);
    }

    /**
     * Same writes as applyTransform; the mirrored listener calls this one.
     */
    public void applyTransformSync() {
        getContentView().setScaleX(scale);
        getContentView().setScaleY(scale);
        getContentView().setTranslationX(translationX);
        getContentView().setTranslationY(translationY);
    }

    /**
     * A negative scaleX flips the child horizontally, while dx and dy are applied exactly as
     * given.
     */
    public void applyMirroredTransform(float scale, float dx, float dy) {
        getContentView().setScaleX(-scale);
        getContentView().setScaleY(scale);
        getContentView().setTranslationX(dx);
        getContentView().setTranslationY(dy);
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        Log.i("DragLayout", "onScale" + scaleFactor);
        // Factors are multiplied in and clamped: 3.4 times 1.1 gives 3.74, which is cut to 3.5.
        if (this.lastScaleFactor == 0
                || (Math.signum(scaleFactor) == Math.signum(this.lastScaleFactor))) {
            this.scale *= scaleFactor;
            this.scale = Math.max(3f, Math.min(this.scale, 3.5f));
            this.lastScaleFactor = scaleFactor;
        } else {
            this.lastScaleFactor = 0;
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Log.i("DragLayout", "onScaleBegin");
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        Log.i("DragLayout", "onScaleEnd");
    }

    public void setupTouchListener(Context context) {
        final ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, this);

        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("DragLayout", "DOWN");
                        // At scale 3 or below the mode stays NONE, so a single finger neither pans
                        // nor claims the gesture.
                        if (scale > 3) {
                            mode = TouchMode.DRAG;
                            dragStartX = event.getX() - savedTranslationX;
                            dragStartY = event.getY() - savedTranslationY;
                        }
                        break;

                    // A second finger stops panning until ACTION_POINTER_UP returns to DRAG;
                    // dragStart is not recomputed there.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        mode = TouchMode.ZOOM;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == TouchMode.DRAG) {
                            translationX = (event.getX() - dragStartX);
                            translationY = (event.getY() - dragStartY);
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        mode = TouchMode.DRAG;
                        break;

                    case MotionEvent.ACTION_UP:
                        Log.i("DragLayout", "UP");
                        mode = TouchMode.NONE;
                        // Saving on UP lets the next ACTION_DOWN resume from this offset.
                        savedTranslationX = translationX;
                        savedTranslationY = translationY;
                        break;
                }

                // The detector sees every event after the mode switch, so onScale can change scale
                // before the clamp below.
                scaleGestureDetector.onTouchEvent(event);

                if ((mode == TouchMode.DRAG && scale >= 3) || mode == TouchMode.ZOOM) {
                    // Keeps the parent from intercepting the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // (w - w/s)/2*s equals w(s-1)/2, half the extra size of a child scaled about
                    // its centre: w=300, s=3 gives (300-100)/2*3 = 300.
                    float maxDx = (getContentView().getWidth() - (getContentView().getWidth() / scale)) / 2 * scale;
                    float maxDy = (getContentView().getHeight() - (getContentView().getHeight() / scale)) / 2 * scale;
                    translationX = Math.min(Math.max(translationX, -maxDx), maxDx);
                    translationY = Math.min(Math.max(translationY, -maxDy), maxDy);

                    Log.i("DragLayout", "Width: "+ getContentView().getWidth() + ", scale " + scale + ", dx " + translationX + ", max " + maxDx);

                    applyTransform();
                }
                // Always consumes the event, including ones that change nothing.
                return true;
            }
        });
    }

    /**
     * Only vertical drag updates translationY here; translationX is still clamped, since the
     * bounds shrink when the scale changes.
     */
    public void setupMirroredTouchListener(Context context, Mirror2D_3Layer mirroredMirror, boolean vertFlip) {
        final ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, this);

        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("DragLayout", "DOWN");
                        if (scale > 3) {
                            mode = TouchMode.DRAG;
                            dragStartY = event.getY() - savedTranslationY;
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        mode = TouchMode.ZOOM;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == TouchMode.DRAG) {
                            translationY = (event.getY() - dragStartY);
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        mode = TouchMode.DRAG;
                        break;

                    case MotionEvent.ACTION_UP:
                        Log.i("DragLayout", "UP");
                        mode = TouchMode.NONE;
                        savedTranslationY = translationY;
                        break;
                }

                scaleGestureDetector.onTouchEvent(event);

                if ((mode == TouchMode.DRAG && scale >= 3) || mode == TouchMode.ZOOM) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float maxDx = (getContentView().getWidth() - (getContentView().getWidth() / scale)) / 2 * scale;
                    float maxDy = (getContentView().getHeight() - (getContentView().getHeight() / scale)) / 2 * scale;
                    translationX = Math.min(Math.max(translationX, -maxDx), maxDx);
                    translationY = Math.min(Math.max(translationY, -maxDy), maxDy);

                    Log.i("DragLayout", "Width: "+ getContentView().getWidth() + ", scale " + scale + ", dx " + translationX + ", max " + maxDx);

                    applyTransformSync();
                    // The partner receives the same scale and horizontal offset, the negated
                    // vertical offset, and a negative scaleX.
                    mirroredMirror.applyMirroredTransform(scale, translationX, -translationY);
                }
                return true;
            }
        });
    }

}
