/*
 * An ImageView that displays a LoadingDrawable built from the renderer chosen by the
 * loading_renderer style attribute, defaulting to 0, and starts or stops it as the view is
 * attached, detached or changes visibility. A renderer set later through setLoadingRenderer is not
 * started until the next attach or visibility change.
 */
package uk.co.peldaria.photo.camera.pics.loading;

import renderer.LoadingDrawable;
import renderer.LoadingRenderer;
import renderer.LoadingRendererFactory;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import resources.StyleResources;

public class LoadingView extends ImageView {

    private LoadingDrawable mDrawable;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // If the attribute lookup or the factory throws, the error is only printed; mDrawable may
        // stay null, which the start and stop helpers tolerate.
        try {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleResources.LoadingView);
            final int loadingRendererId = a.getInt(StyleResources.LoadingView_loading_renderer, 0);
            setLoadingRenderer(LoadingRendererFactory.create(context, loadingRendererId));
            a.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stopAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // changedView can be an ancestor, so this view's own visibility is checked too; the
        // animation runs only when both are VISIBLE.
        if (visibility == VISIBLE && getVisibility() == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    private void startAnimation() {

        if (mDrawable != null) {
            mDrawable.start();
        }
    }

    private void stopAnimation() {
        if (mDrawable != null) {
            mDrawable.stop();
        }
    }

    public void setLoadingRenderer(LoadingRenderer loadingRenderer) {
        mDrawable = new LoadingDrawable(loadingRenderer);
        setImageDrawable(mDrawable);
    }
}
