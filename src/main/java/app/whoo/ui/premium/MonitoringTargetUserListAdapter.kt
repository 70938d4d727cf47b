/*
 * Feeds a paged list of ListItem values into a RecyclerView, mixing two fixed section header rows
 * with tappable friend rows. getItemViewType maps each item to one of three view type constants,
 * onCreateViewHolder inflates the matching binding for that constant, and onBindViewHolder fills
 * only friend rows. Each friend row gets the constructor's onSelect callback, so a tap hands that
 * row's User back to the caller. Item identity and change detection come from the diffCallback the
 * caller supplies.
 */
package app.whoo.ui.premium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.databinding.LayoutMonitoringFriendSectionItemBinding
import app.whoo.databinding.LayoutSelectMemberItemBinding
import app.whoo.databinding.LayoutUnmonitoringFriendSectionItemBinding
import com.bumptech.glide.Glide

class MonitoringTargetUserListAdapter(
    diffCallback: DiffUtil.ItemCallback<SelectMonitoringTargetUserListViewModel.ListItem>,
    private val onSelect: (User) -> Unit
): PagingDataAdapter<SelectMonitoringTargetUserListViewModel.ListItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * These constants link getItemViewType to onCreateViewHolder, so a value returned by the first
     * must also have a branch in the second, or creation throws for that type.
     */
    companion object {
        private const val VIEW_TYPE_MONITORING_SECTION = 0
        private const val VIEW_TYPE_FRIEND = 1
        private const val VIEW_TYPE_UNMONITORING = 2
    }

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a position whose data is not loaded yet, and null matches none
        // of the listed items, so it reaches the else branch.
        return when (getItem(position)) {
            is SelectMonitoringTargetUserListViewModel.ListItem.Friend -> VIEW_TYPE_FRIEND
            SelectMonitoringTargetUserListViewModel.ListItem.MonitoringFriendSection -> VIEW_TYPE_MONITORING_SECTION
            SelectMonitoringTargetUserListViewModel.ListItem.UnmonitoringFriendSection -> VIEW_TYPE_UNMONITORING
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MONITORING_SECTION -> {
                val binding = LayoutMonitoringFriendSectionItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                MonitoringFriendSectionViewHolder(binding)
            }
            VIEW_TYPE_FRIEND -> {
                val binding = LayoutSelectMemberItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                SelectedMemberViewHolder(binding)
            }
            VIEW_TYPE_UNMONITORING -> {
                val binding = LayoutUnmonitoringFriendSectionItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                UnmonitoringFriendSectionViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid type of data $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns early, binding nothing, when the position has no loaded item.
        val item = getItem(position) ?: return
        // The cast to SelectedMemberViewHolder holds because getItemViewType gives Friend items
        // VIEW_TYPE_FRIEND, and onCreateViewHolder builds that holder for it. Section rows carry
        // no data, so their layouts are shown exactly as inflated.
        when (item) {
            is SelectMonitoringTargetUserListViewModel.ListItem.Friend -> {
                (holder as SelectedMemberViewHolder).bind(item.user, onSelect)
            }
            SelectMonitoringTargetUserListViewModel.ListItem.MonitoringFriendSection -> Unit
            SelectMonitoringTargetUserListViewModel.ListItem.UnmonitoringFriendSection -> Unit
        }
    }

    class MonitoringFriendSectionViewHolder(
        binding: LayoutMonitoringFriendSectionItemBinding
    ): RecyclerView.ViewHolder(binding.root)

    class UnmonitoringFriendSectionViewHolder(
        binding: LayoutUnmonitoringFriendSectionItemBinding
    ): RecyclerView.ViewHolder(binding.root)

    /**
     * Shows one friend's icon and display name in the select-member layout, with its check view
     * hidden.
     */
    class SelectedMemberViewHolder(private val binding: LayoutSelectMemberItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: User, onClick: (User) -> Unit) {
            Glide.with(binding.root).load(item.icon)
                .into(binding.friendImageView)
            binding.displayName.text = item.displayName
            // The listener is set again on every bind because a recycled holder moves between
            // users, and the lambda captures the item of this bind.
            binding.root.setOnClickListener { onClick(item) }
            // The check view is hidden on every bind, so no row in this list shows a selection
            // mark.
            binding.check.visibility = View.GONE
        }
    }
}
