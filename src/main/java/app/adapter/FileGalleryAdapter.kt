/*
 * Lists files in a grid where one entry can be highlighted. setFiles replaces the list, resets the
 * choice and notifies. A tap records the position, rebinds every row so that only that row's root
 * view is marked selected, then reports the file. Long presses go to the same listener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ImageItemsBinding

import java.io.File

class FileGalleryAdapter() : RecyclerView.Adapter<FileGalleryAdapter.FileViewHolder>() {

    private var listener: FileSelectionListener? = null
    private var files = ArrayList<File>()
    private var selectedPosition = -1

    override fun getItemCount(): Int {
        return files.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val f = files[holder.absoluteAdapterPosition]
        holder.bind(f)
        // Selected state sits on the root view, so only the row whose position matches
        // selectedPosition is drawn as selected.
        holder.getBinding().rootView.isSelected = selectedPosition == holder.absoluteAdapterPosition
        holder.itemView.setOnClickListener {
            selectedPosition = holder.absoluteAdapterPosition
            notifyDataSetChanged()
            listener?.onFileClick(f)
        }
        holder.itemView.setOnLongClickListener {
            listener?.onFileLongClick(f)
            // Returning false leaves the long press unconsumed.
            false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val itemView =
            ImageItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileViewHolder(itemView)
    }

    fun getSelectedFile(): File? {
        // The bounds check covers the -1 default and any position past the end of the list.
        return if (selectedPosition >= 0 && files.size > selectedPosition) {
            files[selectedPosition]
        } else null
    }

    fun clearSelection() {
        selectedPosition = -1
        // This goes through setFiles, so with exactly one file that file is selected again at
        // position 0.
        setFiles(files)
    }

    class FileViewHolder(private val binding: ImageItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(file: File) {
            binding.setFile(file)
            binding.executePendingBindings()
        }

        fun getBinding(): ImageItemsBinding {
            return binding
        }

    }

    fun setListener(listener: FileSelectionListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFiles(data: ArrayList<File>) {
        // Keeps the caller's list object rather than copying it.
        files = data
        selectedPosition = -1
        // A single file is selected automatically
        if (files.size == 1) {
            selectedPosition = 0
        }
        notifyDataSetChanged()
    }

    interface FileSelectionListener {
        fun onFileLongClick(file: File)
        fun onFileClick(file: File)
    }
}
