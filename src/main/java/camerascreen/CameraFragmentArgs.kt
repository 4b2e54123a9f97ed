/*
 * Holds the camera screen's navigation arguments and builds them from a Bundle.
 */
package camerascreen

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galberio.model.ToolMenu

/** Arguments of the camera: whether the picture is saved as a face (toolType), and the tool. */
class CameraFragmentArgs(private val saveToFaces: Boolean, private val toolMenu: ToolMenu) : NavArgs {
    fun getToolType(): Boolean = saveToFaces

    fun getToolMenu(): ToolMenu = toolMenu

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraFragmentArgs =
            CameraFragmentArgs(bundle.getBoolean("saveToFaces", false), bundle.getSerializable("toolMenu") as ToolMenu)
    }
}
