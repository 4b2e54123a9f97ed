/*
 * A DrawableSticker carrying a type id and text, plus a circular handle whose center is set from
 * outside and whose radius is fixed at 30. Touch callbacks are forwarded unchanged to an optional
 * listener and are ignored when none is set.
 */
package app.editor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import app.sticker.DrawableSticker;
import app.touch.TouchListener;

public class TouchableDrawable extends DrawableSticker implements TouchListener {
    private int typeId;
    private String text;

    private TouchListener listener;
    private float centerX;
    private float centerY;
    private float minSize = 10.0f;
    private float radius = 30.0f;

    public TouchableDrawable(Drawable drawable, int type, String text) {
        super(drawable);
        this.typeId = type;
        this.text = text;
    }

    /**
     * The circle is drawn first so the sticker paints over it. The center stays at 0,0 until
     * setCenterX and setCenterY are called.
     */
    public void drawHandle(Canvas canvas, Paint paint) {
        canvas.drawCircle(centerX, centerY, radius, paint);
        this.draw(canvas);
    }

    public float getRadius() {
        return this.radius;
    }

    public int getType() {
        return this.typeId;
    }

    public String getText() {
        return this.text;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    public void setCenterX(float value) {
        this.centerX = value;
    }

    public void setCenterY(float value) {
        this.centerY = value;
    }

    /**
     * Each touch callback checks the listener for null, so events that arrive before setListener
     * are dropped.
     */
    @Override
    public void onActionDown(TouchTarget target, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onActionDown(target, event);
        }

    }

    @Override
    public void onActionMove(TouchTarget target, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onActionMove(target, event);
        }

    }

    @Override
    public void onActionUp(TouchTarget target, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onActionUp(target, event);
        }

    }
}
