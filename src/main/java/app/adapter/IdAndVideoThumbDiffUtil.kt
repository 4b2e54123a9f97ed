/*
 * Provides a shared DiffUtil callback with identity by id and contents equal when both id and
 * thumbnail_video match. The diff does not detect a change to any other field.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

import com.galberio.model.EditableMedia

object IdAndVideoThumbDiffUtil {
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
