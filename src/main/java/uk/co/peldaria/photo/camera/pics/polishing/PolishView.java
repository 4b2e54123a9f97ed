package uk.co.peldaria.photo.camera.pics.polishing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.brush.BrushDrawingView;
import app.filter.FilterView;
import app.sticker.BaseDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's canvas: the photo (a FilterView, fitted in the middle) with the drawing layer over
 * it, then the placed stickers and texts (drag one to move it) and the frame over the photo.
 * MagicEditor works on it; capturing it gives the edited photo.
 */
public class PolishView extends FrameLayout {
    private final FilterView filterView;
    private final BrushDrawingView brushDrawingView;
    private Bitmap source;
    private final List<BaseDrawable> stickers = new ArrayList<>();
    private BaseDrawable frame;
    private BaseDrawable dragged;
    private float lastX, lastY;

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

    /** Where the fitted photo lies in this view. */
    public RectF getPhotoRect() {
        RectF r = new RectF(0, 0, source == null ? 0 : source.getWidth(), source == null ? 0 : source.getHeight());
        filterView.getImageMatrix().mapRect(r);
        r.offset(filterView.getLeft() + filterView.getPaddingLeft(), filterView.getTop() + filterView.getPaddingTop());
        return r;
    }

    /**
     * Places a sticker (or a text) in the middle of the photo. Its matrix counts from the photo's
     * top left corner, so it stays on its spot of the photo when panels open and close.
     */
    public void addSticker(BaseDrawable sticker) {
        RectF r = getPhotoRect();
        sticker.getMatrix().setTranslate((r.width() - sticker.getWidth()) / 2f, (r.height() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        invalidate();
    }

    public List<BaseDrawable> getStickers() {
        return stickers;
    }

    /** The frame, stretched over the photo; null takes it off. */
    public void setFrame(BaseDrawable frame) {
        this.frame = frame;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (frame != null) {
            frame.getMatrix().setRectToRect(new RectF(0, 0, frame.getWidth(), frame.getHeight()), getPhotoRect(), Matrix.ScaleToFit.FILL);
            frame.draw(canvas);
        }
        RectF r = getPhotoRect();
        canvas.save();
        canvas.translate(r.left, r.top);
        for (BaseDrawable sticker : stickers) sticker.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF r = getPhotoRect();
        float x = event.getX() - r.left, y = event.getY() - r.top;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (int i = stickers.size() - 1; i >= 0 && dragged == null; i--) {
                    float[] p = stickers.get(i).getMappedPoints();
                    if (x >= Math.min(p[0], p[4]) && x <= Math.max(p[0], p[4]) && y >= Math.min(p[1], p[5]) && y <= Math.max(p[1], p[5])) {
                        dragged = stickers.get(i);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.getMatrix().postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return dragged != null;
    }
}
