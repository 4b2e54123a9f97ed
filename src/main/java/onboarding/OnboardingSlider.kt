/*
 * Wraps the seek bar's three-method change listener so callers pass one lambda that gets only the
 * new progress value.
 */
package onboarding

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The onboarding pages' drag slider: a seek bar that reports each progress change to one listener.
 */
class OnboardingSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    fun setProgressChangedListener(listener: (Int) -> Unit) {
        setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so progress set from code reaches the listener just as a drag
            // does; touch start and stop do nothing.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = listener(progress)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
