/*
 * Exposes one process-wide flag, enabled from the start, through a companion instance.
 */
package app.flags

interface FeatureFlags {
    object FlagStore {
        private var enabled = true

        fun isEnabled(): Boolean = enabled
    }

    companion object {
        val instance = FlagStore
    }
}
