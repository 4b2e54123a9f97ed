/*
 * One element of the remote response; only the first element's link and apps are used.
 */
package com.github.lanvotor.our_apps.model

import androidx.annotation.Keep

@Keep
data class RequestOurApp(
    val link: String,
    val apps: List<OurApp> = emptyList(),
)
