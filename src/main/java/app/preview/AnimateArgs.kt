package app.preview

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the animate screen: the cropped picture (the imageCacheDirPath argument). */
data class AnimateArgs(val path: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnimateArgs = AnimateArgs(bundle.getString("imageCacheDirPath")!!)
    }
}
