/*
 * Shows prompt thumbnails and lets the user select at most one, published through selectedPrompt.
 * Prompts are matched by their image value, both when toggling and when highlighting. Every tap
 * toggles the selection and then redraws all rows, so the old and new rows both update. setPrompts
 * swaps in a whole new list and redraws.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.galberio.model.IllusionPrompt
import app.ui.binding.ChoosePromptItemBinding
import app.resid.ColorRes
import app.galberio.ViewBindings

class IllusionAdapter : RecyclerView.Adapter<IllusionAdapter.IllusionViewHolder>() {

    private var prompts = arrayListOf<IllusionPrompt>()

    /**
     * A null value means nothing is selected. setValue is used, so changes must happen on the main
     * thread, where click callbacks run.
     */
    val selectedPrompt = MutableLiveData<IllusionPrompt?>()

    // Tapping the selected prompt again clears the selection
    private fun toggleSelection(adapter: IllusionAdapter, mc: IllusionPrompt, view: View) {
        // For example, with A selected, tapping A sets null and tapping B sets B. The rebind that
        // follows moves the highlight.
        val p = adapter.selectedPrompt.value
        if (p?.image == mc.image) adapter.selectedPrompt.setValue(null)
        else adapter.selectedPrompt.setValue(mc)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): IllusionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val previewItemBinding = ChoosePromptItemBinding.inflate(layoutInflater, parent, false)
        return IllusionViewHolder(previewItemBinding)
    }

    override fun onBindViewHolder(holder: IllusionViewHolder, pos: Int) {
        val mc = prompts[holder.absoluteAdapterPosition]
        // Two prompts with the same image both count as selected.
        val isSelected = mc.image == selectedPrompt.value?.image
        holder.bind(mc, isSelected)
        holder.itemView.setOnClickListener { v -> toggleSelection(this, mc, v) }
    }

    override fun getItemCount(): Int = prompts.size

    @SuppressLint("NotifyDataSetChanged")
    fun setPrompts(list: List<IllusionPrompt>) {
        // Keeps the passed list object itself rather than a copy, so the list must be an ArrayList
        // at runtime.
        prompts = list as java.util.ArrayList<IllusionPrompt>
        notifyDataSetChanged()
    }

    class IllusionViewHolder(private val binding: ChoosePromptItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(prompt: IllusionPrompt, isSelected: Boolean) {
            ViewBindings.loadImageWithProgress(
                binding.thumb,
                binding.progress,
                prompt.image
            )

            // Both branches set the colour and visibility, so a recycled view never keeps the
            // previous row's highlight.
            val color = ContextCompat.getColor(itemView.context,
                when (isSelected) {
                    true -> ColorRes.ill_btn
                    else -> android.R.color.transparent
                }
            )
            binding.selectedCard.setCardBackgroundColor(color)
            binding.selected.visibility =
                if (isSelected) View.VISIBLE
                else View.GONE
        }
    }
}
