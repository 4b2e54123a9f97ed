/*
 * Checks the ad-settings row of the settings screen. Pressing the row shows a fragment tagged
 * "consent". Declining there turns ConsentChecker.isAllowed from true to false and removes the
 * dialog. ChainDriver.idle lets the dialog's add and removal happen.
 */
package com.github.zaltetor.mediation.consent.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources4.ViewIdResources;
import consent.ConsentChecker;
import uk.co.peldaria.photo.camera.pics.ChainDriver;
import uk.co.peldaria.photo.camera.pics.R;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorSettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class ZalteTorNormalGDPRDialogTest {
    @Test
    public void adSettingsRowAsksForConsentAndKeepsTheAnswer() {
        PhotoEditorSettingsActivity settings = Robolectric.buildActivity(PhotoEditorSettingsActivity.class).setup().get();
        // Consent starts allowed, so the false asserted later comes from the decline alone.
        assertTrue(ConsentChecker.isAllowed(settings));
        settings.findViewById(ViewIdResources.linearLayoutAdSettings).performClick();
        ChainDriver.idle(100);
        Fragment dialog = settings.getSupportFragmentManager().findFragmentByTag("consent");
        dialog.requireView().findViewById(R.id.consent_decline).performClick();
        ChainDriver.idle(100);
        assertFalse(ConsentChecker.isAllowed(settings));
        // No fragment tagged "consent" remains once it has been answered.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("consent"));
    }
}
