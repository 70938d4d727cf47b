package app.whoo.ui.message

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.DateTimeHelper
import app.whoo.databinding.LayoutMessageMyStampItemBinding
import app.whoo.extensions.setOnSafeClickListenerWithHaptic
import app.whoo.model.MessageListItem
import app.whoo.model.MessageRead
import app.whoo.ui.message.reply.ReplyMessages
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class MessageListAdapter(
    private val onUndoSend: (MessageListItem) -> Unit,
    private val onClickReadMarks: (messageIds: List<Long>) -> Unit,
    private val onReply: (replyIdentifier: MessageListItem.ReplyableItem) -> Unit,
    private val onClickReplyItem: (replyIdentifier: ReplyMessages.Replyable) -> Unit,
    private var latestReads: MutableStateFlow<List<MessageRead>>,
    ) : PagingDataAdapter<MessageListItem, MessageListAdapter.ViewHolder>(MessageItemCallback()) {

    /**
     * Both checks always return false, so DiffUtil treats every item as changed and each new
     * PagingData rebinds every visible row.
     */
    private class MessageItemCallback : DiffUtil.ItemCallback<MessageListItem>() {
        override fun areItemsTheSame(
            oldItem: MessageListItem,
            newItem: MessageListItem
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: MessageListItem,
            newItem: MessageListItem
        ): Boolean {
            return false
        }
    }

    interface ReadEventListener {
        /**
         * 既読イベントを受け取った際に既読UIをアップデートします。
         */
        fun onReadEventReceived(latestReads: List<MessageRead>)
    }

    abstract class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        var messageInfo: MessageListItem.MessageInfo? = null

        data class MyStampViewHolder(
            val binding: LayoutMessageMyStampItemBinding
        ) : ViewHolder(binding.root), ReadEventListener {

            /**
             * Recomputes this row's read state from the latest read events without rebinding the
             * whole item.
             */
            override fun onReadEventReceived(latestReads: List<MessageRead>) {
                // An empty event list leaves the current read mark as it is.
                if (latestReads.isEmpty()) return
                // A holder that has not been bound yet has no message to update.
                if (messageInfo == null) return
                // readEvents keeps users whose openedAt is strictly after the message's createdAt.
                // For a message sent at 10:00, a 10:05 open counts, but opens at 9:59 or exactly
                // 10:00 do not. isRead is true when any user's latestReadMessageId equals this
                // message's id.
                val openMessageId = messageInfo!!.copy(
                    readEvents = latestReads.filter {
                        DateTimeHelper.formatRawDate(messageInfo!!.createdAt)
                            .isBefore(it.openedAt)
                    }
                        .map { it.userId },
                    isRead = latestReads.map { it.latestReadMessageId }
                        .contains(messageInfo?.id)
                )


                updateReadMarkView(binding.readMark, openMessageId)
            }

            fun bind(
                item: MessageListItem.MyStamp,
                previousItem: MessageListItem?,
                onClickStamp: (Long, String) -> Unit,
                onUndoSend: (MessageListItem) -> Unit,
                onDoubleClickStamp: (MessageListItem) -> Unit,
                onClickReadMarks: (messageIds: List<Long>) -> Unit,
                onReply: (replyIdentifier: MessageListItem.ReplyableItem) -> Unit,
                onClickReplyItem: (replyIdentifier: ReplyMessages.Replyable) -> Unit,
            ) {

                // Kept on the holder so later read events can be applied to whichever message this
                // recycled view currently shows.
                messageInfo = item.messageInfo

                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)
                setReadMark(binding.readMark, item.messageInfo, onClickReadMarks)

                Glide.with(itemView.context)
                    .load(item.stampImageUrl)
                    .error(app.whoo.R.drawable.ic_file_broken)
                    .into(binding.stamp)

                // Visibility is set in both branches because a recycled view may still show the
                // previous item's reply.
                if (item.originalReplyMessageInfo == null) {
                    binding.replyContainer.visibility = View.GONE
                } else {
                    binding.replyContainer.visibility = View.VISIBLE
                    ReplyMessages.bind(
                        binding.layoutReplyInfo,
                        item.originalReplyMessageInfo as ReplyMessages.Replyable,
                        true
                    )
                    binding.layoutReplyInfo.root.setOnSafeClickListenerWithHaptic {
                        onClickReplyItem(item.originalReplyMessageInfo as ReplyMessages.Replyable)
                    }
                }

                val doOnLongClick = createLongPressListenerOfMyMessage(
                    this,
                    item,
                    binding.container,
                    onUndoSend,
                    onReply
                )
                // Gesture detector for touches on the stamp image;
                // long presses are forwarded to the long press listener
                val detector =
                    GestureDetectorCompat(
                        binding.root.context,
                        MyStampGestureListener(doOnLongClick, this)
                    )

                // onSingleTapConfirmed fires only once a second tap can no longer follow, so a
                // double tap never also opens the stamp.
                detector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        binding.root.performHapticFeedback(
                            HapticFeedbackConstants.CONTEXT_CLICK
                        )
                        onClickStamp(item.stampSheetId, item.stampHash)
                        return true
                    }

                    override fun onDoubleTap(event: MotionEvent): Boolean {
                        binding.root.performHapticFeedback(
                            HapticFeedbackConstants.CONTEXT_CLICK
                        )
                        onDoubleClickStamp(item)
                        return true
                    }

                    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                        Timber.d("debug/onDoubleTapEvent")

                        return true
                    }


                })

                // A new detector is built on each bind and replaces the old touch listener, so
                // taps always reach the current item's callbacks.
                binding.stamp.setOnTouchListener { v, event -> detector.onTouchEvent(event) }
                binding.swipeLayout.setOnAction {
                    onReply(item)
                }

                binding.reactionLayout.bind(item.reactions)
            }
        }


    }
}
