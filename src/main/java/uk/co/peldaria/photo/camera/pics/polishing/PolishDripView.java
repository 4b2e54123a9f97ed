/*
 * Shows an image with no padding and passes its touches to a DripTouchListener that the caller
 * supplies; the view draws nothing beyond the image itself.
 */
package uk.co.peldaria.photo.camera.pics.polishing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import listeners.DripTouchListener;

public class PolishDripView extends AppCompatImageView {
    DripTouchListener touchListener = null;

    public PolishDripView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

        setPadding(0, 0, 0, 0);
    }

    private void initPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(0.0f);
    }

    public PolishDripView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The listener is kept in a field and also registered as the view's standard touch listener,
     * so it receives every touch event on the view.
     */
    public void setOnTouchListenerCustom(DripTouchListener touchListener) {
        this.touchListener = touchListener;
        this.setOnTouchListener(this.touchListener);
    }
}
