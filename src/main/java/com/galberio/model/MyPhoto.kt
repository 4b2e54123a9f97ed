/*
 * Describes a photo job. dest_id and dest_url are mutable and start as null, so they can be filled
 * in after construction.
 */
package com.galberio.model

import androidx.annotation.Keep

@Keep
data class MyPhoto(
    val app: String?,
    val input_id: String,
    var dest_id: String? = null,
    var dest_url: String? = null,
    val category: String,
    val registration_token: String,
    val notification_sender: String,
    val watermark: Boolean,
    val dest_type: String?,
)
