/*
 * Each time SquareColorAdapter reports an item, the listener receives a new ColorSelection holding
 * item.color. Its selected field holds item.isColor.
 */
package app.colorlist;

import android.content.Context;

/**
 * The colour list of the drip, art and pix lab screens: SquareColorAdapter's squares, reported as
 * a ColorSelection (the colour, and whether it is a colour rather than a picture).
 */
public class ColorListAdapter extends SquareColorAdapter {
    public interface OnColorSelectedListener {
        void onColorSelected(ColorSelection colorSelection);
    }

    public static class ColorSelection {
        public final int color;
        /**
         * True when the reported square is a colour and false when it holds a picture, as copied
         * from item.isColor.
         */
        public final boolean selected;

        public ColorSelection(int color, boolean selected) {
            this.color = color;
            this.selected = selected;
        }
    }

    public ColorListAdapter(Context context, OnColorSelectedListener listener) {
        super(context, item -> listener.onColorSelected(new ColorSelection(item.color, item.isColor)));
    }
}
