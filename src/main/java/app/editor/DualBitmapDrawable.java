/*
 * Draws two bitmaps as one sticker through the inherited transform matrix. The first is composited
 * with Porter-Duff XOR and the second is painted over it normally. Width comes from the first
 * bitmap, height from the second, and release recycles both.
 */
package app.editor;

import app.sticker.BaseDrawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class DualBitmapDrawable extends BaseDrawable {
    private Paint xorPaint;
    private Paint overPaint;

    private Bitmap firstBitmap;

    private Bitmap secondBitmap;
    public DualBitmapDrawable(Bitmap first, Bitmap second) {
        this.xorPaint = new Paint();
        this.xorPaint.setDither(true);
        this.xorPaint.setAntiAlias(true);
        // XOR keeps the source only where the canvas is transparent and clears areas where both
        // are opaque.
        this.xorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        this.overPaint = new Paint();
        this.overPaint.setDither(true);
        this.overPaint.setAntiAlias(true);
        this.overPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        this.firstBitmap = first;
        this.secondBitmap = second;
    }

    private Bitmap getSecondBitmap() {
        return secondBitmap;
    }

    private Bitmap getFirstBitmap() {
        return this.firstBitmap;
    }


    /**
     * The alpha argument is ignored and getAlpha always reports 1, so opacity changes have no
     * effect on this drawable.
     */
    @NonNull
    @Override
    public DualBitmapDrawable setAlpha(int alpha) {
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawBitmap(this.getFirstBitmap(), this.getMatrix(), this.xorPaint);
        canvas.drawBitmap(this.getSecondBitmap(), this.getMatrix(), this.overPaint);
    }

    @Override
    public int getAlpha() {
        return 1;
    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public int getHeight() {
        return this.secondBitmap.getHeight();
    }

    @Override
    public int getWidth() {
        return this.firstBitmap.getWidth();
    }

    /**
     * After release the bitmaps and paints are null, so draw and the size getters must not be
     * called again.
     */
    @Override
    public void release() {
        super.release();
        this.xorPaint = null;
        this.overPaint = null;
        if (this.firstBitmap != null) {
            this.firstBitmap.recycle();
        }

        this.firstBitmap = null;
        if (this.secondBitmap != null) {
            this.secondBitmap.recycle();
        }

        this.secondBitmap = null;
    }

}
