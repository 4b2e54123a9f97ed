/*
 * Holds the rows in its own list, and setItems or submitList replace that list whole and redraw
 * every row. Every row gets its holder from onCreateItemViewHolder, whatever the view type, and
 * onBindItem receives the item at that position, which may be null.
 */
package app.base

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list adapter of media items; subclasses make and fill the rows. */
abstract class BaseMediaAdapter<T, VH : RecyclerView.ViewHolder>(protected val activity: Activity) :
    RecyclerView.Adapter<VH>() {

    /**
     * Null entries are kept, so positions match the list the caller passed.
     */
    private val items = ArrayList<T?>()

    /** The row types this adapter shows. */
    abstract fun getMediaTypes(): IntArray

    abstract fun onBindItem(holder: VH, position: Int, editableMedia: T?)

    abstract fun onCreateItemViewHolder(parent: ViewGroup): VH

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<T?>?) {
        items.clear()
        // Copies the caller's elements, so later changes to that list do not reach the adapter
        // until it is passed again. A null list leaves the adapter empty.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun submitList(list: List<T?>?) = setItems(list)

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
     */
    fun getItem(position: Int): T? = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateItemViewHolder(parent)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindItem(holder, position, items[position])
}
