package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galberio.model.ToolMenu
import app.ui.binding.MenuType2Binding

/**
 * Shows every ToolMenu entry as a row and forwards the tapped entry to a registered listener. The
 * rows are fixed when the adapter is built, so no refresh calls are needed.
 */
class ToolMenuAdapter : RecyclerView.Adapter<ToolMenuAdapter.ToolMenuViewHolder>() {

    /**
     * A snapshot of the entries in declaration order, which is also the row order.
     */
    private val toolMenus: Array<ToolMenu> = ToolMenu.entries.toTypedArray()
    private var listener: OnToolMenuSelectedListener? = null

    /**
     * The listener is read at tap time, and a null listener ignores the tap.
     */
    private fun handleClick(adapter: ToolMenuAdapter, item: ToolMenu, view: View) {
        adapter.listener?.onToolMenuSelected(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolMenuViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val previewItemBinding = MenuType2Binding.inflate(layoutInflater, parent, false)
        return ToolMenuViewHolder(previewItemBinding)
    }

    override fun onBindViewHolder(holder: ToolMenuViewHolder, position: Int) {
        val item = toolMenus[holder.absoluteAdapterPosition]
        holder.bind(item)
        holder.itemView.setOnClickListener { v -> handleClick(this, item, v) }
    }

    fun setListener(listener: OnToolMenuSelectedListener) { this.listener = listener }

    override fun getItemCount(): Int = toolMenus.size

    class ToolMenuViewHolder(private val binding: MenuType2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * executePendingBindings pushes the menu into the views immediately, before the row is
         * drawn.
         */
        fun bind(tm: ToolMenu) {
            binding.setMenu(tm)
            binding.executePendingBindings()
        }
    }

    interface OnToolMenuSelectedListener {
        fun onToolMenuSelected(item: ToolMenu)
    }
}
