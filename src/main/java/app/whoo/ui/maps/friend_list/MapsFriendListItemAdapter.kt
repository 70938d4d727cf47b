/*
 * Shows message rooms from paged data as a list of icons with room names, marking group chats.
 * Taps on a row's icon go to a callback, which the caller passes in along with the diff rules.
 */
package app.whoo.ui.maps.friend_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.databinding.LayoutMapsFriendListItemBinding
import app.whoo.model.MessageRoomListItem
import com.bumptech.glide.Glide

class MapsFriendListItemAdapter(
    private val diffCallback: DiffUtil.ItemCallback<MessageRoomListItem>,
    private val onClick: (MessageRoomListItem) -> Unit
) : PagingDataAdapter<MessageRoomListItem, MapsFriendListItemAdapter.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LayoutMapsFriendListItemBinding = LayoutMapsFriendListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Placeholder rows, where the item is null, are not bound.
        val item = getItem(position) ?: return
        holder.bind(item, onClick)
    }


    class ViewHolder(val binding: LayoutMapsFriendListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Only the icon view gets a click listener, so the rest of the row does not react to taps.
         * The group-chat marker's visibility is set both ways on every bind because holders are
         * reused across rooms.
         */
        fun bind(item: MessageRoomListItem, onClick: ((MessageRoomListItem) -> Unit)?) {
            // アイコンをセット
            itemView.context?.let {
                Glide.with(it)
                    .load(item.roomIcon)
                    .into(binding.imageView)
            }
            // ROOM名を設定
            binding.displayNameText.text = item.roomName

            binding.icon.setOnClickListener {
                onClick?.invoke(item)
            }

            // グループチャットの表示
            binding.groupChatAnnotation.visibility = if (item.isGroupChat) View.VISIBLE else View.GONE
        }
    }
}
