/*
 * A single mutable map that every reader shares; it is null until RemoteConfig.getInstance first
 * fills it.
 */
package config

/**
 * The live remote-config values, by key. RemoteConfig fills it from its defaults on first use and
 * reads every value from it; the debug editor (DebugRcDialog) replaces it on confirm.
 */
object ConfigOverrides {
    @JvmStatic
    var overrides: HashMap<String, Any>? = null
}
