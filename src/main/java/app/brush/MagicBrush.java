/*
 * Holds one stamp bitmap and its spacing; BrushDrawingView stamps it centred along the path.
 */
package app.brush;

import android.graphics.Bitmap;

/** A brush that stamps a small picture along the stroke (draw mode 1). */
public class MagicBrush {
    private final Bitmap stamp;
    /**
     * Distance along the path between stamps; BrushDrawingView uses at least 1.
     */
    private final float spacing;

    public MagicBrush(Bitmap stamp, float spacing) {
        this.stamp = stamp;
        this.spacing = spacing;
    }

    public Bitmap getStamp() {
        return stamp;
    }

    public float getSpacing() {
        return spacing;
    }
}
