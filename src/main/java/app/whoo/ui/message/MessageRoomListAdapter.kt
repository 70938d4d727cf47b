/*
 * Renders chat rooms as rows in a RecyclerView, each row showing an icon, name, relative date,
 * status badges, a preview of the last message and swipe actions. The diff callback matches rows
 * by roomId and compares them by item equality. onCreateViewHolder builds each holder with the
 * colour scheme and the premium flag, and onBindViewHolder passes the item and the six click
 * callbacks to ViewHolder.bind. bind sets every visibility, text and listener it touches on each
 * call, so a recycled holder keeps no state from its previous room, and it uses setText to choose
 * the preview line.
 */
package app.whoo.ui.message

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.DateTimeHelper
import app.whoo.R
import app.whoo.api.response.Message
import app.whoo.common.MovingGradientDrawable
import app.whoo.covertToRelativeDateTime
import app.whoo.database.entity.MessageEntity.MediaType
import app.whoo.database.entity.MessageEntity.MessageType
import app.whoo.databinding.LayoutMessageRoomListItemBinding
import app.whoo.model.MessageListItem.EventType
import app.whoo.model.MessageRoomListItem
import app.whoo.ui.whoocolor.WhooColor
import com.bumptech.glide.Glide

/**
 * Each callback receives the item of the row that was tapped, and the adapter never changes the
 * list itself.
 */
