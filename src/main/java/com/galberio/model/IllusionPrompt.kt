/*
 * Holds an image reference with a prompt and an optional negative prompt, and is Serializable.
 */
package com.galberio.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IllusionPrompt(
    val image: String,
    val prompt: String,
    val negativePrompt: String?,
): Serializable
