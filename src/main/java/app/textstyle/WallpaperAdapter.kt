/*
 * Shows paged wallpaper thumbnails and marks one selected item with a check image. Selection is
 * remembered by the item's large-image URL, so the check follows that URL through rebinds, while
 * the stored position is used only to ask the list to redraw the old and new cells. Callers can
 * clear the selection or redraw the selected cell after outside changes.
 */
package app.textstyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import eldero.res.LayoutIds
import eldero.res.ViewIds
import com.torlaza.model.WpContentModel
import androidx.paging.PagingDataAdapter
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import logcat.LogPriority
import logcat.logcat

class WallpaperAdapter(
    private val itemClicked: (WpContentModel) -> Unit
) :
    PagingDataAdapter<WpContentModel, WallpaperAdapter.WallpaperViewHolder>(WallpaperDiffCallback) {

    private var selectedContentModelUrl: String? = null
    /**
     * Stays -1 until the first tap and returns to -1 after clearSelection.
     */
    private var selectedContentPosition = -1

    inner class WallpaperViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView =
            itemView.findViewById<ImageView>(ViewIds.image)
        val checkImage: ImageView = itemView.findViewById<ImageView>(ViewIds.image_check)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WallpaperViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(
            LayoutIds.bgc_item_image,
            parent,
            false
        )
        return WallpaperViewHolder(item)
    }

    override fun onBindViewHolder(
        holder: WallpaperViewHolder,
        position: Int
    ) {

        val itemPosition = holder.absoluteAdapterPosition
        // Paging can return a null placeholder for an item that has not loaded yet; the cell is
        // then left as it was.
        val currentItem = getItem(itemPosition) ?: return

        // Load the thumbnail into the image view
        val imageView = holder.imageView
        val imageLoader = Coil.imageLoader(imageView.context)
        // Coil loads the thumbnail asynchronously into the view, cross-fading it in and rounding
        // its corners by 16 pixels.
        val requestBuilder = ImageRequest.Builder(imageView.context).data(currentItem.thumbURL).target(imageView)
        requestBuilder.crossfade(true)
        requestBuilder.transformations(RoundedCornersTransformation(16f))
        imageLoader.enqueue(requestBuilder.build())

        val priority = LogPriority.DEBUG
        logcat(priority) { "xxx selectedContentModelUrl:$selectedContentModelUrl" }

        // Comparing URLs rather than positions keeps the check on the right item if it moves after
        // a refresh.
        val isSame = currentItem.largeURL == selectedContentModelUrl
        logcat(priority) { "xxx isSame:$isSame" }
        holder.checkImage.visibility =
            if (isSame) View.VISIBLE else View.INVISIBLE


        holder.itemView.setOnClickListener {
            selectItem(
                currentItem,
                itemPosition,
                currentItem,
                it
            )
        }
    }

    private fun selectItem(
        model: WpContentModel,
        position: Int,
        contentModel: WpContentModel,
        it: View
    ) {
        // The URL is set before the scheduled rebinds run, so both redrawn cells compare against
        // the new selection: the tapped cell shows the check and the previous one hides it.
        selectedContentModelUrl = model.largeURL

        notifyItemChanged(position)
        val lastSelectedPosition = selectedContentPosition
        selectedContentPosition = position
        notifyItemChanged(lastSelectedPosition)
        itemClicked(contentModel)
    }

    fun clearSelection() {
        val lastSelectedPosition = selectedContentPosition
        selectedContentPosition = -1
        selectedContentModelUrl = null
        notifyItemChanged(lastSelectedPosition)
    }

    fun refreshSelected(){
        notifyItemChanged(selectedContentPosition)
    }

    /**
     * Items are matched by itemId, and their contents count as unchanged when their hash codes are
     * equal, which lets PagingDataAdapter skip rebinding them.
     */
    companion object WallpaperDiffCallback :
        DiffUtil.ItemCallback<WpContentModel>() {
        override fun areContentsTheSame(
            oldItem: WpContentModel,
            newItem: WpContentModel
        ): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areItemsTheSame(
            oldItem: WpContentModel,
            newItem: WpContentModel
        ): Boolean {
            return oldItem.itemId == newItem.itemId
        }

    }
}
