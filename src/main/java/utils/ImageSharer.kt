package utils

import android.app.Activity

/** Shares an image file through the system share sheet. */
object ImageSharer {
    @JvmStatic
    fun share(activity: Activity?, path: String?) {
        FileShareHelper.shareImage(activity, path)
    }
}
