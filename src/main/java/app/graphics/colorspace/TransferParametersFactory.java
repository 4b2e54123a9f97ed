/*
 * Builds a ColorSpace.Rgb.TransferParameters from seven doubles passed in order a to g. Any checks
 * on them are made by the platform constructor.
 */
package app.graphics.colorspace;

import android.graphics.ColorSpace;

public final class TransferParametersFactory {
    public static ColorSpace.Rgb.TransferParameters create(double a, double b, double c, double d, double e, double f, double g) {
        ColorSpace.Rgb.TransferParameters transferParameters;
        transferParameters = new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
        return transferParameters;
    }
}
