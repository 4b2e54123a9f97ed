/*
 * Holds one flag for the whole process in memory; it starts false and is false again after the
 * process restarts.
 */
package config

/** App-wide ad state: whether the user has passed onboarding (ads may use the whole app after it). */
object AdsState {
    private var onboardingDone = false

    @JvmStatic
    fun setOnboardingDone(done: Boolean) {
        onboardingDone = done
    }
}
