/*
 * Exposes the module's two menu resource ids for menu inflation, copied from R when the class
 * loads.
 */
package app.resid;

// Resource ids of the face changer module; values come from the generated R.
import uk.co.peldaria.photo.camera.pics.R;

public final class MenuRes {
    public static int fs_choose_media_menu = R.menu.fs_choose_media_menu;
    public static int fs_face_swap_menu = R.menu.fs_face_swap_menu;
}
