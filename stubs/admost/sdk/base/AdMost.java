// Stand-in for admost.sdk.base.AdMost (the AdMost ad SDK, which no registry serves). It shows no ads:
// initialisation completes at once, purchase tracking goes nowhere.
package admost.sdk.base;

import admost.sdk.listener.AdMostInitListener;

public class AdMost {
    private static final AdMost INSTANCE = new AdMost();
    private boolean initCompleted;

    public static AdMost getInstance() {
        return INSTANCE;
    }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        initCompleted = true;
        if (listener != null) {
            listener.onInitCompleted();
        }
    }

    public boolean isInitCompleted() {
        return initCompleted;
    }

    public void setUserConsent(boolean consent) {
    }

    public void trackIAP(String originalJson, String signature, double revenue, String currency,
            String[] tags, boolean isTestUser) {
    }
}
