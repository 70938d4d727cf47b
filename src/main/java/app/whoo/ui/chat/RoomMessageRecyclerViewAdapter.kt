/*
 * Shows chat messages in a RecyclerView, with one row layout for my messages and another for other
 * users'. update diffs the new list against the held items, replaces the contents in place and
 * dispatches the resulting change notifications. The view type from getItemViewType decides which
 * holder onCreateViewHolder builds, and onBindViewHolder relies on that match when it casts the
 * holder. Each holder shows the read-receipt icon only on the latest read message and hides the
 * date when shouldHideDate is set.
 */
package app.whoo.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.convertToCorrespondingText
import app.whoo.databinding.LayoutMyMessageItemBinding
import app.whoo.databinding.LayoutOthersMessageItemBinding
import com.bumptech.glide.Glide

class RoomMessageRecyclerViewAdapter(private val items: MutableList<MessageItem>) :
    RecyclerView.Adapter<RoomMessageRecyclerViewAdapter.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_MY_MESSAGE = 0
        private const val VIEW_TYPE_OTHERS_MESSAGE = 1
    }

    fun update(newItems: List<MessageItem>) {
        // The diff must run before clear, because the callback reads this same items list as its
        // old list; after clearing, it would see an empty list.
        val result = DiffUtil.calculateDiff(RoomMessageRecyclerDiffCallback(items, newItems))

        this.items.clear()
        this.items.addAll(newItems)

        // Dispatched after the swap, so the bindings it triggers read the new items.
        result.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MessageItem.MyMessage -> VIEW_TYPE_MY_MESSAGE
            is MessageItem.OthersMessage -> VIEW_TYPE_OTHERS_MESSAGE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return when (viewType) {

            VIEW_TYPE_MY_MESSAGE -> {

                MyMessageViewHolder(
                    LayoutMyMessageItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            VIEW_TYPE_OTHERS_MESSAGE -> {

                OthersMessageViewHolder(
                    LayoutOthersMessageItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> throw Exception("illegal state exception")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        when (val item = items[position]) {

            is MessageItem.MyMessage -> {

                // The cast holds because the holder was created from getItemViewType for this
                // item's type; a mismatch would throw ClassCastException.
                holder as MyMessageViewHolder
                holder.bind(item)
            }

            is MessageItem.OthersMessage -> {

                holder as OthersMessageViewHolder
                holder.bind(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * 自分のメッセージが入ったlayoutをviewHolderとしてバインドする
     */
    inner class MyMessageViewHolder(private val binding: LayoutMyMessageItemBinding) :
        ViewHolder(binding.root) {

        fun bind(item: MessageItem.MyMessage) {

            // The icon image is loaded only for the latest read message; other rows just hide the
            // view and keep its space with INVISIBLE.
            if (item.isLatestRead) {
                Glide.with(binding.root).load(item.messageUserIcon).into(binding.messageUserIcon)
            }

            // 既読サインの表記
            binding.messageUserIcon.visibility = if (item.isLatestRead) View.VISIBLE else View.INVISIBLE

            binding.message.text = item.body
            binding.date.text = convertToCorrespondingText(item.postedAt, binding.root.context)
            // GONE makes a hidden date take no space, unlike the INVISIBLE read icon.
            binding.date.visibility = if (item.shouldHideDate) View.GONE else View.VISIBLE
        }
    }

    /**
     * 相手のメッセージが入るlayoutをviewHolderとしてバインドする
     */
    inner class OthersMessageViewHolder(private val binding: LayoutOthersMessageItemBinding) :
        ViewHolder(binding.root) {

        fun bind(item: MessageItem.OthersMessage) {

            // 既読サインの表記
            if (item.isLatestRead) {
                // The read sign reuses the sender's icon, loaded into a second view besides the
                // avatar.
                Glide.with(binding.root).load(item.icon).into(binding.messageUserIcon)
            }

            binding.messageUserIcon.visibility = if (item.isLatestRead) View.VISIBLE else View.INVISIBLE
            // message sender's messageUserIcon
            Glide.with(binding.root).load(item.icon).into(binding.icon)
            binding.message.text = item.body
            binding.date.text = convertToCorrespondingText(item.postedAt, binding.root.context)
            binding.date.visibility = if (item.shouldHideDate) View.GONE else View.VISIBLE
        }
    }
}
