/*
 * Shows paged media as thumbnails with a loading animation and forwards row taps to a
 * FavoriteListener. Pages arrive through the PagingDataAdapter and are diffed by url and
 * thumbnail. Each bind runs the holder's bindMedia, loads the thumbnail and sets a click handler
 * for that media.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import app.galberio.ViewBindings
import app.listener.FavoriteListener
import app.ui.binding.GalbeRioImagesBinding
import app.resid.IdRes

import com.airbnb.lottie.LottieAnimationView
import com.galberio.model.EditableMedia

class MediaPagingAdapter : PagingDataAdapter<EditableMedia, MediaPagingAdapter.PagingMediaViewHolder>(UrlAndThumbDiffCallback.getCallback()) {

    private var listener: FavoriteListener? = null
    override fun onBindViewHolder(holder: PagingMediaViewHolder, position: Int) {
        // getItem can return null for a placeholder, which is then left unbound.
        val media = getItem(position)
        media?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagingMediaViewHolder {
        val binding = GalbeRioImagesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The listener is passed at creation, so setListener must be called before rows are
        // created.
        return PagingImageViewHolder(binding, listener)
    }

    fun setListener(listener: FavoriteListener) {
        this.listener = listener
    }

    abstract class PagingMediaViewHolder(
        private val view: View,
        private val listener: FavoriteListener?
    ) : RecyclerView.ViewHolder(view) {
        abstract fun bindMedia(editableMedia: EditableMedia)

        /**
         * Both views are found by id in the row layout, and missing ids make construction fail.
         */
        private val thumbView: AppCompatImageView = view.findViewById(IdRes.thumb)
        private val progressView: LottieAnimationView = view.findViewById(IdRes.progress)

        fun bind(editableMedia: EditableMedia) {
            bindMedia(editableMedia)
            ViewBindings.loadImageWithProgress(thumbView, progressView, editableMedia.thumbnail)
            view.setOnClickListener { onItemClicked(this, editableMedia, it) }
        }

        private fun onItemClicked(
            holder: PagingMediaViewHolder,
            media: EditableMedia,
            v: View
        ) {
            holder.listener?.onMediaClicked(media)
        }

    }

    class PagingImageViewHolder(
        private val binding: GalbeRioImagesBinding, listener: FavoriteListener?
    ) : PagingMediaViewHolder(binding.root, listener) {
        override fun bindMedia(editableMedia: EditableMedia) {
            // This only flushes pending bindings; no variable is assigned here, and the thumbnail
            // is loaded by bind.
            binding.executePendingBindings()
        }
    }
}
