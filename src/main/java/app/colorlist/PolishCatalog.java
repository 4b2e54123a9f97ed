/*
 * A holder of types only, with a private constructor. ItemType has nineteen colour constants and
 * SHADER, and Item pairs one type with a drawable id.
 */
package app.colorlist;

/** The colouring choices of PolishColoredView: plain colours, or a tiled picture (SHADER). */
public final class PolishCatalog {
    private PolishCatalog() {
    }

    public enum ItemType {
        COLOR_1, COLOR_2, COLOR_3, COLOR_4, COLOR_5, COLOR_6, COLOR_7, COLOR_8, COLOR_9, COLOR_10,
        COLOR_11, COLOR_12, COLOR_13, COLOR_14, COLOR_15, COLOR_16, COLOR_17, COLOR_18, COLOR_19,
        SHADER
    }

    public static class Item {
        public final ItemType type;
        /** The tiled picture of a SHADER item (a drawable resource id). */
        public final int drawableId;

        public Item(ItemType type, int drawableId) {
            this.type = type;
            this.drawableId = drawableId;
        }
    }
}
