// Stand-in for admost.sdk.listener.AdMostViewListener (AdMost ad SDK, not served by any registry).
package admost.sdk.listener;

import android.view.View;

public interface AdMostViewListener {
    void onReady(String network, int ecpm, View adView);

    void onFail(int errorCode);

    void onClick(String network);
}
