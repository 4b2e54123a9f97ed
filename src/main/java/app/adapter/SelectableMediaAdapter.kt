/*
 * Shows media rows where one row, the first by default, is marked selected and starts its video
 * when bound. A tap stores the position and rebinds all rows. Each bind rewrites the item's
 * isSelected flag from that position. List updates arrive through ListAdapter diffing.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.galberio.ViewBindings
import app.ui.binding.AnimateVideoItemBinding

import com.galberio.model.EditableMedia

class SelectableMediaAdapter() :
    ListAdapter<EditableMedia, SelectableMediaAdapter.SelectableMediaViewHolder>(
        IdAndVideoThumbDiffCallback.getCallback()
    ) {
    private var selectedPosition = 0

    override fun onCurrentListChanged(
        previousList: MutableList<EditableMedia>,
        currentList: MutableList<EditableMedia>
    ) {
        // Keeps the selection inside the new list; e.g. position 4 with a new list of 3 items
        // falls back to 0.
        if (selectedPosition >= currentList.size) selectedPosition = 0
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SelectableMediaViewHolder, position: Int) {
        val item = getItem(holder.absoluteAdapterPosition)
        item?.let {
            it.isSelected = selectedPosition == holder.absoluteAdapterPosition
        }
        item?.let { holder.bind(it) }
        holder.itemView.setOnClickListener {
            selectedPosition = holder.absoluteAdapterPosition
            // A full rebind clears the flag on the previously selected row.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableMediaViewHolder {
        val binding = AnimateVideoItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SelectableMediaViewHolder(binding)
    }

    fun getSelectedMedia(): EditableMedia? {
        return getItem(selectedPosition)
    }

    class SelectableMediaViewHolder(private val binding: AnimateVideoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(editableMedia: EditableMedia) {
            binding.media = editableMedia
            binding.executePendingBindings()
            // Only the selected row starts its video, and other rows are not started here.
            if (editableMedia.isSelected) binding.videoView.start()
            ViewBindings.loadImageWithProgress(
                binding.thumb, binding.progress, editableMedia.thumbnail
            )
        }
    }
}
