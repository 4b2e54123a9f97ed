/*
 * A destroyed activity drops the step; otherwise a one-shot lifecycle observer waits for onResume.
 */
package startup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentActivity

/** Runs a start-up step once the screen is in front (resumed), at once if it already is. */
object StartupFlow {
    @JvmStatic
    fun showWhenReady(activity: FragmentActivity, step: Runnable) {
        val lifecycle = activity.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            step.run()
            return
        }
        // The observer holds the step until a resume, so a screen that never resumes never runs
        // it.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Removing itself first keeps a later resume from running the step again.
                lifecycle.removeObserver(this)
                step.run()
            }
        })
    }
}
