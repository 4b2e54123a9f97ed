/*
 * Negating the current scale keeps any zoom: a view at scaleX 1.5 becomes -1.5, and a second flip
 * restores 1.5.
 */
package flip;

import android.view.View;

/** Mirrors a view: each call turns it over once more (horizontal flips the x axis). */
public final class DripFlipper {
    private DripFlipper() {
    }

    public static void flip(View view, FlipDirection direction) {
        if (direction == FlipDirection.HORIZONTAL) {
            view.setScaleX(-view.getScaleX());
        } else {
            view.setScaleY(-view.getScaleY());
        }
    }
}
