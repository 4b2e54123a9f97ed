/*
 * Drives the settings screen by clicking its rows and inspecting the intent each click starts,
 * through Robolectric's shadow of the activity. setUp builds a fully set-up activity before every
 * test. tap is the shared path: it clicks a row found by view id and returns the next started
 * intent.
 */
package uk.co.peldaria.photo.camera.pics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources4.ViewIdResources;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorSettingsActivityTest {
    private PhotoEditorSettingsActivity settings;

    @Before
    public void setUp() {
        settings = Robolectric.buildActivity(PhotoEditorSettingsActivity.class).setup().get();
    }

    /**
     * Returns null if the click started nothing. getNextStartedActivity also removes the intent
     * from the queue, so two taps in one test each see their own intent.
     */
    private Intent tap(int row) {
        settings.findViewById(row).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void shareRowSharesTheStoreLink() {
        Intent chooser = tap(ViewIdResources.linearLayoutShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text inside the chooser's wrapped send intent ends with "id=" plus this package's
        // name, so the shared link points at this app.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + settings.getPackageName()));
    }

    @Test
    public void rateRowOpensTheStorePage() {
        // Rate opens the market URI for this package directly, with no chooser around it.
        assertEquals("market://details?id=" + settings.getPackageName(), tap(ViewIdResources.linearLayoutRate).getDataString());
    }

    @Test
    public void privacyAndMoreRowsOpenTheirPages() {
        // Both rows are tapped in one test, which works only because each tap consumes the intent
        // it started.
        assertEquals(PhotoEditorSettingsActivity.PRIVACY_POLICY_URL, tap(ViewIdResources.linearLayoutPrivacy).getDataString());
        assertEquals(PhotoEditorSettingsActivity.MORE_APPS_URL, tap(ViewIdResources.linearLayoutApps).getDataString());
    }
}
