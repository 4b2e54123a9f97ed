/*
 * Mutable holder for a gallery item's uri, name, date, duration and size.
 */
package com.galberio.model

import android.net.Uri
import androidx.annotation.Keep

@Keep
data class GalleryFile(var uri: Uri?, var name: String?, var date: Long = 0L, val duration: Long = 0L, val size: Int = 0)
