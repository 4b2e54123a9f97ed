/*
 * Stateless helpers: a brightness test on a packed colour, a tinted drawable from resources, and a
 * bold span over text.
 */
package theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Colour helpers of the dialogs. */
object ThemeUtils {
    /** True when the colour is dark: its luminance (0 black to 1 white) is below 1 - threshold. */
    @JvmStatic
    fun isDark(color: Int, threshold: Double): Boolean {
        // Weighted sum of the channels scaled to 0..1, alpha ignored: pure red gives 0.299, so
        // with threshold 0.5 it counts as dark.
        val luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return luminance < 1 - threshold
    }

    /** The drawable tinted with the colour resource; mutate keeps other users of it untouched. */
    @JvmStatic
    fun tintedDrawable(context: Context, drawableRes: Int, colorRes: Int, mutate: Boolean = true): Drawable? {
        val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return null
        // wrap lets the tint work on older platform drawables; without mutate the tint lands on
        // state shared by every drawable loaded from this resource.
        val wrapped = DrawableCompat.wrap(if (mutate) drawable.mutate() else drawable)
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorRes))
        return wrapped
    }

    /** The text in bold, as the dialogs show their titles and buttons. */
    @JvmStatic
    fun styledText(context: Context?, text: String): CharSequence =
        SpannableString(text).apply { setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, length, 0) }
}
