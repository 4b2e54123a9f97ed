package tracking

/** The app's analytics target, handed to analytics.Analytics.of / getInstance. */
object Tracking
