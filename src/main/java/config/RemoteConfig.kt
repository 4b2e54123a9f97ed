/*
 * getInstance must come first: it stores the application context that the preferences use and, on
 * the first call, parses the defaults file into ConfigOverrides. The typed getters read
 * ConfigOverrides and convert whatever type they find, falling back to false, 0 or an empty
 * string, so a missing key never throws. The purchase and ad flags live in the remote_config
 * preferences instead, and read as a free user with ads on until they are set. Before getInstance
 * those flags read as their defaults, and writes to them are dropped.
 */
package config

import android.content.Context
import android.content.SharedPreferences
import android.content.res.XmlResourceParser
import app.flags.FeatureFlags
import uk.co.peldaria.photo.camera.pics.R

/**
 * The app's remote settings. No config service is reachable, so the values are the defaults of
 * res/xml/remote_config_defaults.xml (entries of key and value), kept in ConfigOverrides where the
 * debug editor can change them. The user's purchase state and ad state are kept in preferences.
 */
object RemoteConfig {
    private const val PREFS = "remote_config"
    private const val KEY_FREE_USER = "free_user"
    private const val KEY_SHOW_ADS = "show_ads"

    private var appContext: Context? = null

    private val prefs: SharedPreferences?
        get() = appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getInstance(context: Context): RemoteConfig {
        // Falls back to the given context when it has no application context.
        val app = context.applicationContext ?: context
        appContext = app
        // Only the first call parses the file, so later calls leave alone any map that the debug
        // editor has put in.
        if (ConfigOverrides.overrides == null) {
            ConfigOverrides.overrides = readDefaults(app.resources.getXml(R.xml.remote_config_defaults))
        }
        return this
    }

    @JvmStatic
    fun get(context: Context): RemoteConfig = getInstance(context)

    /** Reads the entries of a defaults file: "true"/"false" as Boolean, whole numbers as Long. */
    fun readDefaults(parser: XmlResourceParser): HashMap<String, Any> {
        val values = HashMap<String, Any>()
        var key: String? = null
        var value: String? = null
        var text: String? = null
        var event = parser.eventType
        // An entry element with key a and value 3 inside it ends as a → 3L once its entry tag
        // closes.
        while (event != XmlResourceParser.END_DOCUMENT) {
            when (event) {
                XmlResourceParser.START_TAG -> {
                    // Resetting at each entry means an entry without a key doesn't take the
                    // previous entry's key.
                    if (parser.name == "entry") {
                        key = null
                        value = null
                    }
                    // Text is reset at every start tag, so an empty element doesn't pick up the
                    // text of an earlier one.
                    text = null
                }
                XmlResourceParser.TEXT -> text = parser.text
                XmlResourceParser.END_TAG -> when (parser.name) {
                    "key" -> key = text?.trim()
                    "value" -> value = text ?: ""
                    "entry" -> if (key != null && value != null) values[key] = typed(value)
                }
            }
            // next() moves to the following event; the loop ends at END_DOCUMENT, and the parser
            // is closed after it.
            event = parser.next()
        }
        parser.close()
        return values
    }

    /**
     * The checks use the trimmed value, but a plain string keeps its spaces: " 12 " becomes 12L,
     * "1.5" stays a String and "True" stays a String.
     */
    private fun typed(value: String): Any = when {
        value.trim() == "true" -> true
        value.trim() == "false" -> false
        value.trim().toLongOrNull() != null -> value.trim().toLong()
        else -> value
    }

    private fun value(key: String): Any? = ConfigOverrides.overrides?.get(key)

    /**
     * Any non-zero number counts as true, for example 2L, and so do the strings "true" and "1".
     */
    fun getBoolean(key: String): Boolean = when (val v = value(key)) {
        is Boolean -> v
        is Number -> v.toLong() != 0L
        is String -> v.trim() == "true" || v.trim() == "1"
        else -> false
    }

    /**
     * A missing key gives ""; any other value gives its toString.
     */
    fun getString(key: String): String = value(key)?.toString() ?: ""

    /**
     * A Double 1.5 gives 1, while the string "1.5" doesn't parse as a Long and gives 0.
     */
    fun getLong(key: String): Long = when (val v = value(key)) {
        is Number -> v.toLong()
        is String -> v.trim().toLongOrNull() ?: 0L
        else -> 0L
    }

    /**
     * Long.toInt keeps only the low 32 bits, so 4294967297 becomes 1.
     */
    fun getInt(key: String): Int = getLong(key).toInt()

    /** A free-use allowance (key ends in _free_allowance_count). */
    fun getCount(key: String): Int = getInt(key)

    /** The shared feature flag: premium features and limits are in force while it is on. */
    fun isEnabled(): Boolean = FeatureFlags.instance.isEnabled()

    /** True until a purchase or restore sets it false. */
    fun isFreeUser(): Boolean = prefs?.getBoolean(KEY_FREE_USER, true) ?: true

    fun setFreeUser(free: Boolean) {
        prefs?.edit()?.putBoolean(KEY_FREE_USER, free)?.apply()
    }

    /**
     * The same preference as isFreeUser under another name.
     */
    fun isNotPremium(): Boolean = isFreeUser()

    fun setShowAds(show: Boolean) {
        prefs?.edit()?.putBoolean(KEY_SHOW_ADS, show)?.apply()
    }

    /**
     * The show_ads flag inverted: the app is not ad-free until setShowAds(false) is called.
     */
    fun isAdFree(): Boolean = !(prefs?.getBoolean(KEY_SHOW_ADS, true) ?: true)
}
