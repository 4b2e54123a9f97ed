/*
 * Carries the tool the animate tutorial leads to; fromBundle reads the serializable "toolMenu"
 * entry and falls back to ToolMenu.ANIMATE_IMAGE when it is null or absent.
 */
package tutorial

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galberio.model.ToolMenu

/** Arguments of the animate tutorial: the tool it leads to. */
data class AnimateTutorialArgs(val toolMenu: ToolMenu) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnimateTutorialArgs =
            AnimateTutorialArgs(bundle.getSerializable("toolMenu") as ToolMenu? ?: ToolMenu.ANIMATE_IMAGE)
    }
}
