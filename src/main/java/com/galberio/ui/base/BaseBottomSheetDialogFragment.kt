/*
 * Base for bottom sheet dialogs that returns the hosting activity as GalbeRioActivity only when it
 * is one, and navigates only while the nav controller sits at an expected destination.
 */
package com.galberio.ui.base

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.galberio.activity.GalbeRioActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    protected fun getGalbeRioActivity(): GalbeRioActivity? {
        return if (activity != null && activity is GalbeRioActivity) {
            activity as GalbeRioActivity
        } else {
            null
        }
    }

    protected fun navigateIfAtDestination(currentDestinationId: Int, direction: NavDirections) {
        val navController = findNavController()
        // Does nothing when there is no current destination or its id differs from the given one,
        // so navigate is never called from another destination.
        if (navController.currentDestination != null && navController.currentDestination!!.id == currentDestinationId) {
                navController.navigate(direction)
        }
    }
}
