/*
 * Wires each row of the settings screen to a click handler that starts another screen or app. The
 * rate, privacy and more-apps rows go through open, which views a URI and tries a fallback only
 * when one is given and nothing handles the first. Share sends the store link through the system
 * chooser. The ad-settings row shows the consent dialog as a fragment tagged "consent".
 */
package uk.co.peldaria.photo.camera.pics.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.resources4.LayoutResources;
import app.resources4.StringResources;
import app.resources4.ViewIdResources;
import com.github.zaltetor.mediation.consent.dialog.ZalteTorNormalGDPRDialog;

/**
 * The settings screen: share the app, rate it, read the privacy policy, see more apps from the
 * publisher, and the ad settings.
 */
public class PhotoEditorSettingsActivity extends BaseAdActivity {
    static final String PRIVACY_POLICY_URL = "https://peldaria.co.uk/privacy-policy";
    static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Peldaria";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.pe_activity_settings);
        findViewById(ViewIdResources.imageViewBack).setOnClickListener(v -> finish());
        findViewById(ViewIdResources.linearLayoutShare).setOnClickListener(v -> share());
        // Rate first tries the market: URI. When no installed app handles it,
        // ActivityNotFoundException makes open try the web page for the same package name instead.
        findViewById(ViewIdResources.linearLayoutRate).setOnClickListener(v ->
                open("market://details?id=" + getPackageName(),
                        "https://play.google.com/store/apps/details?id=" + getPackageName()));
        findViewById(ViewIdResources.linearLayoutPrivacy).setOnClickListener(v -> open(PRIVACY_POLICY_URL, null));
        findViewById(ViewIdResources.linearLayoutApps).setOnClickListener(v -> open(MORE_APPS_URL, null));
        // Ad settings: the consent form for personalised ads.
        findViewById(ViewIdResources.linearLayoutAdSettings).setOnClickListener(v ->
                ZalteTorNormalGDPRDialog.Companion.create(null, null, null)
                        .show(getSupportFragmentManager(), "consent"));
    }

    private void share() {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, getString(StringResources.app_name))
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(send, getString(StringResources.pe_settings_share)));
    }

    /**
     * Starts a view intent for url. When no activity resolves it, fallback is tried instead; with
     * a null fallback the click does nothing. A failure of the fallback itself is not caught.
     */
    private void open(String url, String fallback) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            if (fallback != null) startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallback)));
        }
    }
}
