/*
 * The null and empty checks come first because new File(null) throws; isFile is false for
 * directories and missing paths.
 */
package helpers;

import java.io.File;

/** Checks a file path that a screen got back from the camera or the gallery. */
public final class PathUtils {
    private PathUtils() {
    }

    /** True when the path is non-empty and names an existing file. */
    public static boolean isValid(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }
}
