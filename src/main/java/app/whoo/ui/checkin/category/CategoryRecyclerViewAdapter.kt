/*
 * Backs the category list by holding a mutable list that update replaces as a whole. Each row
 * inflates the same item layout, and taps on a row go to the listener given at construction.
 */
package app.whoo.ui.checkin.category

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.databinding.LayoutCategoryListItemBinding
import app.whoo.ui.checkin.CheckInCategoryType

class CategoryRecyclerViewAdapter(
    private val items: MutableList<CheckInCategoryType>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<CategoryRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutCategoryListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return LayoutCategoryListItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as LayoutCategoryListItemViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun update(newItems: List<CheckInCategoryType>) {
        items.clear()
        items.addAll(newItems)
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class LayoutCategoryListItemViewHolder(
        private val binding: LayoutCategoryListItemBinding
    ) :
        ViewHolder(binding.root) {
        fun bind(item: CheckInCategoryType) {
            // The !! throws NullPointerException for a category without an icon or a name
            // resource. The fragment's filter removes only those without a name.
            binding.categoryImage.setBackgroundResource(item.iconResId!!)
            binding.categoryImage.background.setTint(Color.WHITE)
            binding.categoryName.text = binding.categoryName.context.getString(item.nameResId!!)
            // The listener is reset on every bind, so a recycled holder reports the item it shows
            // now.
            binding.categoryItemArea.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(category: CheckInCategoryType)
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
