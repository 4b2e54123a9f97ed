/*
 * Looks up the five views of one info step in a single pass over their ids and wraps them in a
 * binding. Any missing view aborts with a NullPointerException that names that id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources4.ViewIdResources;

/** View binding for first_info_dialog: one info step with its image, texts and two buttons. */
public final class DialogDirections {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView infoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final View closeButton;

    private DialogDirections(View rootView, ImageView infoImage, TextView titleText,
            TextView descriptionText, TextView actionButton, View closeButton) {
        this.rootView = rootView;
        this.infoImage = infoImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDirections bind(@NonNull View rootView) {
        // The order of this array fixes the indexes used by the casts below: image, title,
        // description, continue text, close.
        int[] ids = {ViewIdResources.img, ViewIdResources.tv_title, ViewIdResources.tv_desc,
                ViewIdResources.tv_continue, ViewIdResources.iv_close};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // The first missing id stops the loop, so the message names only that one view.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The close view is kept as a plain View, so any view type works there. The others must be
        // ImageView or TextView, or the cast fails.
        return new DialogDirections(rootView, (ImageView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], views[4]);
    }
}
