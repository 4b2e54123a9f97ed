/*
 * Wraps a click action so that clicks coming within 750 ms of the last accepted click are ignored.
 */
package app.imaging;

import android.os.SystemClock;
import android.view.View;

public class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime = 0;
    private final Runnable action;

    public DebouncedClickListener(Runnable action) {
        this.action = action;
    }

    public static void attach(View v, Runnable action) {
        v.setOnClickListener(new DebouncedClickListener(action));
    }

    @Override
    public void onClick(View v) {
        // lastClickTime is updated only when the action runs, so ignored clicks do not extend the
        // 750 ms window.
        if (SystemClock.elapsedRealtime() - lastClickTime < 750) return;
        lastClickTime = SystemClock.elapsedRealtime();
        action.run();
    }
}
