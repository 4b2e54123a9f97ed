/*
 * Runs a LoadingRenderer on an endless ValueAnimator: each frame passes the 0..1 value to
 * computeRender and invalidates, while draw, alpha and colour filter are passed on to the
 * renderer.
 */
package renderer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/** A drawable that runs a LoadingRenderer's cycle over and over while started. */
public class LoadingDrawable extends Drawable implements Animatable {
    private final LoadingRenderer renderer;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public LoadingDrawable(LoadingRenderer renderer) {
        this.renderer = renderer;
        renderer.setCallback(this::invalidateSelf);
        // The duration is read once here, so the renderer must set it before being wrapped.
        animator.setDuration(renderer.getDuration());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Linear timing spreads progress evenly over the cycle; each repeat restarts from 0.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            renderer.computeRender((float) a.getAnimatedValue());
            invalidateSelf();
        });
    }

    @Override
    public void draw(Canvas canvas) {
        renderer.draw(canvas, getBounds());
    }

    @Override
    public void setAlpha(int alpha) {
        renderer.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        renderer.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Checking isStarted keeps a second start from restarting the cycle at 0.
        if (!animator.isStarted()) animator.start();
    }

    @Override
    public void stop() {
        animator.cancel();
        // cancel leaves the last frame's values in place; reset lets the renderer clear them,
        // which the base class does nothing for.
        renderer.reset();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
