package utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Checks that a context, activity or fragment can still be used for UI work. */
object ActivityChecker {
    /** Alive: not null, not finishing, not destroyed. */
    @JvmStatic
    fun isAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun isValid(activity: Activity?): Boolean = isAlive(activity)

    /** A context is available unless it is null or belongs to an activity that is no longer alive. */
    @JvmStatic
    fun isAvailable(context: Context?): Boolean {
        if (context == null) return false
        val activity = findActivity(context) ?: return true
        return isAlive(activity)
    }

    @JvmStatic
    fun isContextValid(context: Context?): Boolean = isAvailable(context)

    @JvmStatic
    fun isActive(context: Context?): Boolean = isAvailable(context)

    /** A fragment is active while it is added to a live activity. */
    @JvmStatic
    fun isActive(fragment: Fragment?): Boolean =
        fragment != null && fragment.isAdded && !fragment.isDetached && isAlive(fragment.activity)

    /** A live activity whose state is not saved yet, so fragment transactions can still run. */
    @JvmStatic
    fun isUsable(activity: FragmentActivity?): Boolean =
        isAlive(activity) && !activity!!.supportFragmentManager.isStateSaved

    @JvmStatic
    fun isDebuggable(context: Context?): Boolean =
        context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    fun isLoggingEnabled(activity: Activity?): Boolean = isDebuggable(activity)

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
