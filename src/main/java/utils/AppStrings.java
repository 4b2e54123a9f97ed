package utils;

import app.resources4.StringResources;
import uk.co.peldaria.photo.camera.pics.R;

/** Strings shared by the app's modules. */
public class AppStrings {
    public static int app_name = StringResources.app_name;

    public static int utils_error = R.string.utils_error;

    public static int utils_something_went_wrong = R.string.utils_something_went_wrong;
}
