package app.galberio

import I4.a_2
import K4.q_2
import a5.h_2
import android.graphics.drawable.Drawable
import android.view.View
import b5.i_2
import com.airbnb.lottie.LottieAnimationView

/**
 * Both overrides hide the progress bar and return false, so the bar is hidden whichever of them
 * runs.
 */
class LottieHideListener(
    private val progressBar: LottieAnimationView
) : h_2<Drawable> {

    override fun c(
        resource: Drawable,
        model: Any,
        target: i_2<Drawable>?,
        dataSource: a_2,
        isFirstResource: Boolean
    ): Boolean {
        progressBar.visibility = View.GONE
        return false
    }

    override fun d(
        e: q_2?,
        model: Any?,
        target: i_2<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        progressBar.visibility = View.GONE
        return false
    }
}
