/*
 * BaseOnboardingActivity implements it to post an AdClosed state, ignoring shown.
 */
package listener

/** Told when an interstitial flow ends; shown is false when no ad was displayed. */
interface AdCloseListener {
    fun onAdClosed(shown: Boolean)
}
