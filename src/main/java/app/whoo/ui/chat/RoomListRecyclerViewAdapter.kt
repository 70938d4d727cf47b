/*
 * Shows chat rooms as rows and reports row taps to the listener. Each row shows the user's icon
 * and name, the first line of the last message, the last-posted time and an unread badge. The
 * adapter owns a mutable list. update replaces that list whole, after diffing it against the new
 * one, so RecyclerView refreshes only the rows that changed.
 */
package app.whoo.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.DateTimeHelper
import app.whoo.convertToCorrespondingText
import app.whoo.databinding.LayoutRoomListItemBinding
import com.bumptech.glide.Glide

class RoomListRecyclerViewAdapter(
    private val items: MutableList<RoomListItem>,
    private val listener: UserActionListener
) : RecyclerView.Adapter<RoomListRecyclerViewAdapter.ViewHolder>() {

    fun update(newItems: List<RoomListItem>) {
        // The diff is computed before items is cleared, because the callback compares against this
        // same list, which the next step overwrites.
        val diffResult = DiffUtil.calculateDiff(RoomListRecyclerDiffCallback(items, newItems))
        items.apply {
            clear()
            addAll(newItems)
        }
        // Updates are dispatched only after items holds the new content, so rebound rows read the
        // new data.
        diffResult.dispatchUpdatesTo(this)
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class ItemViewHolder(private val binding: LayoutRoomListItemBinding) :
        ViewHolder(binding.root) {
        fun bind(item: RoomListItem) {
            Glide.with(binding.root).load(item.user.icon).into(binding.icon)
            binding.displayName.text = item.user.displayName
            // lines() always yields at least one element, so first() does not throw; an empty body
            // shows as empty text.
            binding.lastPostedMessage.text = item.lastMessageBody.lines().first()
            // A null lastPostedAt leaves the time label empty instead of showing "null".
            binding.lastPostedAt.text = item.lastPostedAt?.let {
                DateTimeHelper.formatRawDate(it)
                    .convertToCorrespondingText(binding.root.context)
            }.orEmpty()
            binding.root.setOnClickListener { listener.onClickItem(item) }
            binding.messageCount.text = "${item.unreadMessageCount}"
            // The badge stays hidden when the unread count is zero or less.
            binding.messageCount.isVisible = item.unreadMessageCount > 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ItemViewHolder(
        LayoutRoomListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    interface UserActionListener {
        fun onClickItem(item: RoomListItem)
    }
}
