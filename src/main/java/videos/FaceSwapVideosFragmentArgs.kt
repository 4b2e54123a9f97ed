/*
 * Rebuilds the face-swap list's navigation arguments from a Bundle: the tool is read back as a
 * Serializable under "type", and the category and title as nullable strings.
 */
package videos

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galberio.model.ToolMenu

/** Arguments of the face-swap list: the tool, the list's category (e.g. "portrait") and title. */
data class FaceSwapVideosFragmentArgs(val type: ToolMenu, val category: String?, val title: String?) : NavArgs {
    companion object {
        /**
         * A missing "type" entry makes the cast throw, while absent "category" or "title" keys
         * just give null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaceSwapVideosFragmentArgs = FaceSwapVideosFragmentArgs(
            bundle.getSerializable("type") as ToolMenu, bundle.getString("category"), bundle.getString("title")
        )
    }
}
