/*
 * Pairs an input's id, type and category with a destination's id, type and category, plus the
 * delivery fields. Only input_type is mutable.
 */
package com.galberio.model

import androidx.annotation.Keep

@Keep
data class ZenreVelFile(
    val app: String?,
    val input_id: String,
    var input_type: String,
    val dest_id: String,
    val dest_category: String?,
    val dest_type: String,
    val input_category: String?,
    val registration_token: String,
    val notification_sender: String,
    val watermark: Boolean,
)
