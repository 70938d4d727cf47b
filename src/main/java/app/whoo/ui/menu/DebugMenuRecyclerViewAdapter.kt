/*
 * Turns a fixed list of DebugMenuItem entries into rows for a RecyclerView. getItemViewType maps
 * each item subtype to a view-type constant, onCreateViewHolder inflates the matching binding and
 * holder, and onBindViewHolder casts the holder back to the type that fits the same item and fills
 * it. Nav rows pass their NavDirections to the DebugMenuActionListener, while Api and SP rows call
 * the item's own callback. The adapter keeps the list as given and never changes it or notifies
 * changes.
 */
package app.whoo.ui.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import app.whoo.databinding.LayoutDebugMenuNavItemBinding
import app.whoo.databinding.LayoutDebugMenuSectionItemBinding
import app.whoo.databinding.LayoutDebugMenuSpItemBinding
import app.whoo.databinding.LayoutDebugMenuTextItemBinding
import app.whoo.model.DebugMenuItem

/**
 * 调试菜单 列表适配器
 */
class DebugMenuRecyclerViewAdapter(
    private val items: List<DebugMenuItem>,
    private val listener: DebugMenuActionListener,
) : RecyclerView.Adapter<DebugMenuRecyclerViewAdapter.ViewHolder>() {

    /**
     * These constants are the only link between getItemViewType and onCreateViewHolder, so a new
     * DebugMenuItem subtype needs a new constant plus a branch in each of the three methods.
     */
    companion object {
        // 区间标题
        private const val VIEW_TYPE_SECTION = 0

        // 显示文本
        private const val VIEW_TYPE_TEXT = 1

        // 带跳转事件的Action
        private const val VIEW_TYPE_NAV = 2

        // 通过 API 更新
        private const val VIEW_TYPE_OTHER = 3

        // 更新SP
        private const val VIEW_TYPE_SP = 4
    }

    /**
     * Only NavItemViewHolder calls this listener, handing over the destination so the host can
     * perform the navigation.
     */
    interface DebugMenuActionListener {
        fun onTransitionClick(directions: NavDirections)
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so the compiler makes it cover every subtype. For example, an Api
        // item yields 3 (VIEW_TYPE_OTHER), so that position is only ever bound with an
        // ApiItemViewHolder.
        return when (items[position]) {
            is DebugMenuItem.Section -> VIEW_TYPE_SECTION
            is DebugMenuItem.Text -> VIEW_TYPE_TEXT
            is DebugMenuItem.Nav -> VIEW_TYPE_NAV
            is DebugMenuItem.Api -> VIEW_TYPE_OTHER
            is DebugMenuItem.SP -> VIEW_TYPE_SP
        }
    }

    /**
     * Each binding is inflated with attachToParent false because RecyclerView attaches the row
     * view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SECTION -> SectionItemViewHolder(
                LayoutDebugMenuSectionItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
            )

            VIEW_TYPE_TEXT -> TextItemViewHolder(
                LayoutDebugMenuTextItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
            )

            VIEW_TYPE_NAV -> NavItemViewHolder(
                LayoutDebugMenuNavItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                ), listener = listener
            )


            // Api rows reuse the nav row layout, so they look like nav rows but are bound by their
            // own holder type.
            VIEW_TYPE_OTHER -> ApiItemViewHolder(
                LayoutDebugMenuNavItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                ), listener = listener
            )

            VIEW_TYPE_SP -> SPItemViewHolder(
                LayoutDebugMenuSpItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
            )

            else -> throw Exception("illegal argument")
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // Each cast relies on getItemViewType having chosen the holder for this same item; if the
        // two mappings disagree, the cast throws ClassCastException.
        when (val item = items[position]) {
            is DebugMenuItem.Section -> {
                (viewHolder as SectionItemViewHolder).bind(item)
            }

            is DebugMenuItem.Nav -> {
                (viewHolder as NavItemViewHolder).bind(item)
            }

            is DebugMenuItem.Text -> {
                (viewHolder as TextItemViewHolder).bind(item)
            }

            is DebugMenuItem.Api -> {
                (viewHolder as ApiItemViewHolder).bind(item)
            }

            is DebugMenuItem.SP -> {
                (viewHolder as SPItemViewHolder).bind(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 标题
     */
    inner class SectionItemViewHolder(private val binding: LayoutDebugMenuSectionItemBinding) :
        ViewHolder(binding.root) {
        fun bind(item: DebugMenuItem.Section) {
            binding.itemText.text = item.text
        }
    }

    /**
     * 显示
     */
    inner class TextItemViewHolder(private val binding: LayoutDebugMenuTextItemBinding) :
        ViewHolder(binding.root) {
        fun bind(item: DebugMenuItem.Text) {
            binding.title.text = item.title
            binding.value.text = item.value
        }
    }

    /**
     * 跳转
     */
    inner class NavItemViewHolder(
        private val binding: LayoutDebugMenuNavItemBinding,
        private val listener: DebugMenuActionListener,
    ) : ViewHolder(binding.root) {
        fun bind(item: DebugMenuItem.Nav) {
            binding.itemText.text = item.title
            // The click listener is replaced on every bind, so a recycled row acts on the item it
            // currently shows.
            binding.itemText.setOnClickListener {
                // directions() is evaluated at click time, not when the row is bound.
                listener.onTransitionClick(item.directions())
            }
        }
    }

    /**
     * API
     */
    inner class ApiItemViewHolder(
        private val binding: LayoutDebugMenuNavItemBinding,
        private val listener: DebugMenuActionListener,
    ) : ViewHolder(binding.root) {
        fun bind(item: DebugMenuItem.Api) {
            binding.itemText.text = item.title
            binding.itemText.setOnClickListener { item.callback() }
        }
    }

    inner class SPItemViewHolder(private val binding: LayoutDebugMenuSpItemBinding) :
        ViewHolder(binding.root) {
        fun bind(item: DebugMenuItem.SP) {
            binding.spTitle.text = item.title
            // Rebinding a recycled row overwrites any unsaved edit with the item's spValue.
            binding.spEdit.setText(item.spValue)
            binding.saveButton.setOnClickListener {
                // The callback receives the text as edited at the moment Save is pressed.
                item.callback(binding.spEdit.text.toString())
            }
        }
    }

    /**
     * This shared base type lets the adapter's single type parameter cover all five holder
     * classes.
     */
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
