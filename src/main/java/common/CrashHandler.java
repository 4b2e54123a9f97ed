/*
 * The constructor records the screen's class name and the handler that is in place at that moment.
 * uncaughtException logs the crash with both names and passes the error on.
 */
package common;

import android.app.Activity;
import android.util.Log;

/**
 * Default uncaught-exception handler that the effect screens install: it logs the crash with the
 * screen's name, then hands it on to the handler that was installed before it (the platform's).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final String screen;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Activity activity) {
        screen = activity.getClass().getSimpleName();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A screen opened again must not wrap the handler of its earlier instance.
        previous = current instanceof CrashHandler ? ((CrashHandler) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e("CrashHandler", "Crash in " + screen + " on " + thread.getName(), error);
        // With no earlier handler, the error is only logged.
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
