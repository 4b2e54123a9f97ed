/*
 * Gives dialog fragments two helpers: logEvent reports an analytics event through UiHelper, and
 * navigateFrom guards a navigation with a check of the current destination.
 */
package com.galberio.ui.base

import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.galberio.UiHelper

/** Base of the face changer's dialogs: analytics and navigation from the dialog's destination. */
abstract class BaseDialog : DialogFragment() {

    protected fun logEvent(name: String) {
        // When the dialog has no activity, for example after it is detached, the event is dropped
        // silently.
        activity?.let { UiHelper.logAnalyticsEvent(it, name) }
    }

    /** Navigates only while the dialog is still the current destination. */
    protected fun navigateFrom(currentDestinationId: Int, directions: NavDirections) {
        val navController = findNavController()
        // A second tap after the navigation has started finds another destination here, so it does
        // nothing instead of navigating from the wrong place.
        if (navController.currentDestination?.id == currentDestinationId) {
            navController.navigate(directions)
        }
    }
}
