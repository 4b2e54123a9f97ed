package common;

/** Resource ids of the shared strings read as common.R. */
public final class R {
    public static final class string {
        public static int utils_error = uk.co.peldaria.photo.camera.pics.R.string.utils_error;
    }
}
