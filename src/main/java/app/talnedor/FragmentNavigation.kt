/*
 * Looks up the NavController only while the fragment is added, and runs a navigation block only if
 * the current destination matches the given id; otherwise nothing happens.
 */
package app.talnedor

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

internal fun Fragment.findNavController(): NavController? =
    if (isAdded) {
        NavHostFragment.findNavController(this)
    } else {
        null
    }

internal inline fun Fragment.navigateIfCurrentDestination(
    @IdRes currentDestinationId: Int,
    runSafely: () -> Unit
) {
    val navController = findNavController() ?: return
    if (navController.currentDestination?.id == currentDestinationId) {
        runSafely()
    }
}
