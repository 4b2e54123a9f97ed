package com.github.lanvotor;

/** The dialogs' resource names, pointing at the app's own resources. */
public final class R {
    private R() {
    }

    public static final class color {
        public static final int zaltetor_tutorial_main_color = uk.co.peldaria.photo.camera.pics.R.color.zaltetor_tutorial_main_color;
    }
}
