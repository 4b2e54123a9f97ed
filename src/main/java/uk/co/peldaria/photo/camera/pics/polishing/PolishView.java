package uk.co.peldaria.photo.camera.pics.polishing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.brush.BrushDrawingView;
import app.filter.FilterView;

/**
 * The editor's canvas: the photo (a FilterView, fitted in the middle) with the drawing layer over
 * it. MagicEditor works on it; capturing it gives the edited photo.
 */
public class PolishView extends FrameLayout {
    private final FilterView filterView;
    private final BrushDrawingView brushDrawingView;
    private Bitmap source;

    public PolishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        filterView = new FilterView(context);
        brushDrawingView = new BrushDrawingView(context);
        addView(filterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(brushDrawingView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSourceBitmap(Bitmap bitmap) {
        source = bitmap;
        filterView.setImageBitmap(bitmap);
    }

    public Bitmap getSourceBitmap() {
        return source;
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    public FilterView getGLSurfaceView() {
        return filterView;
    }

    public void setFilterEffect(String name) {
        filterView.setFilterWithConfig(name);
    }
}
