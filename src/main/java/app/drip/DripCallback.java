package app.drip;

import android.view.View;

import app.resources4.ViewIdResources;

/**
 * Clicks in the effect screens' picture lists (app.colorlist.NeonAdapter calls onItemSelected).
 * One interface for the names the screens use (listeners, drip, app.drip). A click is passed on by
 * the list it came from: the background list to onBackgroundSelected, the wings list to
 * onWingSelected, any other list to onItemClick, whose default is onStyleSelected.
 */
public interface DripCallback {
    default void onItemSelected(View view, int position) {
        View list = view.getParent() instanceof View ? (View) view.getParent() : null;
        int id = list == null ? View.NO_ID : list.getId();
        if (id == ViewIdResources.recyclerViewBackground) {
            onBackgroundSelected(view, position);
        } else if (id == ViewIdResources.recyclerViewWings) {
            onWingSelected(view, position);
        } else {
            onItemClick(view, position);
        }
    }

    default void onItemClick(View view, int position) {
        onStyleSelected(view, position);
    }

    default void onStyleSelected(View view, int position) {
    }

    default void onBackgroundSelected(View view, int position) {
    }

    default void onWingSelected(View view, int position) {
    }
}
