/*
 * One app entry from the remote list; BaseOurAppsDialog filters entries by packageName.
 */
package com.github.lanvotor.our_apps.model

import androidx.annotation.Keep

@Keep
data class OurApp(
    val icon: String,
    val name: String,
    val url: String,
    val packageName: String,
)
