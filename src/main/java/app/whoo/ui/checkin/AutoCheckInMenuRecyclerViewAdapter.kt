/*
 * Binds each AutoCheckInMenu choice to a row showing its title and icon, and forwards a tap on the
 * row's card to the onClick callback given at construction. The item list is fixed when the
 * adapter is created.
 */
package app.whoo.ui.checkin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.databinding.LayoutAutoCheckinMenuItemBinding

class AutoCheckInMenuRecyclerViewAdapter(
    private val items: List<AutoCheckInMenu>,
    private val onClick: (AutoCheckInMenu) -> Unit
) : RecyclerView.Adapter<AutoCheckInMenuRecyclerViewAdapter.ViewHolder>() {


    class ViewHolder(val binding: LayoutAutoCheckinMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set again on every bind, so a recycled row reports the menu it
         * currently shows rather than the one it first held. The adapter always passes a non-null
         * callback here.
         */
        fun bind(
            menu: AutoCheckInMenu, onClick: ((AutoCheckInMenu) -> Unit)?
        ) {
            val context = binding.rowCardView.context
            binding.titleText.text = context.getString(menu.titleRes)
            binding.iconImageView.setImageResource(menu.iconRes)
            binding.rowCardView.setOnClickListener {
                onClick?.invoke(menu)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutAutoCheckinMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes straight into items, which has getItemCount entries.
        val item = items[position]
        holder.bind(item, onClick)
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int)
    }
}
