/*
 * Walks the whole start chain as a user would. Launch lands on the splash, which hands over to
 * onboarding after idling; three Next taps pass the onboarding pages; the chain then ends at home,
 * whose grid and illusion button are checked. ChainDriver performs each step, and follow returns
 * the activity that the given one started.
 */
package uk.co.peldaria.photo.camera.pics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources4.ViewIdResources;
import uk.co.peldaria.photo.camera.pics.ChainDriver;
import uk.co.peldaria.photo.camera.pics.onboarding.OnboardingActivity;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    @Test
    public void launcherReachesHomeWithItsTilesAndTheIllusionButton() throws Exception {
        Activity splash = ChainDriver.launch();
        assertTrue(splash instanceof PhotoEditorIntroActivity);
        // Idles long enough for the splash to start the next screen before follow reads it.
        ChainDriver.idle(3000);
        FragmentActivity onboarding = (FragmentActivity) ChainDriver.follow(splash);
        assertTrue(onboarding instanceof OnboardingActivity);
        ChainDriver.idle(2000);
        for (int page = 1; page <= 3; page++) {
            // Only the third page waits the longer 16000 before its Next tap; the first two
            // advance after the shorter idle alone.
            if (page == 3) ChainDriver.idle(16000);
            ChainDriver.tapNext(onboarding);
            ChainDriver.idle(2000);
        }
        Activity home = ChainDriver.follow(onboarding);
        assertTrue(home instanceof PhotoEditorHomeActivity);
        RecyclerView grid = home.findViewById(ViewIdResources.recyclerView);
        // Home's grid must hold exactly 21 tiles, so adding or removing a tile changes this count.
        assertEquals(21, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(ViewIdResources.pe_home_illusion).getVisibility());
    }
}
