/*
 * Shows a fixed list of notification settings, one row per item. Each row's title and description
 * come from string resource ids held by the item's notificationType. A tap on the row's check
 * reports the item and its new checked state through onSelect. The adapter never changes items
 * itself.
 */
package app.whoo.ui.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.databinding.LayoutSettingNotificationItemBinding

class SettingNotificationListAdapter(
    private val items: List<SettingNotificationItem>,
    private val onSelect: (item: SettingNotificationItem, isChecked: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class SettingNotificationItemViewHolder(
        private val binding: LayoutSettingNotificationItemBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SettingNotificationItem) {

            binding.apply {

                title.text = binding.root.getContext().getString(item.notificationType.title)
                description.text = binding.root.getContext().getString(item.notificationType.description)

                check.isChecked = item.isChecked

                // By the time the click listener runs, the check has already toggled, so isChecked
                // is the new state. The item passed is the bound one and still holds its old
                // isChecked. Each bind replaces the listener, so a recycled row reports only its
                // current item.
                check.setOnClickListener {
                    onSelect(item, binding.check.isChecked)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binding = LayoutSettingNotificationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SettingNotificationItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        (holder as SettingNotificationItemViewHolder).bind(items[position])
    }
}
