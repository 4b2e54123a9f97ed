package app.galberio

import K4.j_2
import a5.i_2
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resid.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.b_2
import com.bumptech.glide.k_2
import com.galberio.utils.views.CustomVideoView
import utils.FileShareHelper
import java.io.File

object ViewBindings {

    @JvmStatic
    fun RecyclerView.setLayoutManagerForStyle(style: String?) {
        // These three styles get a two-column grid; the same three decide image and video
        // visibility below, so keep all the checks in sync.
        layoutManager = if (style == "portrait" || style == "monkey" || style == "cosplay")
            GridLayoutManager(context, 2) else LinearLayoutManager(context)
    }

    @JvmStatic
    fun android.widget.ImageView.loadImageFile(file: File?, isCircle: Boolean) {
        val req = b_2.u(context).t(file).i(j_2.b).p0(true) as k_2
        if (isCircle) req.a(i_2.w0()).L0(this) else req.L0(this)
    }

    @JvmStatic
    fun androidx.appcompat.widget.AppCompatImageView.setImageResource(resId: Int) {
        b_2.u(context).u(resId).L0(this)
    }

    @JvmStatic
    fun View.setBackgroundRes(resId: Int) {
        setBackgroundResource(resId)
    }

    @JvmStatic
    fun androidx.appcompat.widget.AppCompatImageView.setVisibleIfImage(path: String?) {
        // A null path leaves the current visibility untouched rather than hiding the view.
        if (path == null) return
        val item = File(path).name
        // The type comes from the file name only; the file's contents are never inspected.
        val mimeType = FileShareHelper.getMimeType(item)
        visibility = if (mimeType.startsWith("image/")) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun CustomVideoView.setVisibleIfVideo(path: String?) {
        // As with the image check, a null path keeps the current visibility.
        if (path == null) return
        val item = File(path).name
        val mimeType = FileShareHelper.getMimeType(item)
        visibility = if (mimeType.startsWith("video/")) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun CustomVideoView.setVideoPath(path: String?) {
        if (path != null) setVideoPath(path)
    }

    @JvmStatic
    fun androidx.appcompat.widget.AppCompatImageView.loadImageUrl(url: String?) {
        if (url == null) return
        b_2.u(context)
            .w(url)
            .i(j_2.b)
            .p0(true)
            .e0(DrawableRes.fs_lip_bg_grey)
            .L0(this)
    }

    @JvmStatic
    fun View.setSelectedState(selected: Boolean) {
        isSelected = selected
    }

    @JvmStatic
    fun androidx.appcompat.widget.AppCompatTextView.setTextSelected(selected: Boolean) {
        isSelected = selected
    }

    @JvmStatic
    fun androidx.appcompat.widget.AppCompatImageView.setImageVisibleForStyle(style: String?) {
        // The image shows for exactly the styles where the video is hidden, so one of the two is
        // always visible, including for a null style.
        visibility = if (style == "portrait" || style == "monkey" || style == "cosplay")
            View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun CustomVideoView.setVideoVisibleUnlessStyle(style: String?) {
        visibility = if (style == "portrait" || style == "monkey" || style == "cosplay")
            View.GONE else View.VISIBLE
    }

    fun androidx.appcompat.widget.AppCompatImageView.loadImageWithProgress(
        progressBar: LottieAnimationView,
        url: String?
    ) {
        b_2.u(context)
            .w(url)
            .e0(DrawableRes.fs_lip_bg_grey)
            .w0(LottieHideListener(progressBar))
            .L0(this)
    }
}
