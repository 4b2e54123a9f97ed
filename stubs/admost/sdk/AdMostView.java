// Stand-in for admost.sdk.AdMostView (AdMost banner/native SDK view, not served by any registry).
// It loads nothing: load() reports NO_FILL at once and getView() is null.
package admost.sdk;

import android.app.Activity;
import android.view.View;

import admost.sdk.listener.AdMostViewListener;

public class AdMostView {
    public static final int NO_FILL = 400;
    private final AdMostViewListener listener;

    public AdMostView(Activity activity, String zoneId, AdMostViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        load(null);
    }

    public void load(String tag) {
        if (listener != null) {
            listener.onFail(NO_FILL);
        }
    }

    public View getView() {
        return null;
    }

    public void destroy() {
    }
}
