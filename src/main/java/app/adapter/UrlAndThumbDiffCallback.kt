/*
 * Supplies a shared DiffUtil callback that treats items with equal url and thumbnail as the same
 * item, and as unchanged only when their ids also match. For example, a new id on the same url and
 * thumbnail rebinds that row in place.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

import com.galberio.model.EditableMedia

object UrlAndThumbDiffCallback {
    private val callback = object : DiffUtil.ItemCallback<EditableMedia>() {
        override fun areContentsTheSame(oldItem: EditableMedia, newItem: EditableMedia): Boolean {
            return oldItem.url == newItem.url && oldItem.thumbnail == newItem.thumbnail && oldItem.id == newItem.id
        }

        override fun areItemsTheSame(oldItem: EditableMedia, newItem: EditableMedia): Boolean {
            return oldItem.url == newItem.url && oldItem.thumbnail == newItem.thumbnail
        }
    }

    fun getCallback(): DiffUtil.ItemCallback<EditableMedia> {
        return callback
    }
}
