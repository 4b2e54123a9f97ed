/*
 * Shows every BackgroundCategory as a selectable label, highlights the chosen one in orange with
 * an underline, and reports taps to the caller.
 */
package app.textstyle

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.talnedor.BackgroundCategory
import app.databinding.ItemCategoryBinding

class CategoryAdapter(private val categoryClicked: (BackgroundCategory) -> Unit) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    private var categories: List<BackgroundCategory> = BackgroundCategory.values().toList()
    /**
     * Selection starts on the first enum constant, so the list must be non-empty; because the
     * selection is always one of these constants, indexOf on it finds a position.
     */
    private var selectedCategory: BackgroundCategory = categories.first()

    class CategoryViewHolder(val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]

        with(holder.binding) {
            label.text = root.context.getString(category.labelRes)

            val isSelected = selectedCategory == category
            val selectedColor = Color.parseColor("#FE681C")
            val normalColor = Color.parseColor("#2F2F2F")


            label.setTextColor(if (isSelected) selectedColor else normalColor)

            // The underline must be cleared on unselected items because recycled holders keep the
            // paint settings from their previous binding.
            if (isSelected) {
                val paint = label.paint
                paint.isUnderlineText = true
                UnderlineThicknessHelper.setUnderlineThickness(paint, 2f)
                UnderlineColorHelper.setUnderlineColor(paint, selectedColor)
            } else {
                label.paint.isUnderlineText = false
            }

            // The two notifyItemChanged calls only schedule rebinds, so those rebinds run after
            // selectedCategory is updated below and draw the new state: the old item loses its
            // underline and the tapped one gains it.
            root.setOnClickListener { view ->
                val previousIndex = categories.indexOf(selectedCategory)

                notifyItemChanged(position)
                notifyItemChanged(previousIndex)
                selectedCategory = category

                categoryClicked(category)
            }
        }
    }
    override fun getItemCount() = categories.size
}
