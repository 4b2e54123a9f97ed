/*
 * Wraps one collage cell's rectangle. The RectF is kept as given.
 */
package area;

import android.graphics.RectF;

/** One cell of a collage: a rectangle in the collage view's coordinates. */
public class PolishArea {
    private final RectF rect;

    public PolishArea(RectF rect) {
        // The rect is not copied, so a change made through getRect or by the caller moves this
        // cell.
        this.rect = rect;
    }

    public RectF getRect() {
        return rect;
    }
}
