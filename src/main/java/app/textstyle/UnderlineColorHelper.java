/*
 * Writes the color straight into the given paint's underlineColor field, altering that paint.
 */
package app.textstyle;

import android.text.TextPaint;

public final class UnderlineColorHelper {

    public static void setUnderlineColor(TextPaint paint, int color) {
        paint.underlineColor = color;
    }
}
