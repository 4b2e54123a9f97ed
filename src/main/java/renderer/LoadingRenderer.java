/*
 * Base of the renderers LoadingDrawable runs; subclasses keep per-frame state set in computeRender
 * and read in draw.
 */
package renderer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

/** Draws one frame of a loading animation for a progress of 0..1 through its cycle. */
public abstract class LoadingRenderer {
    /**
     * Cycle length in milliseconds; LoadingDrawable reads it only when it is constructed.
     */
    protected long duration = 1333;
    protected Runnable invalidate;

    public abstract void draw(Canvas canvas, Rect bounds);

    public abstract void computeRender(float progress);

    public abstract void setAlpha(int alpha);

    public abstract void setColorFilter(ColorFilter cf);

    public void reset() {
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Package-private, so only classes in this package set it; invalidate stays null until then.
     */
    void setCallback(Runnable invalidate) {
        this.invalidate = invalidate;
    }
}
