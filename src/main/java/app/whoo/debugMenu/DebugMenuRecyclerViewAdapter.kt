/*
 * Renders a fixed list of debug menu rows in a RecyclerView. getItemViewType maps each item's
 * subclass to a view type constant, and onCreateViewHolder inflates the matching binding and
 * holder for that constant. onBindViewHolder then casts the holder back according to the item's
 * subclass. Those casts hold only because the mappings agree, so a new item kind needs a branch in
 * all three methods. The item list is read as given and never changed here.
 */
package app.whoo.debugMenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.databinding.LayoutDebugMenuNavItemBinding
import app.whoo.databinding.LayoutDebugMenuSectionItemBinding
import app.whoo.databinding.LayoutDebugMenuTextItemBinding
import app.whoo.databinding.LayoutDebugMenuToggleItemBinding

class DebugMenuRecyclerViewAdapter(private val items: List<DebugMenuItem>):
    RecyclerView.Adapter<DebugMenuRecyclerViewAdapter.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_SECTION = 0
        private const val VIEW_TYPE_TEXT = 1
        private const val VIEW_TYPE_NAV = 2
        private const val VIEW_TYPE_OTHER = 3
        private const val VIEW_TYPE_SP = 4
        private const val VIEW_TYPE_TOGGLE = 5
    }
    /**
     * A common base lets a single adapter type parameter cover all four holder kinds.
     */
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    
    inner class SectionItemViewHolder(private val binding: LayoutDebugMenuSectionItemBinding): ViewHolder(binding.root) {
        fun bind(item: DebugMenuItem.Section) {
                binding.itemText.text = item.text
        }
    }
    inner class TextItemViewHolder(private val binding: LayoutDebugMenuTextItemBinding): ViewHolder(binding.root) {
        fun bind(item: DebugMenuItem.Text) {
            binding.title.text = item.title
            binding.value.text = item.value
        }
    }
    inner class NavItemViewHolder(private val binding: LayoutDebugMenuNavItemBinding): ViewHolder(binding.root) {
        fun bind(item: DebugMenuItem.Nav) {
            binding.itemText.text = item.title
            binding.itemText.setTextColor(item.color)
            // Holders are reused, so the listener is set on every bind and replaces the one left
            // by the row shown before.
            binding.root.setOnClickListener {
                item.onClick()
            }
        }
    }

    inner class ToggleItemViewHolder(private val binding: LayoutDebugMenuToggleItemBinding): ViewHolder(binding.root) {
        fun bind(item: DebugMenuItem.Toggle) {
            binding.title.text = item.title

            // The checked state is set before the listener is attached, and setting it
            // programmatically is not a click, so binding never fires the callback.
            binding.toggle.isChecked = item.spValue

            binding.toggle.setOnClickListener {
                // A CompoundButton flips its checked state before calling its click listener, so
                // the callback receives the value after the tap.
                item.callback(binding.toggle.isChecked)
            }
        }
    }
    // 各アイテムViewTypeの数値を指定する
    override fun getItemViewType(position: Int): Int = when(items[position]) {
        is DebugMenuItem.Section -> VIEW_TYPE_SECTION
        is DebugMenuItem.Text -> VIEW_TYPE_TEXT
        is DebugMenuItem.Nav -> VIEW_TYPE_NAV
        is DebugMenuItem.Toggle -> VIEW_TYPE_TOGGLE
    }

    // アイテムタイプごとのViewHolderを返す
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SECTION -> {
                val binding = LayoutDebugMenuSectionItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                SectionItemViewHolder(binding)
            }
            VIEW_TYPE_TEXT -> {
                val binding = LayoutDebugMenuTextItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                TextItemViewHolder(binding)
            }
            VIEW_TYPE_NAV -> {
                val binding = LayoutDebugMenuNavItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                NavItemViewHolder(binding)
            }
            VIEW_TYPE_TOGGLE -> {
                val binding = LayoutDebugMenuToggleItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ToggleItemViewHolder(binding)
            }
            else -> {
                // This is reached only if a view type outside the four handled constants is
                // requested.
                throw Exception("illegal argument")
            }
        }
    }

    /**
     * Each cast expects the holder that onCreateViewHolder built for the type getItemViewType
     * returned at the same position.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) =
    // 各ViewHolder用の処理
        when (val item = items[position]) {
            is DebugMenuItem.Section -> (viewHolder as SectionItemViewHolder).bind(item)
            is DebugMenuItem.Nav -> (viewHolder as NavItemViewHolder).bind(item)
            is DebugMenuItem.Text -> (viewHolder as TextItemViewHolder).bind(item)
            is DebugMenuItem.Toggle -> (viewHolder as ToggleItemViewHolder).bind(item)
        }

    override fun getItemCount(): Int = items.size
}
