/*
 * Holds the face check screen's navigation arguments and builds them from a Bundle.
 */
package check

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galberio.model.ToolMenu

/** Arguments of the face check screen: the tool, the chosen target (id or url), its preview, category and title. */
data class CheckFragmentArgs(
    val type: ToolMenu,
    val inputVideoId: String,
    val thumbailVideo: String?,
    val category: String?,
    val title: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckFragmentArgs = CheckFragmentArgs(
            bundle.getSerializable("type") as ToolMenu, bundle.getString("inputVideoId")!!,
            bundle.getString("thumbailVideo"), bundle.getString("category"), bundle.getString("title")
        )
    }
}
