package uk.co.peldaria.photo.camera.pics.views;

import android.content.Context;
import android.util.AttributeSet;

/** The splash screen's brush preview: the blur screen's, under the names the splash screen uses. */
public class SplashBrushView extends BlurBrushView {
    /** True while the size slider drives the preview. */
    public boolean sizePreview = true;
    public final BrushShape previewShape = shape;

    public SplashBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isSizePreview() {
        return sizePreview;
    }
}
