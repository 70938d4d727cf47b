/*
 * Lists friend requests on hold, one row per FriendshipListItem, and sends every tap to a single
 * OnItemClickListener. The adapter keeps and mutates the list it is given, so the caller's list
 * changes on each update. update diffs the current items against the new ones, swaps the contents
 * in place and then dispatches the changes. Each bind resets the row fully because views are
 * recycled: text, visibility, image and all four click targets.
 */
package app.whoo.ui.addfriend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.whoo.R
import app.whoo.common.MovingGradientDrawable
import app.whoo.databinding.LayoutAddFriendListItemBinding
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.ui.whoocolor.WhooColor

import com.bumptech.glide.Glide

/**
 * [RecyclerView.Adapter] that can display a [FriendshipListItem].
 */
class OnHoldFriendsListRecyclerViewAdapter(
    private val items: MutableList<FriendshipListItem>,
    private val listener: OnItemClickListener,
    private val currentWhooColor: WhooColor
) : RecyclerView.Adapter<OnHoldFriendsListRecyclerViewAdapter.ViewHolder>() {

    /**
     * AddFriendsListItemViewHolder is the only subclass created, so the cast in onBindViewHolder
     * always holds.
     */
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * There is only one view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        AddFriendsListItemViewHolder(
            LayoutAddFriendListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) = (holder as AddFriendsListItemViewHolder).bind(items[position])

    override fun getItemCount(): Int = items.size

    /**
     * The diff must run before clear, because the callback's old list is this same items object;
     * clearing first would diff against an empty list.
     */
    fun update(newItems: List<FriendshipListItem>) {
        val result = DiffUtil.calculateDiff(
            OnHoldFriendsRecyclerViewDiffCallback(
                old = items,
                new = newItems
            )
        )
        items.clear()
        items.addAll(newItems)
        // Dispatched after the swap, so the adapter already reports the new size when notified.
        result.dispatchUpdatesTo(this)
    }

    inner class AddFriendsListItemViewHolder(
        private val binding: LayoutAddFriendListItemBinding
    ) : ViewHolder(binding.root) {

        fun bind(item: FriendshipListItem) {

            binding.displayName.text = item.displayName

            // The count is passed to the format string, for example 3 gives that string with 3
            // filled in.
            binding.userFriendsNumber.text =
                binding.userFriendsNumber.context
                    .getString(R.string.pops_list_item_n_fridnds, item.friendCount)

            // The moving gradient goes onto the add button only when the current color is
            // standard.
            currentWhooColor.runIfStandard {

                MovingGradientDrawable.setBackground(binding.addButton)

            }

            // Both buttons are made visible again on each bind, so a recycled row always shows
            // them.
            binding.addButton.visibility = View.VISIBLE
            binding.deleteFriendButton.visibility = View.VISIBLE

            itemView.context?.let {
                Glide.with(it).load(item.imageUrl).into(binding.friendImageView)
            }

            // Add and delete use plain click listeners, while the row itself uses
            // setOnSafeClickListener.
            binding.addButton.setOnClickListener {
                listener.onAddRequest(item)
            }

            binding.deleteFriendButton.setOnClickListener {
                listener.onRejectRequest(item)
            }

            binding.root.setOnSafeClickListener {
                listener.onItemClick(item)
            }

            // The image needs its own listener to reach onItemClick, since its click does not
            // reach the row's listener.
            binding.friendImageView.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(friend: FriendshipListItem)
        fun onAddRequest(friend: FriendshipListItem)
        fun onRejectRequest(friend: FriendshipListItem)
    }
}
