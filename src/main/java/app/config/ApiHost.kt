/*
 * baseUrl forwards to ApiConfig.getBaseUrl() on every call, without caching.
 */
package app.config

import app.galberio.ApiConfig

/** Base URL of the project-id back-ends: the same host ApiConfig names. */
object ApiHost {
    @JvmStatic
    fun baseUrl(): String = ApiConfig.getBaseUrl()
}
