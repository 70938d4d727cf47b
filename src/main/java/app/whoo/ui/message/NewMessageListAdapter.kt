/*
 * Shows incoming message events as rows, each with an avatar and text. Each update appends one
 * event, clearing the list first if asked. The group-chat flag from the latest update applies to
 * every row on its next bind.
 */
package app.whoo.ui.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.MessageEvent
import app.whoo.databinding.LayoutNewMessageItemBinding
import com.bumptech.glide.Glide

class NewMessageListAdapter(private val items: MutableList<MessageEvent.NewMessage>) :
    RecyclerView.Adapter<NewMessageListAdapter.NewMessageListViewHolder>() {

    private var isGroupChat: Boolean = false

    /**
     * The list is cleared before the add and then fully redrawn, so with isItemClear true the list
     * holds exactly newItem afterwards. The items list is the one passed to the constructor, so
     * the caller sees these changes too.
     */
    fun update(newItem: MessageEvent.NewMessage, isItemClear: Boolean, isGroupChat: Boolean) {
        if (isItemClear) {
            items.clear()
        }
        items.add(newItem)
        this.isGroupChat = isGroupChat
        notifyDataSetChanged()
    }

    inner class NewMessageListViewHolder(val binding: LayoutNewMessageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewMessageListViewHolder {
        return NewMessageListViewHolder(
            LayoutNewMessageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: NewMessageListViewHolder, position: Int) {
        // In group chats the sender's name and a full-width colon go before the text, e.g. name
        // "A" and message "hi" show as "A：hi". Otherwise only the message is shown.
        items[position].also { message ->
            val senderName = if (isGroupChat) "${message.text.displayName}：" else ""
            Glide.with(holder.binding.icon)
                .load(message.text.profileImage)
                .into(holder.binding.icon)
            holder.binding.message.text = senderName + message.text.message
        }
    }
}
