/*
 * Walks the app's first run end to end under Robolectric, with native graphics on a 360×760dp
 * xhdpi screen. ChainDriver launches the launcher activity and follows each activity it starts.
 * Between steps the test advances time, so each screen can finish its delayed work and start the
 * next one before follow looks for it.
 */
import android.app.Activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.resources4.ViewIdResources;
import uk.co.peldaria.photo.camera.pics.ChainDriver;

/**
 * Starts the program under Robolectric as a user would: the launcher (splash), waits it out, taps
 * Next through the three onboarding pages and reaches the home screen, writing a PNG of each
 * screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartProgram {
    @Test
    public void run() throws Exception {
        // Started before the first launch so the first screens' network calls find the server
        // running.
        backend.LocalBackend.start();   // the replacement back-end on 127.0.0.1 (face changer API, pushes, packs, search)
        Activity splash = ChainDriver.launch();
        ChainDriver.screenshot(splash, "1-splash");
        System.out.println("screen: " + splash.getClass().getSimpleName());
        // Gives the splash time to start the next activity before follow picks it up.
        ChainDriver.idle(3000);
        // The onboarding screen is cast to FragmentActivity because tapNext works on one.
        FragmentActivity onboarding = (FragmentActivity) ChainDriver.follow(splash);
        ChainDriver.idle(3000);
        for (int page = 1; page <= 3; page++) {
            ChainDriver.screenshot(onboarding, "2-onboarding-" + page);
            System.out.println("screen: " + onboarding.getClass().getSimpleName() + " page " + page);
            // Only the last page gets an extra 16 s before its Next tap.
            if (page == 3) ChainDriver.idle(16000);
            ChainDriver.tapNext(onboarding);
            ChainDriver.idle(3000);
        }
        // The third Next leaves onboarding, so the next started activity is home.
        Activity home = ChainDriver.follow(onboarding);
        ChainDriver.idle(1000);
        ChainDriver.screenshot(home, "3-home");
        // The first-run info dialog covers home on the first start: close it as a user would.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, and only a view holding iv_close is clicked.
            View close = f.getView() == null ? null : f.getView().findViewById(ViewIdResources.iv_close);
            if (close != null) close.performClick();
        }
        ChainDriver.idle(500);
        ChainDriver.screenshot(home, "4-home-grid");
        System.out.println("screen: " + home.getClass().getSimpleName() + " (PNGs in target/screens/)");
    }
}
