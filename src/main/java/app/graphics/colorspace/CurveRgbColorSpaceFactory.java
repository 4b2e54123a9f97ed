/*
 * Builds an android.graphics.ColorSpace.Rgb from a name, primaries, a white point, the OETF and
 * EOTF as DoubleUnaryOperator, and a min and max range, passing every argument straight to the
 * platform constructor.
 */
package app.graphics.colorspace;

import android.graphics.ColorSpace;

import java.util.function.DoubleUnaryOperator;

public final class CurveRgbColorSpaceFactory {
    public static ColorSpace.Rgb create(String name, float[] primaries, float[] whitePoint, DoubleUnaryOperator oetf, DoubleUnaryOperator eotf, float min, float max) {
        ColorSpace.Rgb rgb;
        rgb = new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
        return rgb;
    }
}
