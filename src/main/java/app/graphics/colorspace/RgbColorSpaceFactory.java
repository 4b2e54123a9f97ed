/*
 * Builds an android.graphics.ColorSpace.Rgb from a name, primaries, a white point and parametric
 * TransferParameters, forwarding them unchanged to the platform constructor.
 */
package app.graphics.colorspace;

import android.graphics.ColorSpace;

public final class RgbColorSpaceFactory {
    public static ColorSpace.Rgb create(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        ColorSpace.Rgb rgb;
        rgb = new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
        return rgb;
    }
}
