/*
 * Shows a list of audio items with thumbnails and plays a looping preview of whichever row is
 * selected. A tap stores the row position, tells the PreviewClickListener and rebinds every row.
 * During binding, each item's isSelected flag is rewritten, and the bind of the selected row
 * builds a new MediaPlayer for its url. The adapter owns that one player, so the host must call
 * releasePlayer when previews should stop.
 */
package app.adapter

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.galberio.ViewBindings
import app.ui.binding.ZenreVelAudiosBinding

import com.galberio.model.EditableMedia

class AudioPreviewAdapter : ListAdapter<EditableMedia, AudioPreviewAdapter.AudioViewHolder>(
    IdAndVideoThumbDiffCallback.getCallback()
) {
    /**
     * -1 means no row has been chosen yet, and getSelectedMedia then returns null.
     */
    private var selectedPosition = -1
    private var mediaPlayer: MediaPlayer? = null
    private var listener: PreviewClickListener? = null
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        val item = getItem(holder.absoluteAdapterPosition)
        // The flag is written onto the item object itself, so holder.bind and playPreview read it;
        // e.g. with selectedPosition 2, only item 2 gets true.
        item?.isSelected = selectedPosition == holder.absoluteAdapterPosition
        item?.let { holder.bind(it) }
        // This runs on every bind, so each rebind of the selected row restarts its preview from
        // the beginning.
        playPreview(item)
        holder.itemView.setOnClickListener {
            selectedPosition = holder.absoluteAdapterPosition
            listener?.onMediaSelected(item)
            // A full rebind clears the old row's flag and starts the new row's preview.
            notifyDataSetChanged()
        }
    }

    private fun playPreview(media: EditableMedia?) {
        try {
            media?.let {
                if (it.isSelected) {
                    // An existing player is released and rebuilt, because setDataSource needs a
                    // fresh player.
                    mediaPlayer?.release()
                    mediaPlayer = MediaPlayer()
                    mediaPlayer?.setDataSource(it.url)
                    mediaPlayer?.isLooping = true
                    mediaPlayer?.prepareAsync()
                    // Playback starts only after asynchronous preparation finishes.
                    mediaPlayer?.setOnPreparedListener { player ->
                        startPlayer(
                            player
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Setup failures are only printed, and no preview plays for that item.
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        val binding = ZenreVelAudiosBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AudioViewHolder(binding)
    }

    fun getSelectedMedia(): EditableMedia? {
        return if (selectedPosition >= 0) getItem(selectedPosition) else null
    }

    class AudioViewHolder(private val binding: ZenreVelAudiosBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(editableMedia: EditableMedia) {
            binding.setMedia(editableMedia)
            binding.executePendingBindings()
            ViewBindings.loadImageWithProgress(
                binding.thumb, binding.progress, editableMedia.thumbnail
            )
        }
    }

    private fun startPlayer(player: MediaPlayer?) {
        player?.start()
    }

    fun setListener(listener: PreviewClickListener) {
        this.listener = listener
    }

    fun releasePlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    interface PreviewClickListener {
        fun onMediaSelected(media: EditableMedia?)
    }

}
