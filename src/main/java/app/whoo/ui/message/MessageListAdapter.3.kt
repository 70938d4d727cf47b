package app.whoo.ui.message

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.database.entity.MessageEntity
import app.whoo.databinding.LayoutMessageCancelItemBinding
import app.whoo.databinding.LayoutMessageExpiredOtherReplyWhatsupItemBinding
import app.whoo.databinding.LayoutMessageMyEventItemBinding
import app.whoo.model.MessageListItem
import app.whoo.repository.MessageReactionRepository
import com.bumptech.glide.Glide

class MessageListAdapter(
    private val charged: Boolean,
    private val onUndoSend: (MessageListItem) -> Unit,
    private val onShowReactionPopup: () -> MessageReactionRepository.FavoriteReactionState,
    private val onClickReaction: (Long, Long, String) -> Unit,
    private val onClickAddReaction: (Long) -> Unit,
    private val onClickCancelReaction: (Long, MessageEntity.Reaction) -> Unit,
    private val onReply: (MessageListItem.ReplyableItem) -> Unit,
    private val onDoubleTapWhatsUp: (MessageListItem, Int) -> Unit,
) : PagingDataAdapter<MessageListItem, MessageListAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<MessageListItem>() {
        override fun areItemsTheSame(oldItem: MessageListItem, newItem: MessageListItem): Boolean {
            // Identity is uniqueValue alone, so an item whose other fields change is rebound in
            // place rather than removed and re-added.
            return oldItem.uniqueValue == newItem.uniqueValue
        }

        /**
         * Only these six fields decide whether a row is redrawn, so a change to any other field of
         * an item with the same uniqueValue leaves the old view on screen.
         */
        override fun areContentsTheSame(
            oldItem: MessageListItem,
            newItem: MessageListItem
        ): Boolean {
            // 自分自身の更新
            // メッセージの更新
            // リアクションの更新
            return oldItem.modifiedUnixTime == newItem.modifiedUnixTime
                    && oldItem.messageInfo.icon == newItem.messageInfo.icon
                    && oldItem.messageInfo.displayName == newItem.messageInfo.displayName
                    && oldItem.reactions == newItem.reactions
                    && oldItem.me == newItem.me
                    && oldItem.messageRead == newItem.messageRead
        }
    }) {

    // messageInfo stays null until a subclass bind sets it, so readers must handle null on a
    // holder that has not been bound.
    sealed class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        var messageInfo: MessageListItem.MessageInfo? = null

        data class MyEventViewHolder(val binding: LayoutMessageMyEventItemBinding) :
            ViewHolder(binding.root) {

            fun bind(item: MessageListItem.MyEvent, previousItem: MessageListItem?) {
                messageInfo = item.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, item)
                binding.message.text = item.eventType.eventMessage(
                    binding.root.context,
                    item.me.displayName,
                    item.messageInfo.displayName
                )
            }
        }

        data class CancelViewHolder(val binding: LayoutMessageCancelItemBinding) : ViewHolder(binding.root) {
            fun bind(item: MessageListItem.Cancel, previousItem: MessageListItem?) {
                messageInfo = item.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)
                binding.canceled.text = binding.root.context.getString(
                    R.string.room_message_cancel,
                    item.messageInfo.displayName
                )
            }
        }

        data class ExpiredOtherReplyWhatsUpViewHolder(val binding: LayoutMessageExpiredOtherReplyWhatsupItemBinding) :
            ViewHolder(binding.root) {

            fun bind(
                charged: Boolean,
                item: MessageListItem.ExpiredOtherReplyWhatsUp,
                previousItem: MessageListItem?,
                onShowReactionPopup: () -> MessageReactionRepository.FavoriteReactionState,
                onClickReaction: (Long, Long, String) -> Unit,
                onClickAddReaction: (Long) -> Unit,
                onClickCancelReaction: (Long, MessageEntity.Reaction) -> Unit,
                onReply: (MessageListItem.ReplyableItem) -> Unit,
                onDoubleTapWhatsUp: (MessageListItem.ExpiredOtherReplyWhatsUp, Int) -> Unit,
            ) {
                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)
                Glide.with(itemView.context)
                    .load(item.messageInfo.icon)
                    .into(binding.userIcon)
                binding.swipeLayout.setOnAction {
                    onReply(item)
                }
                val detector = GestureDetectorCompat(
                    binding.root.context,
                    object : GestureDetector.SimpleOnGestureListener() {}
                ).apply {
                    setOnDoubleTapListener(
                        object : GestureDetector.OnDoubleTapListener {
                            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                                return false
                            }

                            override fun onDoubleTap(e: MotionEvent): Boolean {
                                onDoubleTapWhatsUp(
                                    item,
                                    maxOf(0, item.readInfo.unreadMessageCount - 1)
                                )
                                // Every callback returns false, so the touch listener below never
                                // reports the event as consumed and the view's own touch handling
                                // still runs.
                                return false
                            }

                            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                                return false
                            }
                        }
                    )
                }
                // A new detector and listener replace the old ones on each bind, so a recycled
                // view never fires the double tap for an item it showed before.
                binding.archived.setOnTouchListener { _, event ->
                    detector.onTouchEvent(event)
                }
                // archived and timeOut use the same condition with opposite results, so exactly
                // one of them is visible; change both together.
                binding.archived.visibility =
                    if (charged && !item.messageInfo.isWatchedArchivedWhatsUp) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.timeOut.visibility =
                    if (charged && !item.messageInfo.isWatchedArchivedWhatsUp) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                binding.reactionLayout.bind(item.reactions)
                binding.container.setOnLongClickListener(
                    createLongPressListenerOfOther(
                        item,
                        binding.container,
                        onShowReactionPopup,
                        onClickReaction,
                        onClickAddReaction,
                        onClickCancelReaction,
                        onReply
                    )
                )
            }
        }

        /**
         * The receiver is the item the popup is built for, and the four reaction callbacks are
         * passed as null for the user's own messages.
         */
        fun MessageListItem.createLongPressListenerOfMyMessage(
            anchor: View,
            onUndoSend: (MessageListItem) -> Unit,
            onReply: (MessageListItem.ReplyableItem) -> Unit,
            onDialogStateChanged: ((Boolean) -> Unit)?,
        ): View.OnLongClickListener {
            return View.OnLongClickListener {
                createReactionPopup(
                    this@createLongPressListenerOfMyMessage,
                    anchor,
                    onUndoSend,
                    null,
                    null,
                    null,
                    null,
                    onReply
                )
                    .show()
                // Stops the parent from intercepting the rest of this gesture while the popup is
                // open.
                it.parent.requestDisallowInterceptTouchEvent(true)
                // A null callback means no one is told that the popup opened.
                onDialogStateChanged?.invoke(true)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }

    }

}
