/*
 * Bundles an input id and prompt with a registration token, a notification sender and a watermark
 * flag.
 */
package com.galberio.model

import androidx.annotation.Keep

@Keep
data class IllusionateFile(
    val app: String?,
    val input_id: String,
    val prompt: String,
    val registration_token: String,
    val notification_sender: String,
    val watermark: Boolean,
)
