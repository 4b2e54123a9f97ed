/*
 * Binds editable media into rows that show a thumbnail with a loading animation, open the item on
 * tap and toggle a favorite flag from an icon. The base class drives binding through onBindItem
 * and onCreateItemViewHolder. The abstract holder loads the image and wires the row click, while
 * FavoriteMediaViewHolder fills the data binding and handles the favorite icon. Both kinds of
 * click are reported to one FavoriteListener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseMediaAdapter
import app.galberio.ViewBindings
import app.listener.FavoriteListener
import app.ui.binding.GalbeRioVideoBinding
import app.resid.DrawableRes
import app.resid.IdRes

import com.airbnb.lottie.LottieAnimationView
import com.galberio.activity.GalbeRioActivity
import com.galberio.model.EditableMedia

class GalbeRioMediaAdapter(activity: GalbeRioActivity) : BaseMediaAdapter<EditableMedia, GalbeRioMediaAdapter.GalbeRioMediaViewHolder>(activity) {

    private var clickListener: FavoriteListener? = null
    override fun getMediaTypes(): IntArray {
        // Reports the media type codes 1 and 2 to the base class.
        return intArrayOf(1, 2)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindItem(
        holder: GalbeRioMediaViewHolder,
        position: Int,
        editableMedia: EditableMedia?
    ) {
        // A null item is skipped, leaving the holder's previous content in place.
        if (editableMedia != null) {
            holder.bind(editableMedia)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup): GalbeRioMediaViewHolder {
        val binding = GalbeRioVideoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The listener is handed over at creation, so setClickListener must run before holders are
        // built; existing holders keep whatever listener they got.
        return FavoriteMediaViewHolder(binding, clickListener)
    }

    fun setClickListener(listener: FavoriteListener) {
        this.clickListener = listener
    }

    abstract class GalbeRioMediaViewHolder(
        private val view: View,
        val listener: FavoriteListener?
    ) : RecyclerView.ViewHolder(view) {
        abstract fun bindMedia(editableMedia: EditableMedia)
        /**
         * Both views are looked up by id, and a layout lacking either one fails when the holder is
         * constructed.
         */
        private val thumbView: AppCompatImageView = view.findViewById(IdRes.thumb)
        private val progressView: LottieAnimationView = view.findViewById(IdRes.progress)
        fun bind(editableMedia: EditableMedia) {
            bindMedia(editableMedia)
            ViewBindings.loadImageWithProgress(thumbView, progressView, editableMedia.thumbnail)
            // The click handler captures this bind's media, so it is replaced on every rebind.
            view.setOnClickListener { this.onItemClicked(this, editableMedia, it) }
        }

        private fun onItemClicked(
            holder: GalbeRioMediaViewHolder,
            media: EditableMedia,
            v: View
        ) {
            holder.listener?.onMediaClicked(media)
        }

    }

    class FavoriteMediaViewHolder(
        private val binding: GalbeRioVideoBinding,
        listener: FavoriteListener?
    ) : GalbeRioMediaViewHolder(
        binding.root, listener
    ) {
        override fun bindMedia(editableMedia: EditableMedia) {
            binding.media = editableMedia
            binding.executePendingBindings()
            binding.imageView.setOnClickListener { view ->
                this.onFavoriteClicked(binding,this, view)
            }
        }

        private fun onFavoriteClicked(
            binding: GalbeRioVideoBinding,
            holder: FavoriteMediaViewHolder,
            view: View
        ) {
            binding.media?.run {
                // Flips the flag on the bound media object itself, so the change is visible
                // wherever that object is shared; e.g. true becomes false and the add icon is
                // shown.
                isFav = !isFav
                binding.imageView.setImageResource(
                    if (isFav) DrawableRes.fs_ic_remove_fav else DrawableRes.fs_ic_add_fav
                )
                holder.listener?.onFavoriteChanged(this)
            }
        }
    }
}
