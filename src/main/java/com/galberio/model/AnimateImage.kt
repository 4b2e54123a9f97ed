/*
 * Plain value holder for input and output ids plus two urls.
 */
package com.galberio.model

import androidx.annotation.Keep

@Keep
data class AnimateImage(
    val input_id: String,
    val output_id: String,
    val url: String,
    val download_url: String
)
