/*
 * Top-level Kotlin wrappers that only delegate to ActivityChecker, for callers wanting plain
 * functions.
 */
package lifecycle

import android.app.Activity
import android.content.Context
import utils.ActivityChecker

/** True when there is a context to work with. */
fun hasContext(context: Context?): Boolean = ActivityChecker.isAvailable(context)

fun isAlive(activity: Activity?): Boolean = ActivityChecker.isAlive(activity)
