/*
 * Supplies one fixed list of 20 colour hex strings that every colour list reads.
 */
package app.util;

import java.util.Arrays;
import java.util.List;

/** The colours the colour lists offer, as hex strings (the adapters leave out the last two). */
public final class ColorPalette {
    /**
     * Arrays.asList gives a fixed-size list. add or remove throws, while set would change the
     * colour for every caller, since getColorHexes returns this same instance.
     */
    private static final List<String> HEXES = Arrays.asList(
            "#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
            "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39",
            "#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#795548", "#607D8B");

    private ColorPalette() {
    }

    public static List<String> getColorHexes() {
        return HEXES;
    }
}
