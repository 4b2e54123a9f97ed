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
import r3.L_2

class WallpaperAdapter(
    private val itemClicked: (WpContentModel) -> Unit
) :
    L_2<WpContentModel, WallpaperAdapter.WallpaperViewHolder>(WallpaperDiffCallback) {

    /**
     * The check mark follows the URL. The position is kept only to rebind the old row; -1 means
     * nothing is selected.
     */
    private var selectedContentModelUrl: String? = null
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

        // Uses the holder's current adapter position rather than the position argument, and skips
        // binding when i yields null.
        val itemPosition = holder.absoluteAdapterPosition
        val currentItem = i(itemPosition) ?: return

        // Load the thumbnail into the image view
        val imageView = holder.imageView
        val imageLoader = c4.a_2.a(imageView.context)
        val requestBuilder = m4.h_2.a_2(imageView.context).d(currentItem.thumbURL).k(imageView)
        requestBuilder.c(true)
        requestBuilder.n(p4.a_2(16f))
        imageLoader.a(requestBuilder.a())

        val priority = Cc.c_2.DEBUG
        val selectionLogger = Cc.e_2.a.a()
        if (selectionLogger.a(priority)) {
            selectionLogger.b(
                priority,
                Cc.d_2.a(this),
                "xxx selectedContentModelUrl:$selectedContentModelUrl"
            )
        }

        // The match is by largeURL, so every item sharing the selected largeURL shows the check.
        val isSame = currentItem.largeURL == selectedContentModelUrl
        val sameLogger = Cc.e_2.a.a()
        if (sameLogger.a(priority)) {
            sameLogger.b(priority, Cc.d_2.a(this), "xxx isSame:$isSame")
        }
        holder.checkImage.visibility =
            if (isSame) View.VISIBLE else View.INVISIBLE


        // The listener keeps the item and position from this bind, and they are refreshed on each
        // rebind.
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
        selectedContentModelUrl = model.largeURL

        // Rebinds the new row first, then the previously selected row, so the check moves from one
        // to the other.
        notifyItemChanged(position)
        val lastSelectedPosition = selectedContentPosition
        selectedContentPosition = position
        notifyItemChanged(lastSelectedPosition)
        itemClicked(contentModel)
    }

    /**
     * Clears both fields before rebinding the old row, so that row binds with no match and hides
     * its check.
     */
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
     * a compares hashCode values; b matches items by itemId.
     */
    companion object WallpaperDiffCallback :
        DiffUtil.ItemCallback<WpContentModel>() {
        override fun a(
            oldItem: WpContentModel,
            newItem: WpContentModel
        ): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun b(
            oldItem: WpContentModel,
            newItem: WpContentModel
        ): Boolean {
            return oldItem.itemId == newItem.itemId
        }

    }
}
