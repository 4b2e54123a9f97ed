/*
 * Draws a round-capped 4 dp white arc that turns once per cycle while its sweep follows two easing
 * curves; computeRender stores both values for draw to read.
 */
package renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import easing.ElasticEaseIn;
import easing.ElasticEaseOut;

/** A spinning arc that springs open in the first half of the cycle and closes in the second. */
public class ElasticArcRenderer extends LoadingRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ElasticEaseOut open = new ElasticEaseOut();
    private final ElasticEaseIn close = new ElasticEaseIn();
    private float sweep;
    private float rotation;

    public ElasticArcRenderer(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void computeRender(float progress) {
        rotation = 360f * progress;
        // Each half is rescaled to 0..1: progress 0.25 calls open.ease(0.5, 10, 260, 1) and 0.75
        // calls close.ease(0.5, 270, -260, 1).
        sweep = progress < 0.5f ? open.ease(progress * 2, 10, 260, 1) : close.ease(progress * 2 - 1, 270, -260, 1);
    }

    @Override
    public void draw(Canvas canvas, Rect bounds) {
        // Insetting by the full stroke width keeps the stroke, drawn centred on the oval's edge,
        // within the bounds.
        float inset = paint.getStrokeWidth();
        RectF arc = new RectF(bounds);
        arc.inset(inset, inset);
        // Subtracting 90 puts progress 0 at twelve o'clock, since Canvas angle 0 points to three
        // o'clock; progress 0.25 starts the arc at three.
        canvas.drawArc(arc, rotation - 90, sweep, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
