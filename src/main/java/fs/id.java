package fs;

// Resource ids of the face changer module; values come from the generated R.
import uk.co.peldaria.photo.camera.pics.R;

public final class id {
    public static int btnOk = R.id.btnOk;
}
