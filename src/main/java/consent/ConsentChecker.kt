/*
 * Reads one boolean from the consent preferences, which stays true until the consent dialog stores
 * an answer.
 */
package consent

import android.content.Context

/**
 * Whether the user allowed personalised ads and promotions; the consent dialog stores the answer
 * in the "consent" preferences (no answer yet counts as allowed).
 */
object ConsentChecker {
    @JvmStatic
    fun isAllowed(context: Context): Boolean =
        context.getSharedPreferences("consent", Context.MODE_PRIVATE).getBoolean("allowed", true)
}
