/*
 * Checks that the app's launch chain leaves RemoteConfig's ad-free flag off for an ordinary
 * profile and turns it on once Adapty reports a premium profile.
 */
package uk.co.peldaria.photo.camera.pics.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adapty.Adapty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.RemoteConfig;
import uk.co.peldaria.photo.camera.pics.ChainDriver;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorIntroActivityTest {
    @After
    public void tearDown() {
        // The premium flag is static and outlives the test instance, so it is cleared after every
        // test; a premium profile left on would make the first assertion of the next run fail.
        Adapty.setStandInPremium(false);
    }

    @Test
    public void splashTurnsAdsOffOnlyForAPremiumProfile() throws Exception {
        ChainDriver.launch();
        // Idles before reading the flag so that the splash has finished the profile check it runs
        // on launch.
        ChainDriver.idle(100);
        assertFalse(RemoteConfig.getInstance(RuntimeEnvironment.getApplication()).isAdFree());

        Adapty.setStandInPremium(true);
        // Launches a second time so that the splash sees the premium profile; setting the flag
        // alone is not what the assertion below checks.
        ChainDriver.launch();
        ChainDriver.idle(100);
        assertTrue(RemoteConfig.getInstance(RuntimeEnvironment.getApplication()).isAdFree());
    }
}
