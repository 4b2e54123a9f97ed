/*
 * Reads an AdManager from the launching intent and uses it in two ways: it fills the banner and
 * native slots once after creation, and showAdThen puts an interstitial in front of an action.
 * Subclasses turn slots off with the two setters. Without a set-up no ads are shown and actions
 * run straight away.
 */
package uk.co.peldaria.photo.camera.pics.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import app.resources4.ViewIdResources;

/**
 * Base of the app's screens that carry ads. The ad set-up comes in the intent extra
 * "CONFIGURATION_KEY"; the banner and native slots, when the layout has them, are filled on start.
 */
public class BaseAdActivity extends AppCompatActivity {
    private boolean showBanners = true;
    private boolean showNativeAd = true;

    /**
     * Takes effect only if called before onPostCreate, the sole reader of both flags; calling it
     * in a subclass's onCreate is early enough.
     */
    protected void setShowBanners(boolean show) {
        showBanners = show;
    }

    protected void setShowNativeAd(boolean show) {
        showNativeAd = show;
    }

    /** The ad set-up this screen was opened with, or null when none was passed. */
    @Nullable
    public AdManager getConfiguration() {
        Object config = getIntent() == null ? null : getIntent().getSerializableExtra("CONFIGURATION_KEY");
        // A missing extra and a value of another type both give null.
        return config instanceof AdManager ? (AdManager) config : null;
    }

    /** Shows an interstitial when the set-up allows one, then runs the action. */
    public void showAdThen(@Nullable Runnable action) {
        AdManager config = getConfiguration();
        if (config != null) {
            // With a set-up, running the action is left to displayOne.
            config.displayOne(action, false);
        } else if (action != null) {
            action.run();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        AdManager config = getConfiguration();
        if (config == null) return;
        LinearLayout top = findViewById(ViewIdResources.banner);
        LinearLayout bottom = findViewById(ViewIdResources.bannerBottom);
        LinearLayout nativeSlot = findViewById(ViewIdResources.nativeContainer);
        // A slot whose view the layout lacks is skipped.
        if (showBanners && top != null) config.showTop(this, top);
        if (showBanners && bottom != null) config.showBottom(this, bottom);
        if (showNativeAd && nativeSlot != null) config.showNative(this, nativeSlot);
    }
}
