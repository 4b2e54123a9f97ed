/*
 * Lists media sources supplied through setSources and forwards a tapped source to the registered
 * listener. The list stays empty until setSources is called. Every call replaces the whole list
 * and redraws all rows. Taps are forwarded only after setListener has been called.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galberio.model.MediaSource
import app.ui.binding.ItemSourceBinding

class MediaAdapter : RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {

    private var mediaSources = arrayListOf<MediaSource>()
    private var listener: OnMediaSelectedListener? = null

    /**
     * The listener is looked up when the tap happens, and a null listener ignores it.
     */
    private fun handleClick(adapter: MediaAdapter, item: MediaSource, view: View) {
        adapter.listener?.onMediaSelected(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val previewItemBinding = ItemSourceBinding.inflate(layoutInflater, parent, false)
        return MediaViewHolder(previewItemBinding)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // Reads by the bound position, which matches mediaSources as long as it changes only
        // through setSources.
        val item = mediaSources[position]
        holder.bind(item)
        holder.itemView.setOnClickListener { v -> handleClick(this, item, v) }
    }

    fun setListener(listener: OnMediaSelectedListener) { this.listener = listener }

    @SuppressLint("NotifyDataSetChanged")
    fun setSources(sources: List<MediaSource>) {
        // toMutableList makes a new list, so later changes to the caller's list do not reach the
        // adapter. The cast relies on that new list being an ArrayList.
        mediaSources = sources.toMutableList() as ArrayList<MediaSource>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mediaSources.size

    interface OnMediaSelectedListener {
        fun onMediaSelected(mediaSource: MediaSource)
    }

    class MediaViewHolder(private val binding: ItemSourceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ms: MediaSource) {
            binding.setSource(ms)
            binding.executePendingBindings()
        }
    }
}
