package uk.co.peldaria.photo.camera.pics.polishing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The collage view (filled in with the collage work). */
public class PolishGridView extends View {
    public PolishGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears the selection marks so that a capture shows only the photos. */
    public void prepareForCapture() {
    }
}
