/*
 * Assigns the thickness directly to the paint's underlineThickness field, changing the caller's
 * paint object.
 */
package app.textstyle;

import android.text.TextPaint;

public final class UnderlineThicknessHelper {

    public static void setUnderlineThickness(TextPaint paint, float thickness) {
        paint.underlineThickness = thickness;
    }

}
