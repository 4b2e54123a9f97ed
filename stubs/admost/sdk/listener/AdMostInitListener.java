// Stand-in for admost.sdk.listener.AdMostInitListener (AdMost ad SDK, not served by any registry).
package admost.sdk.listener;

public interface AdMostInitListener {
    void onInitCompleted();

    void onInitFailed(int errorCode);
}
