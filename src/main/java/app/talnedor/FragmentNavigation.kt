package app.talnedor

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.d_2

/**
 * Null when the fragment is not added, so no controller lookup is made.
 */
internal fun Fragment.findNavController(): d_2? =
    if (isAdded) {
        androidx.navigation.fragment.a_2.a(this)
    } else {
        null
    }

internal inline fun Fragment.navigateIfCurrentDestination(
    @IdRes currentDestinationId: Int,
    runSafely: () -> Unit
) {
    val navController = findNavController() ?: return
    // Skips the action when there is no controller or another destination is current.
    if (navController.G()?.q() == currentDestinationId) {
        runSafely()
    }
}
