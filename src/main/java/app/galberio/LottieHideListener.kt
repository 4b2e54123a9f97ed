/*
 * A Glide request listener that hides a Lottie loading animation when an image load finishes,
 * whether it succeeded or failed.
 */
package app.galberio

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.Target
import com.airbnb.lottie.LottieAnimationView

class LottieHideListener(
    private val progressBar: LottieAnimationView
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        progressBar.visibility = View.GONE
        // Returning false lets Glide go on with its default handling and put the loaded drawable
        // into the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        progressBar.visibility = View.GONE
        // Returning false here also keeps Glide's default failure handling, such as showing any
        // error drawable.
        return false
    }
}
