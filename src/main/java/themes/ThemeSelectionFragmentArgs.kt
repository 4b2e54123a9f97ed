/*
 * fromBundle reads the path from the key file; a missing or null value makes the !! throw.
 */
package themes

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the theme screen: the chosen photo's file. */
data class ThemeSelectionFragmentArgs(val file: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThemeSelectionFragmentArgs = ThemeSelectionFragmentArgs(bundle.getString("file")!!)
    }
}
