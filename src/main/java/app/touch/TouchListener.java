/*
 * The callbacks a touch handler receives for down, move and up events on a placed picture, each
 * with the target and its MotionEvent.
 */
package app.touch;

import android.view.MotionEvent;

/** Touches on a placed picture's handle (the TouchTarget is the view that holds the picture). */
public interface TouchListener {
    /** What was touched. */
    interface TouchTarget {
    }

    void onActionDown(TouchTarget target, MotionEvent event);

    void onActionMove(TouchTarget target, MotionEvent event);

    void onActionUp(TouchTarget target, MotionEvent event);
}
