/*
 * Static view helpers that configure views from simple values. They pick a RecyclerView layout,
 * load images with Glide, set visibility from the MIME type guessed from a path's file name, and
 * set selection state. The style strings "portrait", "monkey" and "cosplay" share one treatment: a
 * two-column grid and a visible image with the video hidden. Any other style, including null, gets
 * a vertical list and a visible video.
 */
package app.galberio

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resid.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.galberio.utils.views.CustomVideoView
import utils.FileShareHelper
import java.io.File

object ViewBindings {

    @JvmStatic
    fun setLayoutManagerForStyle(view: RecyclerView, style: String?) = with(view) {
        // Two columns for the three image styles; a null or other style falls back to a
        // single-column linear list.
        layoutManager = if (style == "portrait" || style == "monkey" || style == "cosplay")
            GridLayoutManager(context, 2) else LinearLayoutManager(context)
    }

    @JvmStatic
    fun loadImageFile(view: android.widget.ImageView, file: File?, isCircle: Boolean) = with(view) {
        // Disk and memory caching are both off, so a file rewritten at the same path is decoded
        // again rather than served from cache.
        val req = Glide.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        if (isCircle) req.apply(RequestOptions.circleCropTransform()).into(this) else req.into(this)
    }

    @JvmStatic
    fun setImageResource(view: androidx.appcompat.widget.AppCompatImageView, resId: Int) = with(view) {
        Glide.with(context).load(resId).into(this)
    }

    @JvmStatic
    fun setBackgroundRes(view: View, resId: Int) = with(view) {
        setBackgroundResource(resId)
    }

    @JvmStatic
    fun setVisibleIfImage(view: androidx.appcompat.widget.AppCompatImageView, path: String?) = with(view) {
        // A null path leaves the current visibility as it is instead of hiding the view.
        if (path == null) return@with
        val item = File(path).name
        val mimeType = FileShareHelper.getMimeType(item)
        // Example: "clip.mp4" gives a video MIME type, so this image view becomes GONE.
        visibility = if (mimeType.startsWith("image/")) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibleIfVideo(view: CustomVideoView, path: String?) = with(view) {
        if (path == null) return@with
        val item = File(path).name
        val mimeType = FileShareHelper.getMimeType(item)
        visibility = if (mimeType.startsWith("video/")) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVideoPath(view: CustomVideoView, path: String?) = with(view) {
        // A null path keeps whatever video the view already has.
        if (path != null) setVideoPath(path)
    }

    @JvmStatic
    fun loadImageUrl(view: androidx.appcompat.widget.AppCompatImageView, url: String?) = with(view) {
        // A null url starts no request, so the existing image stays in place.
        if (url == null) return@with
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .placeholder(DrawableRes.fs_lip_bg_grey)
            .into(this)
    }

    @JvmStatic
    fun setSelectedState(view: View, selected: Boolean) = with(view) {
        isSelected = selected
    }

    @JvmStatic
    fun setTextSelected(view: androidx.appcompat.widget.AppCompatTextView, selected: Boolean) = with(view) {
        isSelected = selected
    }

    @JvmStatic
    fun setImageVisibleForStyle(view: androidx.appcompat.widget.AppCompatImageView, style: String?) = with(view) {
        // Mirrors setVideoVisibleUnlessStyle, so for the same style exactly one of the image and
        // video views is shown.
        visibility = if (style == "portrait" || style == "monkey" || style == "cosplay")
            View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVideoVisibleUnlessStyle(view: CustomVideoView, style: String?) = with(view) {
        visibility = if (style == "portrait" || style == "monkey" || style == "cosplay")
            View.GONE else View.VISIBLE
    }

    /**
     * Unlike loadImageUrl, this uses Glide's default caching and passes a null url straight to
     * Glide; the listener hides the progress animation on success or failure.
     */
    fun loadImageWithProgress(view: androidx.appcompat.widget.AppCompatImageView,
        progressBar: LottieAnimationView,
        url: String?
    ) = with(view) {
        Glide.with(context)
            .load(url)
            .placeholder(DrawableRes.fs_lip_bg_grey)
            .listener(LottieHideListener(progressBar))
            .into(this)
    }
}
