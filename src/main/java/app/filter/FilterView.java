package app.filter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Arrays;
import java.util.List;

/**
 * Shows the photo with a colour filter, chosen by name (setFilterWithConfig). "none" shows the
 * photo as it is.
 */
public class FilterView extends AppCompatImageView {
    public static final List<String> FILTERS = Arrays.asList("none", "mono", "sepia", "invert", "warm", "cool", "bright");
    private String filter = "none";

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public String getFilter() {
        return filter;
    }

    public void setFilterWithConfig(String name) {
        filter = name == null ? "none" : name;
        ColorMatrix m = matrixOf(filter);
        setColorFilter(m == null ? null : new ColorMatrixColorFilter(m));
    }

    /** The colour matrix of a filter name, or null for none (or an unknown name). */
    public static ColorMatrix matrixOf(String name) {
        ColorMatrix m = new ColorMatrix();
        switch (name) {
            case "mono":
                m.setSaturation(0);
                return m;
            case "sepia":
                m.setSaturation(0);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1f, 0.95f, 0.82f, 1f);
                m.postConcat(tint);
                return m;
            case "invert":
                m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                return m;
            case "warm":
                m.setScale(1.1f, 1f, 0.85f, 1f);
                return m;
            case "cool":
                m.setScale(0.85f, 1f, 1.1f, 1f);
                return m;
            case "bright":
                m.set(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0});
                return m;
            default:
                return null;
        }
    }
}
