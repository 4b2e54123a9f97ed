/*
 * Tests the onboarding pager under Robolectric. setUp builds the activity and records each button
 * label that its view model publishes for a selected page. Each test then taps next or presses
 * back through ChainDriver, pausing with ChainDriver.idle between steps. It checks the pager
 * position, the recorded labels, and whether the home screen was started.
 */
package uk.co.peldaria.photo.camera.pics.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import config.RemoteConfig;
import onboarding.OnboardingState;
import onboarding.OnboardingViewModel;
import uk.co.peldaria.photo.camera.pics.ChainDriver;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorHomeActivity;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {
    private OnboardingActivity activity;
    private ViewPager2 pager;
    /**
     * Holds every PageSelected label in the order it arrived; it grows through a test, so checks
     * read its last entries rather than fixed indexes.
     */
    private final List<String> pageTexts = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        pager = activity.getPager();
        // observeForever needs no lifecycle owner, so labels are captured from setUp onward;
        // states other than PageSelected are ignored.
        new ViewModelProvider(activity).get(OnboardingViewModel.class).getState().observeForever(s -> {
            if (s instanceof OnboardingState.PageSelected) pageTexts.add(((OnboardingState.PageSelected) s).getButtonText());
        });
        ChainDriver.idle(200);
    }

    @Test
    public void buttonTextPerPage() {
        ChainDriver.idle(1000);
        ChainDriver.tapNext(activity);
        ChainDriver.idle(2000);
        ChainDriver.tapNext(activity);
        ChainDriver.idle(2000);
        // After two taps from the first page, the last two labels recorded must belong to the
        // pages those taps reached, ending on page 2 as the next check confirms.
        assertEquals(List.of("Continue", "Start"), pageTexts.subList(pageTexts.size() - 2, pageTexts.size()));
        assertEquals(2, pager.getCurrentItem());
        // Each back press is expected to step back one page, as backOnPageTwoReturnsToPageOne
        // checks, so two presses end on page 0, whose label must be Next.
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        ChainDriver.idle(1000);
        assertEquals("Next", pageTexts.get(pageTexts.size() - 1));
    }

    @Test
    public void nextOnLastPageWaitsForTheAdCountdownThenOpensHome() {
        // Jumps straight to the last page without animation, so one tap is enough to reach the end
        // of the flow.
        pager.setCurrentItem(2, false);
        ChainDriver.idle(100);
        // The remote flag picks the path: when it is on, the first tap must neither leave page 2
        // nor start home, and the test waits out the countdown before tapping again; when it is
        // off, a single tap must start home.
        boolean interstitial = RemoteConfig.getInstance(activity).getBoolean("onboarding_inters_enabled");
        if (interstitial) {
            ChainDriver.tapNext(activity);
            ChainDriver.idle(100);
            assertFalse(homeStarted());
            assertEquals(2, pager.getCurrentItem());
            ChainDriver.idle(16000);
        }
        ChainDriver.tapNext(activity);
        ChainDriver.idle(500);
        assertTrue(homeStarted());
    }

    private boolean homeStarted() {
        // Drains every recorded start, not just the latest, and returns true as soon as one names
        // PhotoEditorHomeActivity; drained intents are consumed, so a later call sees only newer
        // starts.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(PhotoEditorHomeActivity.class.getName())) return true;
        }
        return false;
    }

    @Test
    public void backOnPageTwoReturnsToPageOne() {
        ChainDriver.idle(1000);
        ChainDriver.tapNext(activity);
        ChainDriver.idle(2000);
        assertEquals(1, pager.getCurrentItem());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ChainDriver.idle(1000);
        assertEquals(0, pager.getCurrentItem());
        // Back on page 1 must move the pager instead of finishing the activity.
        assertFalse(activity.isFinishing());
    }
}