class MessageRoomListAdapter(
    private val onClickRoom: (MessageRoomListItem) -> Unit,
    private val onClickDelete: (MessageRoomListItem) -> Unit,
    private val onClickHide: (MessageRoomListItem) -> Unit,
    private val onClickAddPin: (MessageRoomListItem) -> Unit,
    private val onClickDeletePin: (MessageRoomListItem) -> Unit,
    private val onClickSendFile: (MessageRoomListItem) -> Unit,
    private val whooColor: WhooColor,
    private val isSuperWhooEnabled: Boolean
) :
    ListAdapter<MessageRoomListItem, MessageRoomListAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<MessageRoomListItem>() {
        override fun areItemsTheSame(
            oldItem: MessageRoomListItem,
            newItem: MessageRoomListItem
        ): Boolean {
            // Matching by roomId lets a room whose preview or count changes be redrawn in place
            // instead of being removed and inserted.
            return oldItem.roomId == newItem.roomId
        }

        override fun areContentsTheSame(
            oldItem: MessageRoomListItem,
            newItem: MessageRoomListItem
        ): Boolean {
            // Uses the item's equals, so a difference in any compared field causes a rebind.
            return oldItem == newItem
        }
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutMessageRoomListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // whooColor and isSuperWhooEnabled are fixed when the holder is built, so changing either
        // one needs a new adapter.
        return ViewHolder(binding, whooColor, isSuperWhooEnabled)
    }

    // The callbacks are passed on every bind rather than stored in the holder, so the listeners
    // always refer to the item bound most recently.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(
            getItem(position),
            onClickRoom,
            onClickDelete,
            onClickHide,
            onClickAddPin,
            onClickDeletePin,
            onClickSendFile
        )

    data class ViewHolder(
        val binding: LayoutMessageRoomListItemBinding,
        private val whooColor: WhooColor,
        private val isSuperWhooEnabled: Boolean
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: MessageRoomListItem,
            onClickRoom: (MessageRoomListItem) -> Unit,
            onClickDelete: (MessageRoomListItem) -> Unit,
            onClickHide: (MessageRoomListItem) -> Unit,
            onClickAddPin: (MessageRoomListItem) -> Unit,
            onClickDeletePin: (MessageRoomListItem) -> Unit,
            onClickSendFile: (MessageRoomListItem) -> Unit
        ) {
            // all() is true for an empty member list, so a room with no members can be swiped.
            binding.messageRoomListItemLayout.isSwipeable = item.roomMembers.all {
                it.isSwipeable
            }

            binding.root.context?.let { context ->

                Glide.with(context)
                    .load(item.roomIcon)
                    .into(binding.profileImage)
            }

            binding.displayName.text = item.roomName

            // A null pinnedAt and an empty pinnedAt both count as unpinned, and the pin button
            // below uses the same test.
            binding.pinnedImage.visibility = if (item.pinnedAt.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // The badge needs all three conditions: a direct message, the member's badge flag, and
            // the feature flag from the constructor.
            binding.premiumBadge.visibility =
                if ((item is MessageRoomListItem.DirectMessage) && (item.member.isDisplayPremiumBadge) && isSuperWhooEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            binding.date.visibility = if (item.lastMessage?.createdAt == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Each null along the way (no last message, no createdAt, or a null from the
            // conversion) gives "", so the date view can be visible but empty.
            val date = item.lastMessage?.let { message ->
                message.createdAt?.let {
                    covertToRelativeDateTime(
                        DateTimeHelper.formatRawDate(it),
                        binding.date.context,
                        true
                    ) ?: ""
                } ?: ""
            } ?: ""
            binding.date.text = date

            binding.onlineBadge.visibility =
                if ((item is MessageRoomListItem.DirectMessage) && item.member.isOnline) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // Without a last message the whole second line is hidden, not just cleared.
            item.lastMessage?.let { message ->
                setText(binding.root.context, message, item.unreadMessageCount, item.roomName)
            } ?: run {
                hideSecondLineText()
            }

            // Priority order: a WhatsUp last message hides the unread count whatever its value,
            // then a count of zero hides both views, and otherwise the count is shown unless
            // shouldShare. For example, 3 unread with shouldShare false shows "3".
            if (item.lastMessage?.messageType == MessageType.WhatsUp.type) {
                binding.whatsup.visibility = if (item.shouldShare) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.unreadCount.visibility = View.GONE
            } else if (item.unreadMessageCount == 0) {
                binding.whatsup.visibility = View.GONE
                binding.unreadCount.visibility = View.GONE
            } else {
                binding.whatsup.visibility = View.GONE
                binding.unreadCount.visibility = if (item.shouldShare) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // The count text is set even when shouldShare hides the view.
                binding.unreadCount.text = item.unreadMessageCount.toString()
            }

            // Listeners are replaced on every bind, so a recycled row never calls back with an
            // older item.
            binding.container.setOnClickListener {
                onClickRoom(item)
            }
            // The same view toggles between pinning and unpinning, and its icon follows pinnedAt.
            if (item.pinnedAt.isNullOrEmpty()) {
                binding.pinButtonImage.setBackgroundResource(R.drawable.ic_pin)
                binding.pin.setOnClickListener {
                    onClickAddPin(item)
                }
            } else {
                binding.pinButtonImage.setBackgroundResource(R.drawable.ic_unpin)
                binding.pin.setOnClickListener {
                    onClickDeletePin(item)
                }
            }
            binding.hide.setOnClickListener {
                onClickHide(item)
            }
            binding.delete.setOnClickListener {
                onClickDelete(item)
            }
            binding.submitSend.visibility = if (item.shouldShare) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Whether the moving gradient is applied is decided by whooColor.runIfStandard, which
            // runs the block or not.
            whooColor.runIfStandard {
                MovingGradientDrawable.setBackground(binding.submitSend)
            }
            // Hiding the button here is only local; the next bind sets visibility from shouldShare
            // again, so the button comes back unless the list sends an updated item.
            binding.submitSend.setOnClickListener {
                onClickSendFile(item)
                binding.submitSend.visibility = View.GONE
            }
        }

        // Checks run in order and the first match wins: cancelled, WhatsUp, first media item is an
        // image, first media item is a video, stamp, event, and then plain text. Only the first
        // media item is checked, so a cancelled photo shows the cancel text.
        private fun setText(
            context: Context,
            message: Message,
            unreadMessageCount: Int,
            roomName: String
        ) {
            if (message.isCancel) {
                setNormalText(
                    String.format(
                        context.getString(R.string.room_message_cancel),
                        message.user.displayName
                    )
                )
            } else if (message.messageType == MessageType.WhatsUp.type) {
                setColorText(context.getString(R.string.whatsup_simple))
            } else if (message.mediaMessages?.firstOrNull()
                    ?.mediaType == MediaType.Image.type
            ) {
                // A reply to a WhatsUp shows the coloured open prompt while the room has unread
                // messages, and plain text once nothing is unread.
                if (message.isReplyWhatsup) {
                    if (unreadMessageCount > 0) {
                        setColorText(context.getString(R.string.whatsup_open))
                    } else {
                        setNormalText(context.getString(R.string.send_whatsup_message))
                    }
                } else {
                    setNormalText(
                        String.format(
                            context.getString(R.string.room_message_send_photo),
                            message.user.displayName
                        )
                    )
                }
            } else if (message.mediaMessages?.firstOrNull()
                    ?.mediaType == MediaType.Video.type
            ) {
                // Uses the same reply rule as images, with only the non-reply text changed for
                // video.
                if (message.isReplyWhatsup) {
                    if (unreadMessageCount > 0) {
                        setColorText(context.getString(R.string.whatsup_open))
                    } else {
                        setNormalText(context.getString(R.string.send_whatsup_message))
                    }
                } else {
                    setNormalText(
                        String.format(
                            context.getString(R.string.room_message_send_video),
                            message.user.displayName
                        )
                    )
                }
            } else if (message.messageType == MessageType.Stamp.type) {
                setNormalText(binding.root.context.getString(R.string.settings_stamp))
            } else if (message.messageType == MessageType.Event.type) {
                // A missing event type is passed as "" to EventType.fromValue, which decides how
                // it maps.
                val messageType = message.eventMessage?.eventType ?: ""
                setNormalText(
                    EventType.fromValue(messageType).eventMessage(
                        context,
                        message.user.displayName,
                        roomName
                    )
                )
            } else {
                // Only the first line of the body is shown. A null body gives an empty but visible
                // second line.
                setNormalText(message.textMessage?.body?.lines()?.firstOrNull() ?: "")
            }
        }

        // Hides the container and both description views, so none stays visible from a previous
        // bind.
        private fun hideSecondLineText() {
            binding.secondLineContainer.visibility = View.GONE
            binding.descriptionNormal.visibility = View.GONE
            binding.descriptionColor.visibility = View.GONE
        }

        // Exactly one of the two description views is visible after this call, and setColorText
        // keeps the same rule.
        private fun setNormalText(text: String) {
            binding.secondLineContainer.visibility = View.VISIBLE
            binding.descriptionNormal.visibility = View.VISIBLE
            binding.descriptionColor.visibility = View.GONE
            binding.descriptionNormal.text = text
        }

        private fun setColorText(text: String) {
            binding.secondLineContainer.visibility = View.VISIBLE
            binding.descriptionNormal.visibility = View.GONE
            binding.descriptionColor.visibility = View.VISIBLE
            binding.descriptionColor.text = text

            // The measured text width sets where the gradient ends, so the colours span the text.
            // The gradient runs diagonally from the origin to (width, textSize). CLAMP repeats the
            // edge colours beyond that range, and the null positions array spaces the five colours
            // evenly.
            val paint = binding.descriptionColor.paint
            val width = paint.measureText(text)
            whooColor.runIfStandard {
                binding.descriptionColor.paint.shader =
                    LinearGradient(
                        0f,
                        0f,
                        width,
                        binding.descriptionColor.textSize,
                        intArrayOf(
                            Color.parseColor("#FFEB75C4"),
                            Color.parseColor("#FFC287DE"),
                            Color.parseColor("#FF7C83FE"),
                            Color.parseColor("#FFAF81FE"),
                            Color.parseColor("#FFAF81FE")
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
            }
        }
    }
}
