/*
 * Lists media to pick from, optionally led by camera and gallery shortcut tiles. The two show
 * flags decide both the item count and which leading positions map to shortcut view types.
 * onCreateViewHolder turns the view type into holder flags. onBindViewHolder then uses those flags
 * to pick either a shortcut icon and action or a media item, shifted back by the number of
 * shortcuts. enableCameraAndGallery switches both shortcuts on and installs their actions.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.galberio.ViewBindings
import app.ui.binding.ChooseMediaItemBinding
import app.resid.DrawableRes

import com.bumptech.glide.Glide
import com.galberio.model.EditableMedia

class MediaPickerAdapter : RecyclerView.Adapter<MediaPickerAdapter.PickerViewHolder>() {

    private var itemClickListener:MediaPickerListener? = null
    private var showCamera = false
    private var showGallery = false
    /**
     * Runs on a camera tile tap; the default does nothing until enableCameraAndGallery supplies an
     * action.
     */
    private var openCameraAction :() -> Unit = { onDefaultCamera() }
    private var openGalleryAction :() -> Unit = { onDefaultGallery() }
    private var items = ArrayList<EditableMedia>()
    override fun getItemCount(): Int {
        // Each enabled shortcut adds one slot; e.g. 5 items with both shortcuts give 7.
        return items.size + (if(showGallery) 1 else 0) + (if(showCamera) 1 else 0)
    }

    // Camera and gallery shortcuts take the leading positions when enabled
    override fun getItemViewType(position: Int): Int {
        // With both shortcuts, position 0 is the camera and position 1 the gallery; with only one,
        // it takes position 0.
        if (showCamera && showGallery) {
            if (position == 0) {
                return TYPE_CAMERA
            } else if (position == 1) {
                return TYPE_GALLERY
            }
        } else if (!showGallery && !showCamera) {
            return TYPE_ITEM
        } else if (showGallery) {
            if (position == 0) {
                return TYPE_GALLERY
            }
        } else if (showCamera){
            if (position == 0) {
                return TYPE_CAMERA
            }
        }
        return TYPE_ITEM
    }

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        // Media positions are shifted by the shortcut items in front of them
        val item = if(holder.isGalleryItem() || holder.isCameraItem()) null else items[holder.absoluteAdapterPosition - (if(showGallery) 1 else 0) - (if(showCamera) 1 else 0)]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            when {
                holder.isCameraItem() -> {
                    openCameraAction.invoke()
                }

                holder.isGalleryItem() -> {
                    openGalleryAction.invoke()
                }

                else -> {
                    // Media rows pass the item captured at bind time, and shortcut taps never
                    // reach this listener.
                    itemClickListener?.onItemClicked(item)
                }
            }
        }
    }

    private fun onDefaultCamera() {

    }

    private fun onDefaultGallery() {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {
        val binding = ChooseMediaItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The shortcut type is fixed on the holder at creation, and RecyclerView reuses holders
        // only for the same view type, so the flags stay consistent.
        val isGallery = viewType == TYPE_GALLERY
        val isCamera = viewType == TYPE_CAMERA
        return PickerViewHolder(binding, isGallery, isCamera)
    }

    fun setItemClickListener(itemClickListener: MediaPickerListener) {
        this.itemClickListener = itemClickListener
    }

    class PickerViewHolder(
        private val binding: ChooseMediaItemBinding, private val isGallery: Boolean, private val isCamera: Boolean
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(media: EditableMedia?) {
            if (isGallery) {
                Glide.with(itemView.context).load(DrawableRes.ill_btn_gallery).into(binding.thumb)
                binding.progress.visibility = View.GONE
                return
            } else if (isCamera) {
                Glide.with(itemView.context).load(DrawableRes.ill_btn_photo_take).into(binding.thumb)
                binding.progress.visibility = View.GONE
                return
            }
            media?.let {
                ViewBindings.loadImageWithProgress(
                    binding.thumb, binding.progress, it.thumbnail?:media.url
                )
            }
        }

        fun isCameraItem(): Boolean {
            return isCamera
        }

        fun isGalleryItem() : Boolean {
            return isGallery
        }


    }

    fun enableCameraAndGallery(itemClickListener: MediaPickerListener, openCamera :() -> Unit, openGallery :() -> Unit) {
        this.itemClickListener =itemClickListener
        this.openCameraAction = openCamera
        this.openGalleryAction = openGallery
        this.showCamera = true
        this.showGallery = true
        // Rebinds everything because the positions of all media rows shift by two.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<EditableMedia>) {
        // The list must be an ArrayList at runtime or the cast throws, and the same object is kept
        // rather than copied.
        items = list as ArrayList<EditableMedia>
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_ITEM = 100
        private const val TYPE_CAMERA = 101
        private const val TYPE_GALLERY = 102
    }

    interface MediaPickerListener {
        fun onItemClicked(media: EditableMedia?)
    }
}
