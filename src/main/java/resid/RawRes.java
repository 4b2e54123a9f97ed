/*
 * Copies one raw resource id from R into a static field that is not final.
 */
package resid;

// Resource ids of the face changer module; values come from the generated R.
import uk.co.peldaria.photo.camera.pics.R;

public final class RawRes {
    public static int fs_animate_tutorial = R.raw.fs_animate_tutorial;
}
