/*
 * Draws a collage from three inputs, the layout, the photos and the padding. rebuild turns them
 * into pieces, one per cell, whenever any input or the view size changes. A press picks the piece
 * under the finger, and each move shifts that piece by the finger's delta. prepareForCapture sets
 * a one-shot flag that the next onDraw consumes, which lets that single draw scale onto a canvas
 * of another size.
 */
package uk.co.peldaria.photo.camera.pics.polishing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import uk.co.peldaria.photo.camera.pics.polishing.grid.PolishLayout;
import uk.co.peldaria.photo.camera.pics.polishing.grid.PolishPiece;

/**
 * The collage: a PolishLayout's cells, each filled by one photo (a PolishPiece). A tap selects a
 * cell (outlined), a drag moves its photo inside the cell. A capture (ImageSaver.captureView, after
 * prepareForCapture) draws the collage at the capture's size, without the outline.
 */
public class PolishGridView extends View {
    private PolishLayout layout;
    private final List<Bitmap> photos = new ArrayList<>();
    private final List<PolishPiece> pieces = new ArrayList<>();
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * An index into pieces, or -1 for none. setLayout and prepareForCapture clear it, so neither a
     * new layout nor a capture keeps an old outline.
     */
    private int selected = -1;
    private boolean capturing;
    private float padding = 4f;
    private int backgroundColor = Color.WHITE;
    private float lastX, lastY;

    public PolishGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline.setStyle(Paint.Style.STROKE);
        outline.setColor(0xFFFF4081);
        outline.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setPhotos(List<Bitmap> bitmaps) {
        photos.clear();
        photos.addAll(bitmaps);
        // Before the first layout pass the size is 0, so rebuild leaves pieces empty and
        // onSizeChanged fills them later.
        rebuild(getWidth(), getHeight());
        invalidate();
    }

    public void setLayout(PolishLayout layout) {
        this.layout = layout;
        selected = -1;
        rebuild(getWidth(), getHeight());
        invalidate();
    }

    public PolishLayout getLayout() {
        return layout;
    }

    public List<PolishPiece> getPieces() {
        return pieces;
    }

    public int getSelected() {
        return selected;
    }

    public void setCollagePadding(float padding) {
        this.padding = padding;
        rebuild(getWidth(), getHeight());
        invalidate();
    }

    public void setCollageBackground(int color) {
        backgroundColor = color;
        invalidate();
    }

    /** Places the photos in the cells laid out over w x h. */
    private void rebuild(int w, int h) {
        // Rebuilding creates fresh pieces, so changing the padding, photos or layout drops every
        // pan made inside the cells.
        pieces.clear();
        if (layout == null || w == 0 || h == 0) return;
        layout.layout(new RectF(0, 0, w, h), padding);
        // Extra photos or extra cells are left out. Three photos in a four-cell layout fill cells
        // 0 to 2, and the last cell shows only the background.
        int n = Math.min(layout.getAreaCount(), photos.size());
        for (int i = 0; i < n; i++) {
            PolishPiece piece = new PolishPiece(new BitmapDrawable(getResources(), photos.get(i)), layout.getArea(i));
            piece.fill();
            pieces.add(piece);
        }
    }

    /** Clears the selection marks so that a capture shows only the photos. */
    public void prepareForCapture() {
        selected = -1;
        capturing = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuild(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only a capture draws at a canvas size other than the view's. The scale maps view
        // coordinates onto that canvas: a 540 x 540 view drawn onto a 1080 x 1080 canvas doubles
        // every piece.
        boolean resized = capturing && (canvas.getWidth() != getWidth() || canvas.getHeight() != getHeight());
        if (resized) {
            canvas.save();
            canvas.scale(canvas.getWidth() / (float) getWidth(), canvas.getHeight() / (float) getHeight());
        }
        canvas.drawColor(backgroundColor);
        for (PolishPiece piece : pieces) piece.draw(canvas);
        if (selected >= 0 && selected < pieces.size()) {
            canvas.drawRect(pieces.get(selected).getArea().getRect(), outline);
        }
        if (resized) canvas.restore();
        // The flag lasts one draw, so prepareForCapture has to be called right before each
        // capture.
        capturing = false;
    }

    private int pieceAt(float x, float y) {
        for (int i = 0; i < pieces.size(); i++) {
            // The first cell containing the point wins. A press on the padding between cells gives
            // -1 and clears the selection.
            if (pieces.get(i).getArea().getRect().contains(x, y)) return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = pieceAt(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected >= 0) {
                    // Moves use the delta since the last event, not since the press, so lastX and
                    // lastY are updated on every move.
                    pieces.get(selected).translate(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
