package utils;

/** Resource ids of the shared strings read as utils.R. */
public final class R {
    public static final class string {
        public static int utils_audio = uk.co.peldaria.photo.camera.pics.R.string.utils_audio;
    }
}
