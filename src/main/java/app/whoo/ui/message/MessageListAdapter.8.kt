package app.whoo.ui.message

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.common.Repeater
import app.whoo.database.entity.MessageEntity
import app.whoo.databinding.LayoutMessageOtherMediaItemBinding
import app.whoo.databinding.LayoutMessageOtherReplyWhatsupMediaItemBinding
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.setOnSafeClickListenerWithHaptic
import app.whoo.model.MessageListItem
import app.whoo.model.toOtherReplyWhatsUpStatus
import app.whoo.model.WhatsUpStatus
import app.whoo.repository.MessageReactionRepository
import com.bumptech.glide.Glide
import kotlin.NoWhenBranchMatchedException

class MessageListAdapter(
    private val charged: Boolean,
    private val onClickImage: (url: String, isWhatsUp: Boolean, messageId: Long, whatsUpCount: Int) -> Unit,
    private val onClickVideo: (url: String, isMe: Boolean, messageId: Long, whatsUpCount: Int) -> Unit,
    private val onLongClickDownload: (url: String, isImage: Boolean) -> Unit,
    private val onShowReactionPopup: () -> MessageReactionRepository.FavoriteReactionState,
    private val onClickReaction: (messageId: Long, reactionId: Long, sticker: String) -> Unit,
    private val onClickAddReaction: (messageId: Long) -> Unit,
    private val onClickCancelReaction: (messageId: Long, reaction: MessageEntity.Reaction) -> Unit,
    private val onReply: (item: MessageListItem.ReplyableItem) -> Unit,
    private val onDoubleTapWhatsUp: (item: MessageListItem, index: Int) -> Unit
) : PagingDataAdapter<MessageListItem, MessageListAdapter.ViewHolder>(MessageListAdapter.diffUtil) {

    sealed class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        data class OtherMediaViewHolder(
            val binding: LayoutMessageOtherMediaItemBinding
        ) : ViewHolder(binding.root) {
            fun bind(
                item: MessageListItem.OtherMedia,
                previousItem: MessageListItem?,
                onClickImage: (String, Boolean, Long, Int) -> Unit,
                onClickVideo: (String, Boolean, Long, Int) -> Unit,
                onLongClickDownload: (String, Boolean) -> Unit,
                onShowReactionPopup: () -> MessageReactionRepository.FavoriteReactionState,
                onClickReaction: (messageId: Long, reactionId: Long, sticker: String) -> Unit,
                onClickAddReaction: (messageId: Long) -> Unit,
                onClickCancelReaction: (messageId: Long, reaction: MessageEntity.Reaction) -> Unit,
                onReply: (item: MessageListItem.ReplyableItem) -> Unit
            ) {
                messageInfo = item.messageInfo

                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)

                binding.root.context?.let {
                    Glide.with(it).load(item.mediaUrl).into(binding.image)
                }
                binding.playIcon.visibility = when (item.mediaType) {
                    MessageEntity.MediaType.Video -> View.VISIBLE
                    else -> View.GONE
                }
                Glide.with(itemView.context).load(item.messageInfo.icon)
                    .into(binding.userIcon)

                // Videos get a 150dp square and all other media a 200dp square. The value is
                // converted to pixels before it is applied to both sides.
                val size = when (item.mediaType) {
                    MessageEntity.MediaType.Video -> 150
                    else -> 200
                }.fromDpToPx(binding.container.context)
                binding.image.layoutParams.width = size
                binding.image.layoutParams.height = size

                binding.container.setOnLongClickListener(
                    createLongPressListenerOfOther(
                        item,
                        binding.container,
                        onShowReactionPopup = onShowReactionPopup,
                        onClickReaction = onClickReaction,
                        onClickAddReaction = onClickAddReaction,
                        onClickCancelReaction = onClickCancelReaction,
                        onReply = onReply
                    )
                )
                // Swiping the row starts a reply with this item, the same as the reply offered on
                // long-press.
                binding.swipeLayout.setOnAction {
                    onReply.invoke(item)
                }
                binding.reactionLayout.bind(item.reactions)

                val gestureDetector =
                    GestureDetectorCompat(binding.root.context, GestureDetector.SimpleOnGestureListener())
                gestureDetector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {

                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        binding.container.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                        // Any media type other than Image and Video does nothing on a single tap.
                        when (item.mediaType) {
                            MessageEntity.MediaType.Image ->
                                onClickImage(
                                    item.mediaUrl,
                                    false,
                                    item.messageInfo.id,
                                    item.messageInfo.whatsUpCount
                                )
                            MessageEntity.MediaType.Video ->
                                onClickVideo(
                                    item.mediaUrl,
                                    false,
                                    item.messageInfo.id,
                                    item.messageInfo.whatsUpCount
                                )
                        }
                        return true
                    }

                    override fun onDoubleTap(event: MotionEvent): Boolean {
                        binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                        // Copied to a local so the null check smart-casts for the cancel call.
                        val myReaction = item.myReaction
                        // A double tap toggles: an existing own reaction is cancelled, otherwise
                        // the default stamp is sent.
                        if (myReaction != null) {
                            onClickCancelReaction(item.messageInfo.id, myReaction)
                        } else {
                            // Double tap sends the default stamp as a reaction
                            onClickReaction(
                                /* messageId = */ item.messageInfo.id,
                                /* reactionId = */ 87L,
                                /* sticker = */ "https://stamps.example/stamp_sheets/5/stamps/12.png"
                            )
                        }
                        return true
                    }

                    // Returning true claims every event inside a double tap, so the second tap
                    // does not also count as a single tap.
                    override fun onDoubleTapEvent(e: MotionEvent): Boolean = true
                })

                // Single taps open the media only after the double-tap timeout passes with no
                // second tap, so opening lags slightly behind the touch. The listener returns
                // whatever the detector reports.
                binding.container.setOnTouchListener { v, event ->
                    gestureDetector.onTouchEvent(event)
                }

            }
        }

        data class OtherReplyWhatsUpMediaContentViewHolder(
            val binding: LayoutMessageOtherReplyWhatsupMediaItemBinding
        ) : ViewHolder(binding.root) {
            fun bind(
                charged: Boolean,
                item: MessageListItem.OtherReplyWhatsUpMediaContent,
                previousItem: MessageListItem?,
                onClickImage: (String, Boolean, Long, Int) -> Unit,
                onClickVideo: (String, Boolean, Long, Int) -> Unit,
                onShowReactionPopup: () -> MessageReactionRepository.FavoriteReactionState,
                onClickReaction: (messageId: Long, reactionId: Long, sticker: String) -> Unit,
                onClickAddReaction: (messageId: Long) -> Unit,
                onClickCancelReaction: (messageId: Long, reaction: MessageEntity.Reaction) -> Unit,
                onReply: (item: MessageListItem.ReplyableItem) -> Unit,
                onDoubleTapWhatsUp: (item: MessageListItem.OtherReplyWhatsUpMediaContent, index: Int) -> Unit
            ) {
                messageInfo = item.messageInfo

                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)

                // Hidden by default. Only an opened video turns it back on in the Enable branch.
                binding.playIcon.visibility = View.GONE
                Glide.with(itemView.context).load(item.messageInfo.icon)
                    .into(binding.userIcon)
                binding.swipeLayout.setOnAction {
                    onReply.invoke(item)
                }
                binding.reactionLayout.bind(item.reactions)

                // onDown returns true so ACTION_DOWN is reported as handled. The archived view
                // then keeps receiving the rest of the gesture, which a double tap needs.
                val detector = object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDown(e: MotionEvent): Boolean = true
                }
                val gestureDetector = GestureDetectorCompat(binding.root.context, detector)
                gestureDetector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                    // Single taps are not consumed here and open nothing on the archived view.
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = false

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // The item's whatsUpCount is passed as the index argument.
                        onDoubleTapWhatsUp(item, item.messageInfo.whatsUpCount)
                        return true
                    }

                    override fun onDoubleTapEvent(e: MotionEvent): Boolean = true
                })
                // The detector sits on the archived view, which is visible only for
                // ArchivedEnable. The double-tap callback can therefore fire only in that state.
                binding.archived.setOnTouchListener { v, event ->
                    gestureDetector.onTouchEvent(event)
                }
                // Built once per bind and reused by both the Enable and Expired branches on every
                // tick.
                val onLongClickListener = createLongPressListenerOfOther(
                    item,
                    binding.container,
                    onShowReactionPopup = onShowReactionPopup,
                    onClickReaction = onClickReaction,
                    onClickAddReaction = onClickAddReaction,
                    onClickCancelReaction = onClickCancelReaction,
                    onReply = onReply
                )
                // Refresh the remaining time and state every minute
                (binding.root.tag as? Repeater)?.repeat(60000L) {
                    // If the root tag holds no Repeater, this whole block is skipped. The timers,
                    // the archived view and the container click listeners are then never set, not
                    // even once.
                    val status = item.toOtherReplyWhatsUpStatus(charged)
                    binding.timeInUnOpen.visibility =
                        if (status is WhatsUpStatus.Other.Reply.Enable && !item.alreadyOpened) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    binding.timeInAlreadyOpened.visibility =
                        if (status is WhatsUpStatus.Other.Reply.Enable && item.alreadyOpened) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    binding.archived.visibility = if (status is WhatsUpStatus.Other.Reply.ArchivedEnable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.timeOut.visibility = if (status is WhatsUpStatus.Other.Reply.Expired) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // For ArchivedEnable the container click and long-click listeners are left as
                    // they were, and interaction goes through the archived view instead.
                    if (status == WhatsUpStatus.Other.Reply.ArchivedEnable) {
                        return@repeat
                    }
                    // Only Enable and Expired are handled below. Any other status that gets past
                    // the early return throws, so a new Reply status must be added here or
                    // returned above.
                    when (status) {
                        is WhatsUpStatus.Other.Reply.Enable -> {
                            binding.container.setOnSafeClickListenerWithHaptic {
                                when (item.mediaType) {
                                    MessageEntity.MediaType.Image ->
                                        onClickImage(
                                            item.mediaUrl,
                                            true,
                                            item.messageInfo.id,
                                            item.messageInfo.whatsUpCount
                                        )
                                    MessageEntity.MediaType.Video ->
                                        onClickVideo(
                                            item.mediaUrl,
                                            true,
                                            item.messageInfo.id,
                                            item.messageInfo.whatsUpCount
                                        )
                                }
                            }
                            binding.container.setOnLongClickListener(onLongClickListener)
                            // An opened item shows its media circle-cropped with the time in the
                            // half-size text. An unopened one shows only the sender icon and the
                            // time in the full-size text.
                            if (item.alreadyOpened) {
                                binding.playIcon.visibility = when (item.mediaType) {
                                    MessageEntity.MediaType.Video -> View.VISIBLE
                                    else -> View.GONE
                                }
                                binding.root.context?.let { context ->
                                    Glide.with(context).load(item.mediaUrl).circleCrop()
                                        .into(binding.image)
                                }
                                binding.countTextHalf.text = binding.root.context.getString(
                                    R.string.room_message_whatsup_time,
                                    status.hours,
                                    status.minutes
                                )
                            } else {
                                binding.root.context?.let { context ->
                                    Glide.with(context).load(item.messageInfo.icon)
                                        .into(binding.userIconInner)
                                }
                                binding.countTextFull.text = binding.root.context.getString(
                                    R.string.room_message_whatsup_time,
                                    status.hours,
                                    status.minutes
                                )
                            }
                        }
                        WhatsUpStatus.Other.Reply.Expired -> {
                            // An expired item cannot be opened, but long-press still offers
                            // reactions and reply.
                            binding.container.setOnClickListener(null)
                            binding.container.setOnLongClickListener(onLongClickListener)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
