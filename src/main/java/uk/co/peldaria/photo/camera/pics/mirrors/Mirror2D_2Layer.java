/*
 * A RelativeLayout that pans and pinch-zooms its first child by setting the child's scale and
 * translation. The constructor installs initTouch, which drags on both axes; initTouchWithSync, if
 * called, replaces that listener, drags horizontally only and copies each transform, flipped
 * horizontally, onto another layer. Scale stays between 1.35 and 2.0, and offsets are clamped so
 * the scaled child keeps covering the layout. The public scale and offset fields can be set
 * directly and pushed to the child with applyTransform.
 */
package uk.co.peldaria.photo.camera.pics.mirrors;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;


public class Mirror2D_2Layer extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * DRAG pans with one finger, ZOOM holds while a second pointer is down, and NONE follows the
     * final lift.
     */
    private enum TouchMode {NONE, DRAG, ZOOM}

    private TouchMode touchMode = TouchMode.NONE;

    /**
     * Starts just above the 1.35 floor, so the first touch can already enter DRAG.
     */
    public float scale = 1.36f;
    /**
     * A value of 0 lets the next factor apply whatever its sign.
     */
    private float lastScaleFactor = 1.4f;
    private float downX = 0f;
    private float downY = 0f;
    public float offsetX = 0f;
    public float offsetY = 0f;
    /**
     * Offsets at the last lift; a new drag subtracts them from the touch point so it resumes there
     * instead of jumping.
     */
    private float savedOffsetX = 0f;
    private float savedOffsetY = 0f;

    public Mirror2D_2Layer(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTouch(context);

    }

    /**
     * Needs at least one child; with none, every transform call throws NullPointerException.
     */
    private View getChildView() {
        return getChildAt(0);
    }

    public void applyTransform() {
        getChildView().setScaleX(scale);
        getChildView().setScaleY(scale);
        getChildView().setTranslationX(offsetX);
        getChildView().setTranslationY(offsetY);
    }

    /**
     * Separate X and Y scales allow a negative X scale, which flips the child horizontally, as the
     * synced layer uses.
     */
    public void setTransform(float sclX, float sclY, float x, float y) {
        getChildView().setScaleX(sclX);
        getChildView().setScaleY(sclY);
        getChildView().setTranslationX(x);
        getChildView().setTranslationY(y);
    }

    public void initTouch(Context context) {
        ScaleGestureDetector detector = new ScaleGestureDetector(context, this);

        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View iSrc, MotionEvent iEv) {
                switch (iEv.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("DragLayout", "DOWN");
                        // Drag mode starts only when zoomed past the 1.35 minimum.
                        if (scale > 1.35f) {
                            touchMode = TouchMode.DRAG;
                            // E.g. saved offset 40 and a touch at x 300 give downX 260; moving to
                            // x 310 then gives offset 50.
                            downX = iEv.getX() - savedOffsetX;
                            downY = iEv.getY() - savedOffsetY;
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        touchMode = TouchMode.ZOOM;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = TouchMode.DRAG;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == TouchMode.DRAG) {
                            offsetX = iEv.getX() - downX;
                            offsetY = iEv.getY() - downY;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        Log.i("DragLayout", "UP");
                        touchMode = TouchMode.NONE;
                        savedOffsetX = offsetX;
                        savedOffsetY = offsetY;
                        break;
                }

                // Every event reaches the detector so onScale can change scale during ZOOM.
                detector.onTouchEvent(iEv);

                if ((touchMode == TouchMode.DRAG && scale >= 1.35f) || touchMode == TouchMode.ZOOM) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // The scaled child overhangs each side by width times (scale minus 1) over 2,
                    // e.g. width 1000 at scale 1.5 allows 250.
                    float maxDx = (getChildView().getWidth() - (getChildView().getWidth() / scale)) / 2 * scale;
                    float maxDy = (getChildView().getHeight() - (getChildView().getHeight() / scale)) / 2 * scale;
                    // Clamping after the detector also pulls an existing offset back in range when
                    // zooming out.
                    offsetX = Math.min(Math.max(offsetX, -maxDx), maxDx);
                    offsetY = Math.min(Math.max(offsetY, -maxDy), maxDy);
                    Log.i("DragLayout", "Width: " + getChildView().getWidth() + ", scale " + scale + ", dx " + offsetX + ", max " + maxDx);
                    applyTransform();
                }

                // Always consumes the event so later events of the gesture keep reaching this
                // listener.
                return true;
            }
        });

    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        Log.i("DragLayout", "onScale" + scaleFactor);

        // Don't let the object get too small or too large.
        // A change of direction in the scale factor is skipped once.
        if (lastScaleFactor == 0.0f ||
                (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            // E.g. scale 1.9 times factor 1.2 is 2.28, capped to 2.0; 1.4 times 0.9 is 1.26,
            // raised to 1.35.
            scale *= scaleFactor;
            scale = Math.max(1.35f, Math.min(scale, 2.0f));
            lastScaleFactor = scaleFactor;
        } else {
            lastScaleFactor = 0.0f;
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.i("DragLayout", "onScaleBegin");
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Log.i("DragLayout", "onScaleEnd");
    }

    // #################
    // SYNC TOUCH
    // #################

    // Drags horizontally only and mirrors the resulting transform onto the other layer.
    public void initTouchWithSync(Context context, Mirror2D_2Layer left) {

        // This layer's own scale listener still drives scale, and the other layer is only updated
        // from this listener.
        ScaleGestureDetector detector = new ScaleGestureDetector(context, this);

        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View iSrc, MotionEvent iEv) {
                switch (iEv.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("DragLayout", "DOWN");
                        // Only X is captured here; offsetY keeps its earlier value and is only
                        // clamped.
                        if (scale > 1.35f) {
                            touchMode = TouchMode.DRAG;
                            downX = iEv.getX() - savedOffsetX;
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        touchMode = TouchMode.ZOOM;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = TouchMode.DRAG;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == TouchMode.DRAG) {
                            offsetX = iEv.getX() - downX;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        Log.i("DragLayout", "UP");
                        touchMode = TouchMode.NONE;
                        savedOffsetX = offsetX;
                        break;
                }

                detector.onTouchEvent(iEv);

                if ((touchMode == TouchMode.DRAG && scale >= 1.35f) || touchMode == TouchMode.ZOOM) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float maxDx = (getChildView().getWidth() - (getChildView().getWidth() / scale)) / 2 * scale;
                    float maxDy = (getChildView().getHeight() - (getChildView().getHeight() / scale)) / 2 * scale;
                    offsetX = Math.min(Math.max(offsetX, -maxDx), maxDx);
                    offsetY = Math.min(Math.max(offsetY, -maxDy), maxDy);
                    Log.i("DragLayout", "Width: " + getChildView().getWidth() + ", scale " + scale + ", dx " + offsetX + ", max " + maxDx);
                    applyTransform();
                    // The other layer gets a negated X scale, the same X offset and a negated Y
                    // offset.
                    left.setTransform(-scale, scale, offsetX, -offsetY);
                }

                return true;
            }
        });

    }


}
