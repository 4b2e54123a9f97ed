/*
 * Tries three sources in turn: the resolver's MIME type mapped to an extension, then the extension
 * in the URI text, then the fixed default.
 */
package helper

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

object UriHelper {
    /** The file extension of a content or file URI ("jpg" when it cannot be told). */
    @JvmStatic
    fun getExtension(context: Context, uri: Uri): String {
        val type = context.contentResolver.getType(uri)
        return type?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString()).takeIf { it.isNotEmpty() }
            ?: "jpg"
    }
}
