/*
 * Serializable record of nullable source-control connection, developer connection and URL strings,
 * stored under a fixed serial name.
 */
package entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mikepenz.aboutlibraries.entity.Scm")
public data class Scm(
    val connection: String?,
    val developerConnection: String?,
    val url: String?
)
