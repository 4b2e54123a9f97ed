/*
 * StaticNotifAdTest is Serializable so it can travel as an intent extra; it defaults to showing
 * onboarding.
 */
package notification

import java.io.Serializable

/** The app's static (persistent) notification. */
class StaticNotification {
    /** Extra "static_notif_ad_test" of a launch from the notification: whether to go through onboarding. */
    class StaticNotifAdTest(private val onboarding: Boolean = true) : Serializable {
        fun withOnboarding(): Boolean = onboarding
    }
}
