/*
 * Re-exports two colour ids as static finals, one taken through ColorResources and one read
 * directly from the app's R.
 */
package resources;

import app.resources4.ColorResources;

/** The exit dialog's colour names, pointing at the app's own colours. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int white = ColorResources.white;
    public static final int h_exit_button_color = uk.co.peldaria.photo.camera.pics.R.color.h_exit_button_color;
}
