/*
 * Helpers that move Robolectric activities along the photo flow and feed synthetic input to views.
 * Navigation works on the intents an activity recorded. followStarted takes the next one and
 * builds the expected activity from it, editorFromHomeTile chains home, picker and editor that
 * way, and returnResult carries a finished activity's result back. Lists get child views only
 * after layOut gives them a fixed size, which tile and the picker step need before clicking. The
 * touch helpers end by running the main looper, so callbacks posted by the handlers have run when
 * they return.
 */
package uk.co.peldaria.photo.camera.pics.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.resources4.ViewIdResources;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import uk.co.peldaria.photo.camera.pics.ChainDriver;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorEditorActivity;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorHomeActivity;
import uk.co.peldaria.photo.camera.pics.activity.PhotoPickerActivity;
import utils.PermissionUtils;

/** Small steps the photo-tool tests and the start command share: start what an activity started, draw strokes. */
public final class PhotoFlow {
    private PhotoFlow() {
    }

    /**
     * Every helper below that changes the UI ends here, so posted callbacks have run before the
     * caller asserts.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts (create..resume, visible) the activity that `from` started last, with its Intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T followStarted(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one recorded
        // start; a wrong screen, or none at all, fails at once with the intent in the message.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        // setup runs create, start, postCreate, resume and visible using the recorded intent, so
        // extras that `from` sent reach the new activity.
        ActivityController<T> c = Robolectric.buildActivity(expected, next).setup();
        idle();
        return c.get();
    }

    /** Home (the media permission held) → the tile at `position` → its picker → the newest photo → the editor. */
    public static PhotoEditorEditorActivity editorFromHomeTile(int position) {
        // The permission list comes from PermissionUtils for "image", so home runs as if media
        // access were already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.permissionsFor("image"));
        PhotoEditorHomeActivity home = Robolectric.buildActivity(PhotoEditorHomeActivity.class).setup().get();
        ChainDriver.idle(500);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The empty loop above drops every start home made while settling, so followStarted below
        // sees only what this click opens.
        tile(home, position).performClick();
        ChainDriver.idle(100);
        PhotoPickerActivity picker = followStarted(home, PhotoPickerActivity.class);
        RecyclerView photos = picker.findViewById(ViewIdResources.recycler_view_photos);
        // The picker list has no children until it is sized; at 320x400 its top row exists and
        // child 0 is that row.
        layOut(photos, 320, 400);
        photos.getChildAt(0).performClick();
        return followStarted(picker, PhotoEditorEditorActivity.class);
    }

    /** The home screen's tile at this position, its grid laid out tall enough to hold every tile. */
    public static View tile(Activity home, int position) {
        RecyclerView tiles = home.findViewById(ViewIdResources.recyclerView);
        layOut(tiles, 1080, 4000);
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, so position
        // must fall within what fits in 1080x4000.
        return tiles.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands the finished activity's result back to the one that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        // Robolectric matches this request intent against the caller's earlier
        // startActivityForResult, so `finished` must have been built from that same intent, as
        // followStarted does.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitUntil(java.util.function.BooleanSupplier condition) {
        // The 20 second deadline is wall-clock time. Each round moves the looper clock on by 100
        // ms and sleeps 10 ms of real time, so background threads can post their results.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Lays a list out at a fixed size, so that its first rows exist as child views. */
    public static void layOut(View list, int w, int h) {
        // EXACTLY specs force this size whatever the layout params say, and laying out at the
        // origin then creates the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, w, h);
    }

    /** One finger stroke through the given view coordinates (x0,y0,x1,y1,...). */
    public static void stroke(View view, float... xy) {
        // All events share one down time, and event times step 10 ms per array index: for
        // (0,0,10,10,20,20) the moves are at t+20 and t+40 and the up at t+60.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        // The up lands on the last pair, so a single pair gives a down and an up at one spot.
        int n = xy.length;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + n * 10, MotionEvent.ACTION_UP, xy[n - 2], xy[n - 1], 0));
        idle();
    }

    /** Two fingers that move apart along x (from gap `from` to gap `to`) around (cx, cy). */
    public static void pinch(View view, float cx, float cy, float from, float to) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        // The first finger goes down alone at the left end of the starting gap; the second joins
        // on step 0.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - from / 2, cy, 0));
        int steps = 5;
        for (int s = 0; s <= steps; s++) {
            // The gap moves linearly over six events (steps 0 to 5); from 100 to 300 gives 100,
            // 140, 180, 220, 260 and 300.
            float gap = from + (to - from) * s / steps;
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
            for (int i = 0; i < 2; i++) {
                coords[i] = new MotionEvent.PointerCoords();
                coords[i].x = cx + (i == 0 ? -gap / 2 : gap / 2);
                coords[i].y = cy;
                coords[i].pressure = 1;
                coords[i].size = 1;
            }
            // Pointer index 1 shifted into the action marks the second finger as the one going
            // down; later events are plain moves carrying both fingers' coordinates.
            int action = s == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 + s * 20, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
            if (s == steps) {
                // After the last step the second finger lifts, then the first goes up at its final
                // x, ending the gesture.
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40 + s * 20, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60 + s * 20, MotionEvent.ACTION_UP, coords[0].x, cy, 0));
            }
        }
        idle();
    }

    /** A photo with sharp detail: black and white squares of the given size. */
    public static Bitmap checkerboard(int w, int h, int cell) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                b.setPixel(x, y, ((x / cell + y / cell) % 2 == 0) ? 0xFFFFFFFF : 0xFF000000);
        return b;
    }
}
