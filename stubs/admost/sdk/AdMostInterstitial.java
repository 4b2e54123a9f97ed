// Stand-in for admost.sdk.AdMostInterstitial (AdMost ad SDK, not served by any registry). No ad ever
// loads: a load request fails at once with NO_FILL, and show() closes at once without showing.
package admost.sdk;

import android.app.Activity;

import admost.sdk.listener.AdMostAdListener;

public class AdMostInterstitial {
    public static final int NO_FILL = 400;
    private final AdMostAdListener listener;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.listener = listener;
    }

    public void refreshAd(boolean autoShow) {
        if (listener != null) {
            listener.onFail(NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        show(null);
    }

    public void show(String tag) {
        if (listener != null) {
            listener.onDismiss("");
        }
    }

    public void destroy() {
    }
}
