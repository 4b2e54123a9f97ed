package common;

/**
 * The shared utilities' resource names, pointing at the app's own resources.
 */
public final class R {
    private R() {
    }

    public static final class string {
        public static final int utils_error = uk.co.peldaria.photo.camera.pics.R.string.utils_error;
    }
}
