package com.galberio.ui.base

import app.galberio.UiHelper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.galberio.activity.GalbeRioActivity
import kotlinx.coroutines.launch

abstract class BaseFragment : Fragment() {
    protected fun getGalbeRioActivity(): GalbeRioActivity? {
        if (activity != null && activity is GalbeRioActivity) {
            return activity as GalbeRioActivity
        }
        return null
    }

    /**
     * Logs only when hosted by GalbeRioActivity; with any other host the event is dropped.
     */
    protected fun logEvent(name: String) {
        val activity = this.activity
        if (activity != null && activity is GalbeRioActivity) {
            UiHelper.logAnalyticsEvent(activity, name)
        }
    }

    // Navigates once the fragment is resumed, but only if it is still at the expected destination.
    protected fun navigateSafely(currentDestinationId: Int, directions: NavDirections) {
        val navController = findNavController()
        val destination = navController.getCurrentDestination()
        val currentId = destination?.id
        if (currentId == currentDestinationId) {
            // The destination check runs now; the navigate inside runs later, once, when the
            // lifecycle reaches RESUMED (not again each time the screen resumes).
            lifecycleScope.launch {
                withResumed {
                    try {
                        navController.navigate(directions)
                    } catch (e: IllegalArgumentException) {
                        // Thrown when the action is unreachable from the destination at navigate
                        // time; it is logged instead of crashing.
                        Log.e("NavigationError", "Navigation action/destination cannot be found from the current destination", e)
                    }
                }
            }
        } else {
            // A mismatch means navigation has already moved on, so the request is skipped.
            Log.e("NavigationError", "Current destination ID (${currentId}) does not match expected ID (${currentDestinationId})")
        }
    }
}
