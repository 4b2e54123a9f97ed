package app.galberio

/**
 * Where the face changer's API lives. The setting `fs.api.base_url` (a system property) names the
 * back-end; unset, it is the replacement server on this machine, http://127.0.0.1:8089/.
 */
object ApiConfig {
    const val BASE_URL_SETTING = "fs.api.base_url"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"

    @JvmStatic
    fun getBaseUrl(): String = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL)!!

    /** The X-Api-Token the back-end expects (setting `fs.api.token`). */
    @JvmStatic
    fun getClientSecret(): String = System.getProperty("fs.api.token", "local-token")!!

    @JvmStatic
    fun getClientId(): String = System.getProperty("fs.api.client_id", "local")!!

    @JvmStatic
    fun getPrimaryId(): String = System.getProperty("fs.api.primary_id", "local")!!

    @JvmStatic
    fun getSecondaryId(): String = System.getProperty("fs.api.secondary_id", "local")!!
}
