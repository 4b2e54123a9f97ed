/*
 * A typed holder for the crop screen's navigation arguments, rebuilt from their Bundle by
 * fromBundle.
 */
package crop

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galberio.model.ToolMenu

/**
 * Arguments of the crop screen: the picture, whether it came from the camera (showDone) and
 * whether it is saved as a face (fromGallery, the saveToFaces argument), and the tool.
 */
data class PreviewFragmentArgs(
    val imageCacheDirPath: String,
    val showDone: Boolean,
    val fromGallery: Boolean,
    val toolMenu: ToolMenu?
) : NavArgs {
    companion object {
        /**
         * The bundle keys differ from the property names: sourceCamera fills showDone, and
         * saveToFaces fills fromGallery. A missing imageCacheDirPath throws at !!, while the flags
         * default to false and the tool to null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewFragmentArgs = PreviewFragmentArgs(
            bundle.getString("imageCacheDirPath")!!, bundle.getBoolean("sourceCamera", false),
            bundle.getBoolean("saveToFaces", false), bundle.getSerializable("toolMenu") as ToolMenu?
        )
    }
}
