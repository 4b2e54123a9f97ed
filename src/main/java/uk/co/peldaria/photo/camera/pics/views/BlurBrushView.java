package uk.co.peldaria.photo.camera.pics.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Preview of the brush beside the sliders: a circle of the brush radius. In size mode it is drawn
 * solid; otherwise (the blur or opacity slider moves) it is drawn soft, with the shape's alpha.
 */
public class BlurBrushView extends View {
    /** True while the size slider drives the preview. */
    public boolean sizeMode = true;
    public final BrushShape shape = new BrushShape();
    private float radius = 20f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BlurBrushView(Context context) {
        this(context, null);
    }

    public BlurBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** The radius of the preview circle, in pixels of the preview. */
    public void setShapeRadiusRatio(float radius) {
        this.radius = radius;
        invalidate();
    }

    public float getShapeRadius() {
        return radius;
    }

    protected boolean isSizePreview() {
        return sizeMode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);
        paint.setAlpha(shape.alpha);
        paint.setMaskFilter(isSizePreview() ? null : new BlurMaskFilter(Math.max(1f, radius / 3f), BlurMaskFilter.Blur.NORMAL));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }

    /** The alpha of the preview circle, 0..255. */
    public static class BrushShape {
        int alpha = 255;

        public void setAlpha(int alpha) {
            this.alpha = Math.max(0, Math.min(255, alpha));
        }

        public void setOpacity(int opacity) {
            setAlpha(opacity);
        }
    }
}
