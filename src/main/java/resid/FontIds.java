/*
 * Copies one style id from R into a static field that is not final.
 */
package resid;

// Resource ids of the face changer module; values come from the generated R.
import uk.co.peldaria.photo.camera.pics.R;

public final class FontIds {
    public static int fs_font_bold = R.style.fs_font_bold;
}
