/*
 * Helpers for Robolectric tests that drive the app's screens. launch starts the manifest's
 * launcher activity. idle runs the main looper. follow builds the next activity the app itself
 * started. currentPage and tapNext find and press the front onboarding page's next button.
 * screenshot draws the window with any shown dialog fragments over it into a PNG file.
 */
package uk.co.peldaria.photo.camera.pics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.resources4.ViewIdResources;

/** Drives the app as a user would under Robolectric: launch, wait, tap, follow started activities. */
public final class ChainDriver {
    private ChainDriver() {
    }

    /** The manifest's launcher activity, started and resumed. */
    public static Activity launch() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by the name in the launch intent's component; asSubclass throws if
        // it is not an Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, launch).setup().get();
    }

    public static void idle(long millis) {
        // First runs tasks due within millis of clock time, then runs whatever is due right away,
        // including tasks those posted.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
    }

    /** The activity that the given one started last, built and resumed; null when none. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents with no component or another package's component, such as system screens, are
        // skipped until one of the app's own comes up.
        while (next != null && (next.getComponent() == null
                || !next.getComponent().getPackageName().equals(from.getPackageName()))) {
            next = shadowOf(from).getNextStartedActivity(); // system screens (permission requests)
        }
        if (next == null) return null;
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The onboarding page in front (the resumed one). */
    public static Fragment currentPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The page in front is the resumed fragment whose view holds the tv_next button.
            if (f.isResumed() && f.getView() != null && f.getView().findViewById(ViewIdResources.tv_next) != null) return f;
        }
        return null;
    }

    public static void tapNext(FragmentActivity activity) {
        // Throws NullPointerException when no page is resumed, since currentPage then returns
        // null.
        currentPage(activity).requireView().findViewById(ViewIdResources.tv_next).performClick();
    }

    /** Draws the activity's window, with any dialog shown over it, into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // At least 1 px each way, because createBitmap throws on 0 before the window is laid out.
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (d == null || !d.isShowing() || d.getWindow() == null) continue;
                View dv = d.getWindow().getDecorView();
                android.view.WindowManager.LayoutParams lp = d.getWindow().getAttributes();
                // A width or height of -1 (MATCH_PARENT) measures the dialog to the full window
                // size; any other value lets it be at most that size.
                dv.measure(View.MeasureSpec.makeMeasureSpec(w, lp.width == -1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(h, lp.height == -1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
                dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
                canvas.save();
                // Each dialog is drawn centred over the window; save and restore undo the
                // translation before the next one.
                canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
                dv.draw(canvas);
                canvas.restore();
            }
        }
        // A relative path, so the folder is made under the working directory the tests run from.
        File dir = new File("target/screens");
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
