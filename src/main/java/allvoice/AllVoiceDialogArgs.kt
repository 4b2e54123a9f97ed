/*
 * fromBundle rebuilds the arguments from the keys selectedMedia, isFileLocal and isVideoFile. A
 * bundle without selectedMedia throws NullPointerException at the !!, and a missing flag reads as
 * false.
 */
package allvoice

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the all-voices dialog: the chosen picture/video (selectedMedia), whether it is a
 * local file (sourceId: the isFileLocal argument) and a video (videoId: the isVideoFile argument).
 */
data class AllVoiceDialogArgs(val selectedMedia: String, val sourceId: Boolean, val videoId: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllVoiceDialogArgs = AllVoiceDialogArgs(
            bundle.getString("selectedMedia")!!, bundle.getBoolean("isFileLocal", false), bundle.getBoolean("isVideoFile", false)
        )
    }
}
