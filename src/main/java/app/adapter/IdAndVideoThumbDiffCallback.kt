/*
 * Supplies one shared DiffUtil callback. Items match by id, and a matched item counts as unchanged
 * only if thumbnail_video is also equal, so changes to other fields trigger no rebind.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

import com.galberio.model.EditableMedia

object IdAndVideoThumbDiffCallback {
    private val callback = object : DiffUtil.ItemCallback<EditableMedia>() {
        override fun areContentsTheSame(oldItem: EditableMedia, newItem: EditableMedia): Boolean {
            return oldItem.id == newItem.id && oldItem.thumbnail_video == newItem.thumbnail_video
        }

        override fun areItemsTheSame(oldItem: EditableMedia, newItem: EditableMedia): Boolean {
            return oldItem.id == newItem.id
        }
    }

    fun getCallback(): DiffUtil.ItemCallback<EditableMedia> {
        return callback
    }
}
