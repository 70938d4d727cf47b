/*
 * Shows friendship list items in a RecyclerView, each row with a name, a friend count and an
 * image. Taps on the row, the image and the delete button are forwarded to an OnItemClickListener.
 * The adapter reads and rewrites the list passed to its constructor, and update replaces that
 * list's contents and lets DiffUtil work out which rows to change.
 */
package app.whoo.ui.addfriend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.databinding.LayoutApplyingFriendListItemBinding
import app.whoo.extensions.setOnSafeClickListener
import com.bumptech.glide.Glide

/**
 * [RecyclerView.Adapter] that can display a [FriendshipListItem].
 */
class ApplyingFriendsListRecyclerViewAdapter(
    private val items: MutableList<FriendshipListItem>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<ApplyingFriendsListRecyclerViewAdapter.ViewHolder>() {
    abstract class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutApplyingFriendListItemBinding.inflate(layoutInflater, parent, false)

        return ApplyingFriendsListItemViewHolder(binding)
    }

    /**
     * Every holder comes from onCreateViewHolder as an ApplyingFriendsListItemViewHolder, so the
     * cast holds for every bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as ApplyingFriendsListItemViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The diff must be computed before clear, because the callback holds the same items list as
     * its old side; clearing first would diff against an empty list.
     */
    fun update(newItems: List<FriendshipListItem>) {
        val result = DiffUtil.calculateDiff(ApplyingFriendsRecyclerViewDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    inner class ApplyingFriendsListItemViewHolder(private val binding: LayoutApplyingFriendListItemBinding) : ViewHolder(binding.root) {
        fun bind(item: FriendshipListItem) {
            binding.displayName.text = item.displayName
            // Formats item.friendCount into the string resource's placeholder.
            binding.userFriendsNumber.text = binding.userFriendsNumber.context.getString(R.string.pops_list_item_n_fridnds, item.friendCount)
            itemView.context?.let {
                Glide.with(it).load(item.imageUrl).into(binding.friendImageView)
            }
            binding.deleteFriendButton.setOnClickListener {
                listener.onApplyingRequest(item)
            }

            // The row uses setOnSafeClickListener while the image uses a plain listener, yet both
            // report onItemClick.
            binding.root.setOnSafeClickListener {
                listener.onItemClick(item)
            }

            binding.friendImageView.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    interface OnItemClickListener {
        fun onApplyingRequest(friend: FriendshipListItem)
        fun onItemClick(friend: FriendshipListItem)
    }
}
