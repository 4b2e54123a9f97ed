/*
 * Draws a Drawable at its own intrinsic size and places it on the canvas with the matrix inherited
 * from BaseDrawable. Alpha and size are read from the drawable each time. release drops the
 * drawable.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A drawable placed on the canvas at its intrinsic size, moved by its matrix. */
public class DrawableSticker extends BaseDrawable {
    private Drawable drawable;
    private final Rect bounds;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // The bounds are fixed at construction from the intrinsic size. A later change in the
        // drawable's intrinsic size is not followed. A drawable without an intrinsic size reports
        // -1 and gives an empty rect.
        this.bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        // save/restore keeps the concatenated matrix from affecting whatever the canvas draws
        // after this picture.
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public DrawableSticker setAlpha(int alpha) {
        drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public int getAlpha() {
        return drawable.getAlpha();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void release() {
        super.release();
        // After release, every method here that reads drawable would throw, so release must be the
        // last call on a sticker.
        drawable = null;
    }
}
