package app.imaging;

import android.content.Context;
import android.util.TypedValue;

/** Converts density-independent pixels to pixels of the context's display. */
public final class DpUtils {
    private DpUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
