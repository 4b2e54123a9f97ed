package app.colorlist;

import android.content.Context;

/**
 * The background colour list of the art screen: SquareColorAdapter's squares, reported as a
 * BackgroundSelection (the colour; isCustom when the square holds a picture, not a colour).
 */
public class BackgroundListAdapter extends SquareColorAdapter {
    /**
     * Each time SquareColorAdapter reports an item, the listener receives a new
     * BackgroundSelection in which isCustom is the inverse of item.isColor.
     */
    public interface OnBackgroundSelectedListener {
        void onBackgroundSelected(BackgroundSelection backgroundSelection);
    }

    public static class BackgroundSelection {
        /**
         * An immutable value: both fields are final and set once in the constructor.
         */
        public final boolean isCustom;
        public final int color;

        public BackgroundSelection(boolean isCustom, int color) {
            this.isCustom = isCustom;
            this.color = color;
        }
    }

    public BackgroundListAdapter(Context context, OnBackgroundSelectedListener listener) {
        // The listener is captured by the lambda, so a null listener throws only when an item is
        // reported.
        super(context, item -> listener.onBackgroundSelected(new BackgroundSelection(!item.isColor, item.color)));
    }
}
