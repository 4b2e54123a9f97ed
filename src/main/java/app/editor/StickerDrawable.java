/*
 * Draws a wrapped Drawable through the inherited transform matrix into a stored bounds rectangle
 * and reports a size chosen by its integer mode. Alpha reads and writes go straight to the wrapped
 * drawable.
 */
package app.editor;

import app.sticker.BaseDrawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class StickerDrawable extends BaseDrawable {
    private Drawable drawable;
    private int widthMode2;
    private int widthMode4;
    private int heightMode2;
    private int heightMode4;
    private int defaultHeight;
    private int intrinsicWidth;
    private Rect bounds;
    private int mode;

    public int getMode() {
        return this.mode;
    }

    @NonNull
    @Override
    public StickerDrawable setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Saving and restoring around the concat keeps the matrix from affecting later drawing on
        // the same canvas. The bounds are set again on every draw.
        canvas.save();
        canvas.concat(this.getMatrix());
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getAlpha() {
        return this.drawable.getAlpha();
    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public int getHeight() {
        // Modes 0 and 1 give defaultHeight, modes 2 and 4 their stored heights, and modes 10 and
        // 11 the drawable's intrinsic height. Any other mode gives 0; for example, mode 3 reports
        // 0.
        int result = this.mode;
        if (result != 1 && result != 0) {
            if (result == 2) {
                result = this.heightMode2;
            } else if (result == 4) {
                result = this.heightMode4;
            } else if (result == 10 || result == 11) {
                result = this.drawable.getIntrinsicHeight();
            } else {
                result = 0;
            }
        } else {
            result = this.defaultHeight;
        }

        return result;
    }

    @Override
    public int getWidth() {
        int result = this.mode;
        if (result != 1 && result != 0) {
            if (result == 2) {
                result = this.widthMode2;
            } else if (result == 4) {
                result = this.widthMode4;
            } else if (result == 10 || result == 11) {
                result = this.intrinsicWidth;
            } else {
                result = 0;
            }
        } else {
            // For modes 0 and 1 the width also comes from defaultHeight.
            result = this.defaultHeight;
        }

        return result;
    }

    @Override
    public void release() {
        // After release the wrapped drawable is null, so draw and the alpha methods must not be
        // called again.
        super.release();
        if (this.drawable != null) {
            this.drawable = null;
        }

    }

}
