package core;

import app.resources4.ColorResources;
import app.resources4.ViewIdResources;

/**
 * The onboarding base's resource names, pointing at the app's own resources.
 */
public final class R {
    private R() {
    }

    public static final class string {
        public static final int btn_onboarding_start = uk.co.peldaria.photo.camera.pics.R.string.btn_onboarding_start;
        public static final int btn_onboarding_continue = uk.co.peldaria.photo.camera.pics.R.string.btn_onboarding_continue;
        public static final int btn_onboarding_next = uk.co.peldaria.photo.camera.pics.R.string.btn_onboarding_next;
        public static final int btn_onboarding_loading = uk.co.peldaria.photo.camera.pics.R.string.btn_onboarding_loading;
    }

    public static final class color {
        public static final int black = ColorResources.black;
    }

    public static final class id {
        public static final int btnBack = ViewIdResources.btnBack;
    }
}
