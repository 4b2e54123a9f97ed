/*
 * Rebuilds the dialog arguments from a Bundle; isTarget is read from the key saveToFaces and
 * defaults to false.
 */
package source

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galberio.model.ToolMenu

/** Arguments of the image picker's source dialog: the tool, and whether the picture is saved as a face. */
data class SourceDialogArgs(val toolMenu: ToolMenu, val isTarget: Boolean) : NavArgs {
    companion object {
        /**
         * A missing toolMenu makes the cast throw, so the bundle must carry it.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SourceDialogArgs =
            SourceDialogArgs(bundle.getSerializable("toolMenu") as ToolMenu, bundle.getBoolean("saveToFaces", false))
    }
}
