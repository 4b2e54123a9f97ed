/*
 * Each state the onboarding view model publishes is a subclass carrying its own text; nextEnabled
 * is true unless the subclass passes otherwise.
 */
package onboarding

/**
 * What the onboarding pages show: the Next button's text and whether it may be tapped.
 */
sealed class OnboardingState(val nextEnabled: Boolean = true) {
    fun isNextEnabled() = nextEnabled

    /**
     * Only this state takes the Next flag from its caller; LoadingText fixes it to false and the
     * rest keep the default.
     */
    class PageSelected(val buttonText: String, val premium: Boolean, isNextEnabled: Boolean) :
        OnboardingState(isNextEnabled)

    /** The last page waits for the ad countdown, so its button is off meanwhile. */
    class LoadingText(val text: String) : OnboardingState(false)

    class CountdownFinished(val buttonText: String) : OnboardingState()

    class ButtonText(val text: String) : OnboardingState()

    class AdClosed(val buttonText: String) : OnboardingState()
}
