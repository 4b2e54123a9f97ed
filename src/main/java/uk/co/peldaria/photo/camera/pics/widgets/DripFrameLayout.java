package uk.co.peldaria.photo.camera.pics.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame of the drip, art and pix lab screens: its layers stacked; its capture is the result. */
public class DripFrameLayout extends FrameLayout {
    public DripFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
