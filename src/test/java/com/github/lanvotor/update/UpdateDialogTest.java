/*
 * Robolectric tests for the update prompt shown at the splash screen. splashWithStatus puts an
 * "update_status" value into ConfigOverrides, launches the manifest's launcher through ChainDriver
 * and runs the main looper 3000 ms. shown then finds the UpdateDialog among the splash's
 * fragments. The override's former value is held in previous, and tearDown puts it back, or
 * removes the key when there was none, so other tests see the config unchanged.
 */
package com.github.lanvotor.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ConfigOverrides;
import config.RemoteConfig;
import resources.ResIds;
import uk.co.peldaria.photo.camera.pics.ChainDriver;
import uk.co.peldaria.photo.camera.pics.onboarding.OnboardingActivity;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private FragmentActivity splashWithStatus(String status) throws Exception {
        RemoteConfig.getInstance(RuntimeEnvironment.getApplication());
        // Map.put returns the value it replaced, or null when the key was absent; tearDown relies
        // on that null to remove the key.
        previous = ConfigOverrides.getOverrides().put("update_status", status);
        FragmentActivity splash = (FragmentActivity) ChainDriver.launch();
        ChainDriver.idle(3000);
        return splash;
    }

    private static UpdateDialog shown(FragmentActivity activity) {
        // The first UpdateDialog among the fragments, or null when no dialog was shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof UpdateDialog) return (UpdateDialog) f;
        return null;
    }

    private Object previous;

    @After
    public void tearDown() {
        if (previous == null) ConfigOverrides.getOverrides().remove("update_status");
        else ConfigOverrides.getOverrides().put("update_status", previous);
    }

    @Test
    public void flexibleUpdateAtTheSplashCanBePutOff() throws Exception {
        FragmentActivity splash = splashWithStatus("flexible");
        UpdateDialog dialog = shown(splash);
        assertNotNull(dialog);
        // Before any button is pressed nothing has been started, so the store intent checked below
        // comes from the update button alone.
        assertNull(shadowOf(splash).getNextStartedActivity());
        dialog.requireView().findViewById(ResIds.btnUpdate).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        // The update button opens the app's Play Store listing, built from the package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + splash.getPackageName(), store.getDataString());
        dialog.requireView().findViewById(ResIds.btnCancel).performClick();
        // After cancel on a flexible update, the splash goes on to onboarding once the looper has
        // run 100 ms.
        ChainDriver.idle(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void immediateUpdateLeavesTheAppOnCancel() throws Exception {
        FragmentActivity splash = splashWithStatus("immediate");
        // With an immediate update, cancel finishes the splash and starts nothing else.
        shown(splash).requireView().findViewById(ResIds.btnCancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
