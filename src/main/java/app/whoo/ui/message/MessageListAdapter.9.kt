package app.whoo.ui.message

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.common.Repeater
import app.whoo.database.entity.MessageEntity
import app.whoo.databinding.LayoutMessageOtherRequestWhatsupItemBinding
import app.whoo.databinding.LayoutMessageOtherStampItemBinding
import app.whoo.extensions.setOnSafeClickListenerWithHaptic
import app.whoo.model.MessageListItem
import app.whoo.model.MessageListItem.MessageInfo
import app.whoo.model.MessageListItem.OtherRequestWhatsUp
import app.whoo.model.MessageListItem.OtherStamp
import app.whoo.model.MessageListItem.ReplyableItem
import app.whoo.model.WhatsUpStatus
import app.whoo.model.toOtherRequestWhatsUpStatus
import app.whoo.repository.MessageReactionRepository.FavoriteReactionState
import app.whoo.ui.message.reply.ReplyMessages
import app.whoo.ui.message.reply.ReplyMessages.Replyable
import com.bumptech.glide.Glide

/**
 * All user actions are handed to the constructor callbacks. The adapter only binds items to views.
 */
class MessageListAdapter(
    private val onClickWhatsUpReaction: (String, Long) -> Unit,
    private val onUndoSend: (MessageListItem) -> Unit,
    private val onShowReactionPopup: () -> FavoriteReactionState,
    private val onClickReaction: (Long, Long, String) -> Unit,
    private val onClickAddReaction: (Long) -> Unit,
    private val onClickCancelReaction: (Long, MessageEntity.Reaction) -> Unit,
    private val onReply: (ReplyableItem) -> Unit,
    private val onClickReplyItem: (Replyable) -> Unit,
    diffCallback: DiffUtil.ItemCallback<MessageListItem>
) : PagingDataAdapter<MessageListItem, MessageListAdapter.ViewHolder>(diffCallback) {
    sealed class ViewHolder(
        private val view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Null until the holder has been bound for the first time.
         */
        var messageInfo: MessageInfo? = null

        data class OtherStampViewHolder(
            val binding: LayoutMessageOtherStampItemBinding
        ) : ViewHolder(binding.root) {

            fun bind(
                item: OtherStamp,
                previousItem: MessageListItem?,
                onClickStamp: (Long, String) -> Unit,
                onUndoSend: (MessageListItem) -> Unit,
                onDoubleClickStamp: (OtherStamp) -> Unit,
                onShowReactionPopup: () -> FavoriteReactionState,
                onClickReaction: (Long, Long, String) -> Unit,
                onClickAddReaction: (Long) -> Unit,
                onClickCancelReaction: (Long, MessageEntity.Reaction) -> Unit,
                onReply: (ReplyableItem) -> Unit,
                onClickReplyItem: (Replyable) -> Unit
            ) {
                // Overwritten on every bind because holders are recycled across items.
                messageInfo = item.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)
                Glide.with(itemView.context).load(item.stampImageUrl).into(binding.stamp)
                Glide.with(itemView.context).load(item.messageInfo.icon).into(binding.userIcon)

                // Hidden explicitly because a recycled holder may still show the reply block of a
                // previous item.
                if (item.originalReplyMessageInfo == null) {
                    binding.replyContainer.isGone = true
                } else {
                    binding.replyContainer.isVisible = true
                    ReplyMessages.bind(binding.layoutReplyInfo, item, false)
                    binding.layoutReplyInfo.root.setOnSafeClickListenerWithHaptic {
                        onClickReplyItem(item.originalReplyMessageInfo)
                    }
                }

                binding.swipeLayout.setOnAction {
                    onReply(item)
                }

                val longPressListener = createLongPressListenerOfOther(item, binding.container, onShowReactionPopup, onClickReaction, onClickAddReaction, onClickCancelReaction, onReply)

                // Forwards long presses on the stamp to the reaction long-press listener
                val detector = object : GestureDetector.SimpleOnGestureListener() {
                    // Passes the stamp view to the long-press listener, since the stamp's own
                    // long-click listener is bypassed by the touch handler.
                    override fun onLongPress(e: MotionEvent) {
                        longPressListener.onLongClick(binding.stamp)
                    }
                }

                // A new detector is built on every bind, and the touch listener below replaces the
                // one from the previous item, so gestures always act on the current item.
                val gestureDetectorCompat =
                    GestureDetectorCompat(
                        binding.root.context,
                        detector
                    )
                gestureDetectorCompat.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                    // Fires only once the double-tap timeout has passed without a second tap, so a
                    // double tap never also opens the stamp.
                    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                        binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                        onClickStamp(item.stampSheetId, item.stampHash)
                        return true
                    }

                    override fun onDoubleTap(event: MotionEvent): Boolean {
                        binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                        onDoubleClickStamp(item)
                        return true
                    }

                    // Consuming the follow-up events of a double tap keeps them from being read as
                    // another tap.
                    override fun onDoubleTapEvent(event: MotionEvent): Boolean {
                        return true
                    }
                })

                binding.stamp.setOnTouchListener { view, event ->
                    gestureDetectorCompat.onTouchEvent(event)
                    // Returning true consumes every touch on the stamp, so its own click and
                    // long-click listeners never fire and taps, double taps and long presses all
                    // go through the gesture detector.
                    true
                }

                binding.reactionLayout.bind(item.reactions)
            }
        }


        data class OtherRequestWhatsUpViewHolder(
            val binding: LayoutMessageOtherRequestWhatsupItemBinding
        ) : ViewHolder(binding.root) {

            fun bind(
                item: OtherRequestWhatsUp,
                previousItem: MessageListItem?,
                onClickWhatsUpReaction: (String, Long) -> Unit,
                onShowReactionPopup: () -> FavoriteReactionState,
                onClickReaction: (Long, Long, String) -> Unit,
                onClickAddReaction: (Long) -> Unit,
                onClickCancelReaction: (Long, MessageEntity.Reaction) -> Unit,
                onReply: (ReplyableItem) -> Unit
            ) {
                // Overwritten on every bind because holders are recycled across items.
                messageInfo = item.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)
                Glide.with(itemView.context).load(item.messageInfo.icon).into(binding.userIcon)

                binding.swipeLayout.setOnAction {
                    onReply(item)
                }

                binding.reactionLayout.bind(item.reactions)

                // Built once per bind and reused by every tick, in both states.
                val longPressListener =
                    createLongPressListenerOfOther(
                        item,
                        binding.container,
                        onShowReactionPopup,
                        onClickReaction,
                        onClickAddReaction,
                        onClickCancelReaction,
                        onReply
                    )

                // Refreshes the request state and remaining time every minute
                (binding.root.tag as? Repeater)?.repeat(60000) {
                    // Computed inside the repeated block so every one-minute tick re-reads the
                    // status instead of using the value from bind time.
                    val status = item.toOtherRequestWhatsUpStatus()

                    // The time-out label shows only when Expired, and the remaining time and
                    // reaction button only when Enable, so no mix of the two states is left on
                    // screen.
                    binding.timeOut.isGone = status !is WhatsUpStatus.Other.Request.Expired
                    binding.remaining.isGone = status !is WhatsUpStatus.Other.Request.Enable
                    binding.reaction.isGone = status !is WhatsUpStatus.Other.Request.Enable

                    when (status) {
                        is WhatsUpStatus.Other.Request.Enable -> {
                            binding.image.setOnSafeClickListenerWithHaptic {
                                onClickWhatsUpReaction(
                                    item.messageInfo.displayName,
                                    item.messageInfo.id
                                )
                            }
                            binding.reaction.setOnSafeClickListenerWithHaptic {
                                onClickWhatsUpReaction(
                                    item.messageInfo.displayName,
                                    item.messageInfo.id
                                )
                            }
                            binding.container.setOnLongClickListener(longPressListener)
                            binding.image.setOnLongClickListener(longPressListener)
                            binding.remainingTime.text =
                                binding.root.context.getString(
                                    R.string.room_message_whatsup_time,
                                    status.hours,
                                    status.minutes
                                )
                        }
                        WhatsUpStatus.Other.Request.Expired -> {
                            // Clears the tap handlers an earlier Enable tick or a recycled item
                            // may have set. Long press stays on, so reactions and reply still work
                            // after expiry.
                            binding.image.setOnClickListener(null)
                            binding.reaction.setOnClickListener(null)
                            binding.container.setOnLongClickListener(longPressListener)
                            binding.image.setOnLongClickListener(longPressListener)
                        }
                    }
                }
            }
        }
    }
}
