/*
 * Renders a paged chat message list in a RecyclerView, with one nested holder type for each kind
 * of MessageListItem: own and others' text, media and stamps, What's Up requests and replies,
 * events, cancellations and unsupported types. getItemViewType maps each item class to its layout
 * resource id, and onCreateViewHolder inflates the matching binding from that id; the three
 * time-limited What's Up layouts also get a Repeater stored in the root view's tag.
 * onBindViewHolder checks the item and the holder together and passes each holder the item, its
 * neighbour at position + 1 and the host callbacks the holder needs. Read events pushed through
 * onReadEventReceived go into one StateFlow, and every bound holder collects it; the four
 * own-message holders redraw their read marks from it without a rebind. Long presses open a
 * ReactionPopUpView whose actions depend on the marker interfaces the item implements, and
 * animateAtPos and findPositionById let the host find a message and make its row bounce.
 */
package app.whoo.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.whoo.R
import app.whoo.common.Repeater
import app.whoo.database.entity.MessageEntity
import app.whoo.databinding.LayoutMessageCancelItemBinding
import app.whoo.databinding.LayoutMessageExpiredOtherReplyWhatsupItemBinding
import app.whoo.databinding.LayoutMessageMyEventItemBinding
import app.whoo.databinding.LayoutMessageMyMediaItemBinding
import app.whoo.databinding.LayoutMessageMyReplyWhatsupMediaItemBinding
import app.whoo.databinding.LayoutMessageMyStampItemBinding
import app.whoo.databinding.LayoutMessageMyTextItemBinding
import app.whoo.databinding.LayoutMessageOtherMediaItemBinding
import app.whoo.databinding.LayoutMessageOtherReplyWhatsupMediaItemBinding
import app.whoo.databinding.LayoutMessageOtherRequestWhatsupItemBinding
import app.whoo.databinding.LayoutMessageOtherStampItemBinding
import app.whoo.databinding.LayoutMessageOtherTextItemBinding
import app.whoo.databinding.LayoutMessageOthersEventItemBinding
import app.whoo.databinding.LayoutMessageScreenshotEventItemBinding
import app.whoo.databinding.LayoutMessageUnsupportedMessageTypeItemBinding
import app.whoo.model.MessageListItem
import app.whoo.model.MessageRead
import app.whoo.repository.MessageReactionRepository
import app.whoo.ui.message.reply.ReplyMessages
import app.whoo.ui.message.reply.ReplyMessages.bind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Job
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.whoo.covertToRelativeDateTime
import app.whoo.databinding.LayoutMessageDateBinding
import app.whoo.databinding.LayoutReadBoundaryBinding
import app.whoo.databinding.LayoutReadMarkBinding
import app.whoo.extensions.convertPxToDp
import app.whoo.extensions.setOnSafeClickListenerWithHaptic
import app.whoo.ui.message.reaction.ReactionPopUpView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import com.bumptech.glide.Glide
import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import app.whoo.DateTimeHelper
import app.whoo.extensions.fromDpToPx
import android.text.format.DateUtils
import app.whoo.model.WhatsUpStatus
import app.whoo.model.toMyWhatsUpStatus
import android.view.HapticFeedbackConstants
import timber.log.Timber
import android.text.Spanned
import android.text.style.URLSpan
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import app.whoo.databinding.LayoutLinkPreviewMyItemBinding
import app.whoo.extensions.setTextWithLink
import app.whoo.extensions.themeResolveAttribute
import app.whoo.extensions.toEmojiTextType
import java.time.LocalDateTime
import app.whoo.model.toOtherReplyWhatsUpStatus
import kotlin.NoWhenBranchMatchedException
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.whoo.model.MessageListItem.MessageInfo
import app.whoo.model.MessageListItem.OtherRequestWhatsUp
import app.whoo.model.MessageListItem.OtherStamp
import app.whoo.model.MessageListItem.ReplyableItem
import app.whoo.model.toOtherRequestWhatsUpStatus
import app.whoo.repository.MessageReactionRepository.FavoriteReactionState
import app.whoo.ui.message.reply.ReplyMessages.Replyable
import android.annotation.SuppressLint
import android.text.Spannable
import app.whoo.databinding.LayoutLinkPreviewItemBinding

/**
 * Every constructor lambda is a host callback that the adapter only routes into holder binds; the
 * adapter never reads what they do. charged goes only to the two What's Up reply holders, where it
 * helps pick between the archived view and the timeout label. coroutineScope runs the read-event
 * collectors and backs every Repeater created in attachRepeater.
 */
class MessageListAdapter(
    private val coroutineScope: LifecycleCoroutineScope,
    private val charged: Boolean,
    private val onClickImage: (path: String, isMy: Boolean, messageId: Long, position: Int) -> Unit,
    private val onClickVideo: (path: String, isMy: Boolean, messageID: Long, position: Int) -> Unit,
    private val onClickWhatsUpReaction: (path: String, messageId: Long) -> Unit,
    private val onClickUrl: (url: String) -> Unit,
    private val onUndoSend: (item: MessageListItem) -> Unit,
    private val onLongClickDownload: (path: String, isMy: Boolean) -> Unit,
    private val onDoubleClickStamp: (item: MessageListItem) -> Unit,
    private val onClickStamp: (messageId: Long, fileName: String) -> Unit,
    private val onClickCancelUpload: (uuid: String) -> Unit,
    private val onClickRetryUpload: (uuid: String) -> Unit,
    private val onClickReadMarks: (messageId: List<Long>) -> Unit,
    private val onShowReactionPopup: () -> MessageReactionRepository.FavoriteReactionState,
    private val onClickReaction: (messageId: Long, traceId: Long, reactionCode: String) -> Unit,
    private val onClickAddReaction: (messageId: Long) -> Unit,
    private val onClickCancelReaction: (messageId: Long, reaction: MessageEntity.Reaction) -> Unit,
    private val onClickUpdate: () -> Unit,
    private val onReply: (replyableItem: MessageListItem.ReplyableItem) -> Unit,
    private val onClickReplyItem: (replyData: ReplyMessages.Replyable) -> Unit,
    private val onDoubleTapWhatsUp: (item: MessageListItem, position: Int) -> Unit,
) :
    PagingDataAdapter<MessageListItem, MessageListAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<MessageListItem>() {
        // Rows are matched by messageInfo.uid, so a message keeps its row while its upload
        // progress, reactions or read state change. The media holders pass this same uid back to
        // the host to cancel or retry an upload.
        override fun areItemsTheSame(
            oldItem: MessageListItem,
            newItem: MessageListItem
        ): Boolean {
            return oldItem.messageInfo.uid == newItem.messageInfo.uid
        }

        override fun areContentsTheSame(
            oldItem: MessageListItem,
            newItem: MessageListItem
        ): Boolean {
            // Any difference found by equals makes the matched row rebind, which runs the holder's
            // bind again and starts a new read-event collector for it.
            return oldItem == newItem
        }
    }) {

    // Binds one row: it dispatches to the holder's typed bind, then starts a fresh read-event
    // collector, then plays the bounce animation if animatePosition asked for it. The order
    // matters, because the collector's first value is applied on top of the read marks the bind
    // has just set.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)

        // The neighbour is the item one index higher, passed on as previousItem for the read
        // boundary. With 10 items, position 3 gets the item at 4, while position 9 has no index 10
        // and gets null, so its boundary stays hidden.
        val previousItem = if (position + 1 in 0 until itemCount) getItem(position + 1) else null


        // Item and holder are checked together. A null placeholder item, or an item whose class
        // has no branch, matches nothing and leaves the holder's views as they were; the dummy
        // holder made for such items has no bind at all.
        if (currentItem is MessageListItem.Cancel && holder is ViewHolder.CancelViewHolder) {
            holder.bind(currentItem, previousItem)
        } else if (currentItem is MessageListItem.MyText && holder is ViewHolder.MyTextViewHolder) {
            // Own text rows get undo, link, read-mark, reply-preview and swipe-to-reply callbacks,
            // and no reaction callbacks, because own messages only show the undo/reply/copy popup.
            holder.bind(
                currentItem, previousItem,
                onUndoSend,
                onClickUrl,
                onClickReadMarks,
           onClickReplyItem,
                onReply
            )
        } else if (currentItem is MessageListItem.MyMedia && holder is ViewHolder.MyMediaViewHolder) {
            // Own media also gets the upload cancel and retry callbacks, which receive the message
            // uid, and the long-press download callback, which this holder's bind takes but never
            // wires to a view.
            holder.bind(
                currentItem,
                previousItem,
                onClickImage,
                onClickVideo,
                onUndoSend,
                onLongClickDownload,
                onClickCancelUpload,
                onClickRetryUpload,
                onClickReadMarks,
                onReply
            )
        } else if (currentItem is MessageListItem.MyReplyWhatsUpMediaContent && holder is ViewHolder.MyReplyWhatsUpMediaContentViewHolder) {
            holder.bind(
                currentItem,
                previousItem,
                onClickImage,
                onClickVideo,
                onUndoSend,
                onClickCancelUpload,
                onClickRetryUpload,
                onClickReadMarks,
                onReply
            )
        } else if (currentItem is MessageListItem.MyStamp && holder is ViewHolder.MyStampViewHolder) {
            holder.bind(
                currentItem,
                previousItem,
                onClickStamp,
                onUndoSend,
                onDoubleClickStamp,
                onClickReadMarks,
                onReply,
             onClickReplyItem
            )
        } else if (currentItem is MessageListItem.OtherText && holder is ViewHolder.OtherTextViewHolder) {
            // Others' text gets the full reaction set: the favourite-reaction lookup for the
            // popup, send, add and cancel, plus the link callback used by its tap detector.
            holder.bind(
                currentItem,
                previousItem,
                onClickUrl,
                onShowReactionPopup,
                onClickReaction,
                onClickAddReaction,
                onClickCancelReaction,
                onReply,
            onClickReplyItem
            )
        } else if (currentItem is MessageListItem.OtherMedia && holder is ViewHolder.OtherMediaViewHolder) {
            holder.bind(
                currentItem,
                previousItem,
                onClickImage,
                onClickVideo,
                onLongClickDownload,
                onShowReactionPopup,
                onClickReaction,
                onClickAddReaction,
                onClickCancelReaction,
                onReply
            )
        } else if (currentItem is MessageListItem.OtherRequestWhatsUp && holder is ViewHolder.OtherRequestWhatsUpViewHolder) {
            // The What's Up request holder gets onClickWhatsUpReaction, which its per-minute block
            // wires to the image and reaction button only while the request is still enabled.
            holder.bind(
                currentItem,
                previousItem,
                onClickWhatsUpReaction,
                onShowReactionPopup,
                onClickReaction,
                onClickAddReaction,
                onClickCancelReaction,
                onReply
            )
        } else if (currentItem is MessageListItem.OtherReplyWhatsUpMediaContent && holder is ViewHolder.OtherReplyWhatsUpMediaContentViewHolder) {
            // charged is passed first because this holder's per-minute block turns it, through
            // toOtherReplyWhatsUpStatus, into the enabled, archived or expired state it shows.
            holder.bind(
                charged,
                currentItem,
                previousItem,
                onClickImage,
                onClickVideo,
                onShowReactionPopup,
                onClickReaction,
                onClickAddReaction,
                onClickCancelReaction,
                onReply,
                onDoubleTapWhatsUp
            )
        } else if (currentItem is MessageListItem.ExpiredOtherReplyWhatsUp && holder is ViewHolder.ExpiredOtherReplyWhatsUpViewHolder) {
            // charged here decides directly whether the archived view or the timeout label is
            // visible.
            holder.bind(
                charged,
                currentItem,
                previousItem,
                onShowReactionPopup,
                onClickReaction,
                onClickAddReaction,
                onClickCancelReaction,
                onReply,
                onDoubleTapWhatsUp
            )
        } else if (currentItem is MessageListItem.OtherStamp && holder is ViewHolder.OtherStampViewHolder) {
            holder.bind(
                currentItem,
                previousItem,
                onClickStamp,
                onUndoSend,
                onDoubleClickStamp,
                onShowReactionPopup,
                onClickReaction,
                onClickAddReaction,
                onClickCancelReaction,
                onReply,
           onClickReplyItem
            )
        } else if (currentItem is MessageListItem.MyEvent && holder is ViewHolder.MyEventViewHolder) {
            holder.bind(currentItem, previousItem)
        } else if (currentItem is MessageListItem.OthersEvent && holder is ViewHolder.OthersEventViewHolder) {
            holder.bind(currentItem, previousItem)
        } else if (currentItem is MessageListItem.ScreenshotEvent && holder is ViewHolder.ScreenshotEventViewHolder) {
            holder.bind(currentItem, previousItem)
        } else if (currentItem is MessageListItem.UnSupportedMessageType && holder is ViewHolder.UnSupportedMessageTypeViewHolder) {
            // Unsupported items only offer the update action through onClickUpdate.
            holder.bind(currentItem, previousItem, onClickUpdate)
        }
        // forward the latest read events to the bound holder
        holder.readJob?.cancel()
        // latestReads is a StateFlow, so a new collector gets the current list at once. An
        // own-message holder therefore reapplies the last read events right after its bind has set
        // read marks from messageInfo, and the first, empty list is ignored by every listener.
        holder.readJob = coroutineScope.launch {
            // Each bind starts a collector in the lifecycle scope and cancels the one from this
            // holder's previous bind. Holders that don't implement ReadEventListener ignore the values.
            latestReads.collectLatest { reads ->
                (holder as? ReadEventListener)?.onReadEventReceived(reads)
            }
        }


        // animatePosition is set by animateAtPos, which also asks for this rebind. The bounce runs
        // on the holder's root view.
        if (position == animatePosition) {
            val anim = AnimationUtils.loadAnimation(holder.view.context, R.anim.bounce)
            holder.view.startAnimation(anim)
            // Resetting straight away makes the bounce play once; a later rebind of the same
            // position, such as a scroll back, doesn't repeat it.
            animatePosition = -1
        }
    }



    // Implemented by the four own-message holders (text, stamp, media and reply media), which use
    // the reads to recompute who has read their message. The adapter calls it through a safe cast,
    // so other holders never receive it.
    interface ReadEventListener {
        /**
         * Receives the whole current list of read events, not a change, so implementations rebuild
         * readUserIds from it every time.
         */
        fun onReadEventReceived(latestReads: List<MessageRead>)
    }


    // Base for every holder in this adapter. The private constructor lets only the classes nested
    // here extend it. The shared helpers for the read boundary, the date header, read marks and
    // long-press popups live here, so each subclass bind calls the ones its layout has.
    abstract class ViewHolder private constructor(val view: View) : RecyclerView.ViewHolder(view) {


        /**
         * Set at the start of most binds. The read-event listeners use it to know which message
         * they show and when it was created; before any bind it is null and they return early.
         */
        var messageInfo: MessageListItem.MessageInfo? = null

        // Collector of read events started by the latest bind of this holder.
        var readJob: Job? = null


        /**
         * Shows the unread divider above a message only when the message isn't flagged
         * isSentAfterEntry, the neighbour passed as previousItem is read, and this message is
         * unread.
         */
        protected fun setReadBoundaryView(
            binding: LayoutReadBoundaryBinding,
            previousItem: MessageListItem?,
            item: MessageListItem
        ) {
            // The Elvis applies only to the neighbour's isRead, so a missing neighbour counts as
            // unread and hides the divider. Example: neighbour read, this message unread,
            // isSentAfterEntry false gives true, so the divider shows; if this message is read, it
            // is hidden.
            val showBoundary =
                (!item.messageInfo.isSentAfterEntry) && previousItem?.messageInfo?.isRead
                    ?: false && !item.messageInfo.isRead
            binding.root.visibility =
                when (showBoundary) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            // read boundary dividerの表示調整
            if (showBoundary) {
                // The lines get a hairline height: the converted 0.5 is truncated by toInt and
                // raised to at least 1, so a converted value of 0.25 becomes 0 and then 1. Both
                // lines are set every time the divider shows.
                val dividerHeight =
                    maxOf(binding.root.context.convertPxToDp(0.5f).toInt(), 1)
                // layoutParams is reassigned after the change so the view requests a new layout
                // with the new height.
                binding.forwardDivider.layoutParams = binding.forwardDivider.layoutParams.also {
                    it.height = dividerHeight
                }
                binding.backwardDivider.layoutParams = binding.backwardDivider.layoutParams.also {
                    it.height = dividerHeight
                }
            }
        }

        /**
         * Fills the date header shared by most message layouts: the posted time formatted relative
         * to now, hidden when the item is flagged shouldHideDate.
         */
        fun setCommonView(
            messageDateBinding: LayoutMessageDateBinding,
            item: MessageListItem
        ) {
            messageDateBinding.date.text = item.messageInfo.postedAt.covertToRelativeDateTime(
                messageDateBinding.date.context
            )
            messageDateBinding.root.visibility =
                when (item.messageInfo.shouldHideDate) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
        }

        /**
         * Wires the read mark at bind time; later redraws driven by read events go through
         * updateReadMarkView alone and keep this click listener.
         */
        fun setReadMark(
            readMarkBinding: LayoutReadMarkBinding,
            info: MessageListItem.MessageInfo,
            onClickReadMarks: (readUsers: List<Long>) -> Unit
        ) {
            // Only group chats open the list of readers on tap: those the mark shows now, read
            // events included.
            if (info.isGroupChat) {
                readMarkBinding.root.setOnSafeClickListenerWithHaptic {
                    // The tag cast is unchecked because the tag holds whatever updateReadMarkView
                    // last stored, which is always a List<Long> of reader ids.
                    @Suppress("UNCHECKED_CAST")
                    onClickReadMarks(readMarkBinding.root.tag as? List<Long> ?: info.readUserIds)
                }
            }
            // Visibility, count and opacity are set by the same routine that read events use, so
            // both paths draw the mark the same way.
            updateReadMarkView(readMarkBinding, info)
        }

        /**
         * Draws one read mark from a MessageInfo. Example: three reader ids in a group chat with
         * readLatest false show a visible mark with count 3 at 0.4 opacity; no readers hide the
         * whole mark.
         */
        fun updateReadMarkView(
            readMarkBinding: LayoutReadMarkBinding,
            info: MessageListItem.MessageInfo
        ) {
            readMarkBinding.count.text = info.readUserIds.size.toString()
            // The reader list is stored on the view so the click listener set in setReadMark
            // reports the latest readers, including ones that arrived through read events after
            // the bind.
            readMarkBinding.root.tag = info.readUserIds
            readMarkBinding.root.visibility =
                when (info.readUserIds.isNotEmpty()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            // The number is shown only in group chats; in other chats the mark shows without a
            // count.
            readMarkBinding.count.visibility = when (info.isGroupChat) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            // Full opacity only when the message is marked readLatest; otherwise the mark is drawn
            // faded.
            readMarkBinding.root.alpha = when (info.readLatest) {
                true -> 1.0f
                else -> 0.4f
            }
        }

        //reactions
        private fun MessageListItem.createReactionPopup(
            anchor: View,
            onUndoSend: ((MessageListItem) -> Unit)?,
            onShowReactionPopup: (() -> MessageReactionRepository.FavoriteReactionState?)?,
            onClickReaction: ((messageId: Long, reactionId: Long, reactionImageMessage: String) -> Unit)?,
            onClickAddReaction: ((messageId: Long) -> Unit)?,
            onClickCancelReaction: ((messageId: Long, reaction: MessageEntity.Reaction) -> Unit)?,
            onReply: ((MessageListItem.ReplyableItem) -> Unit)?
        ): ReactionPopUpView {
            // Builds the long-press popup for one item. Which actions it offers depends on the
            // item's interfaces: reactions for Reactable, copy for TextCopyable, reply for
            // ReplyableItem and undo for FromMe. Callers pass null for callbacks they don't offer,
            // and every call on them is null-safe.
            return ReactionPopUpView(
                args = (this as? MessageListItem.Reactable)?.let {
                    // The popup's reaction arguments come from the host only for Reactable items
                    // and only when a lookup callback was passed; own-message popups pass null, so
                    // they get no reaction arguments.
                    onShowReactionPopup?.invoke()
                },
                anchor = anchor,
                onClickReaction = { reaction ->
                    // the same stamp as my current reaction cancels it
                    (this as? MessageListItem.Reactable)?.let {
                        val myReaction = it.myReaction
                        // Picking the stamp that is already my reaction cancels it instead of
                        // sending it again. Example: my reaction has stampId 5 and the user picks
                        // stampId 5, so onClickCancelReaction runs; picking stampId 6 sends a new
                        // reaction.
                        if (myReaction != null && myReaction.stampId == reaction.stampId) {
                            onClickCancelReaction?.invoke(
                                this.messageInfo.id,
                                it.myReaction!!
                            )
                        } else {
                            // The picked stamp's image URL is sent along with its id to the host.
                            onClickReaction?.invoke(
                                this.messageInfo.id,
                                reaction.stampId,
                                reaction.imageUrl
                            )
                        }
                    }
                },
                onClickAdd = {
                    onClickAddReaction?.invoke(this.messageInfo.id)
                },
                onCopy = if (this is MessageListItem.TextCopyable) {
                    {
                        // The copy action exists only for TextCopyable items; for the rest the
                        // popup gets null for onCopy.
                        val clipboard = anchor.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The item's text is placed on the system clipboard as plain text under a
                        // fixed label.
                        val clip = ClipData.newPlainText("label", this.text)
                        clipboard.setPrimaryClip(clip)
                    }
                } else {
                    null
                },
                onReply = {
                    if (this is MessageListItem.ReplyableItem) {
                        // Reply runs only when the item implements ReplyableItem; for other items
                        // the action does nothing.
                        onReply?.invoke(this)
                    }
                },
                onUndoSend = if (this is MessageListItem.FromMe) {
                    {
                        // Undo is offered only for FromMe items, and it also needs a non-null
                        // onUndoSend, which the others' long-press listener never passes.
                        onUndoSend?.invoke(this)
                    }
                } else {
                    null
                }
            )
        }

        /**
         * Long-press listener for others' messages: it opens the popup with the reaction callbacks
         * and reply, and without undo.
         */
        fun MessageListItem.createLongPressListenerOfOther(
            anchor: View,
            onShowReactionPopup: () -> MessageReactionRepository.FavoriteReactionState?,
            onClickReaction: (messageId: Long, reactionId: Long, reactionImageMessage: String) -> Unit,
            onClickAddReaction: (messageId: Long) -> Unit,
            onClickCancelReaction: (messageId: Long, reaction: MessageEntity.Reaction) -> Unit,
            onReply: (MessageListItem.ReplyableItem) -> Unit
        ): View.OnLongClickListener {
            // The anchor is fixed when the listener is built, so the popup anchors there even when
            // the listener is called on another view, as the gesture detectors do.
            return View.OnLongClickListener {
                createReactionPopup(
                    anchor,
                    null,
                    onShowReactionPopup,
                    onClickReaction,
                    onClickAddReaction,
                    onClickCancelReaction,
                    onReply
                ).show()
                // Stops the parent from intercepting the rest of this touch sequence, so scrolling
                // or swiping doesn't take over the gesture while the popup opens.
                it.parent.requestDisallowInterceptTouchEvent(true)
                // Returning true consumes the long click, so no click follows it on release.
                true
            }
        }
    
        // ---


        data class MyEventViewHolder(val binding: LayoutMessageMyEventItemBinding) :
            ViewHolder(binding.root) {

            /**
             * Own event rows have no date header; the text comes from the event type, with my
             * display name and the message's display name.
             */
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

        /**
         * Shows a cancelled message with the read boundary, the date and a text naming the sender
         * from messageInfo.displayName.
         */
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

        /**
         * Row for someone's What's Up reply that has expired. Double tap on the archived view asks
         * the host to open it, and long press opens the reaction popup.
         */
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
                // The sender's icon is loaded from messageInfo.icon.
                Glide.with(itemView.context)
                    .load(item.messageInfo.icon)
                    .into(binding.userIcon)
                binding.swipeLayout.setOnAction {
                    onReply(item)
                }
                // A bare SimpleOnGestureListener keeps its default onDown, so only the double-tap
                // listener below adds behaviour.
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
                                // The index sent is one below whatsUpCount, floored at zero.
                                // Example: a count of 3 sends 2, and a count of 0 sends 0 instead
                                // of -1.
                                onDoubleTapWhatsUp(
                                    item,
                                    maxOf(0, item.messageInfo.whatsUpCount - 1)
                                )
                                // Returning false reports the tap as not consumed, even though the
                                // host callback has already run.
                                return false
                            }

                            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                                return false
                            }
                        }
                    )
                }
                // The archived view's touch handling is just the detector's result; when that is
                // false the view's own touch handling still runs.
                binding.archived.setOnTouchListener { _, event ->
                    detector.onTouchEvent(event)
                }
                // The archived view shows only for charged users who haven't watched this archived
                // What's Up yet; the timeout label below is its exact opposite.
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
                // The long-press listener is set on the container only; the popup anchors to the
                // container too.
                binding.container.setOnLongClickListener(
                    item.createLongPressListenerOfOther(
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
         * Long-press listener for own messages: the popup gets undo and reply, plus copy for text
         * items, and no reaction arguments because the lookup callback is null.
         */
        fun MessageListItem.createLongPressListenerOfMyMessage(
            anchor: View,
            onUndoSend: (MessageListItem) -> Unit,
            onReply: (MessageListItem.ReplyableItem) -> Unit,
            onDialogStateChanged: ((Boolean) -> Unit)? = null,
        ): View.OnLongClickListener {
            return View.OnLongClickListener {
                createReactionPopup(
                    anchor,
                    onUndoSend,
                    null,
                    null,
                    null,
                    null,
                    onReply
                )
                    .show()
                // Same touch hand-off as the others' listener, so a scroll doesn't take over once
                // the popup opens.
                it.parent.requestDisallowInterceptTouchEvent(true)
                // The optional callback is told the popup opened; no caller in this adapter passes
                // one.
                onDialogStateChanged?.invoke(true)
                true
            }
        }

    
        // ---



        /**
         * 自分のメディアメッセージ
         */
        data class MyMediaViewHolder(val binding: LayoutMessageMyMediaItemBinding) : ViewHolder(binding.root),
            ReadEventListener {

            /**
             * 既読イベントを受けてReadMarkを更新する
             */
            override fun onReadEventReceived(latestReads: List<MessageRead>) {
                // An empty list, including the StateFlow's first value, leaves the read mark set
                // by bind in place.
                if (latestReads.isEmpty()) return
                // Events that come before any bind are dropped, because there is no message to
                // match them against.
                val currentMessageInfo = this.messageInfo ?: return

                // このメッセージの作成時刻より後に開いたユーザーだけを既読とする
                val createdAt = DateTimeHelper.formatRawDate(currentMessageInfo.createdAt)
                // Only opens after the message was created count. Example: a message created at
                // 10:00 with events opened at 09:59 by user 1 and 10:05 by user 2 gives
                // readUserIds [2].
                val latestReadUserIds = latestReads
                    .filter { it.openedAt.isAfter(createdAt) }
                    .map { it.userId }
                // Each event names the last message that reader has read; if any of them is this
                // message, it is marked readLatest and drawn at full opacity.
                val latestReadSentByMeIds = latestReads.map { it.latestReadMessageId }
                // A copy is drawn and never stored, so messageInfo keeps its bound values and the
                // next event list is worked out from them again.
                val newInfo = currentMessageInfo.copy(
                    readUserIds = latestReadUserIds,
                    readLatest = latestReadSentByMeIds.contains(this.messageInfo?.id)
                )

                // bind readMarkBinding only
                updateReadMarkView(binding.readMark, newInfo)
            }

            /**
             * Binds an own photo or video: upload state, size, read mark, tap to open, long press
             * for undo or reply, and swipe to reply.
             */
            fun bind(
                item: MessageListItem.MyMedia,
                previousItem: MessageListItem?,
                onClickImage: (url: String, isMask: Boolean, messageId: Long, whatsUpCount: Int) -> Unit,
                onClickVideo: (url: String, isMask: Boolean, messageId: Long, whatsUpCount: Int) -> Unit,
                onUndoSend: (item: MessageListItem) -> Unit,
                onLongClickDownload: (url: String, isImage: Boolean) -> Unit,
                onClickCancelUpload: (String) -> Unit,
                onClickRetryUpload: (String) -> Unit,
                onClickReadMarks: (List<Long>) -> Unit,
                onReply: (item: MessageListItem.ReplyableItem) -> Unit
            ) {
                this.messageInfo = item.messageInfo

                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)
                setReadMark(binding.readMark, item.messageInfo, onClickReadMarks)

                // Glide loads the media into the preview; a rebind starts a new load into the same
                // ImageView.
                binding.root.context?.let {
                    Glide.with(it).load(item.mediaUrl).into(binding.image)
                }

                // The play icon marks only videos whose upload has finished, so a video still
                // uploading or failed shows no play control.
                binding.playIcon.visibility =
                    if (item.mediaType == MessageEntity.MediaType.Video && item.uploadingState is MessageListItem.UploadingState.Uploaded) View.VISIBLE else View.GONE

                // Videos get a 150 dp square and other media 200 dp, converted to pixels for this
                // context; the spacer takes the same width so the row lines up with the media.
                val mediaSizeDp = if (item.mediaType == MessageEntity.MediaType.Video) 150 else 200
                binding.container.context.let {
                    val mediaSizePx = mediaSizeDp.fromDpToPx(it)

                    binding.image.layoutParams.width = mediaSizePx
                    binding.image.layoutParams.height = mediaSizePx

                    binding.space.layoutParams.width = mediaSizePx
                }


                binding.swipeLayout.setOnAction {
                    onReply(item)
                }

                // Upload state drives opacity and overlays: a finished upload is fully opaque with
                // no panel, while uploading and failed media are dimmed to half with the progress
                // or the error panel.
                when (item.uploadingState) {
                    MessageListItem.UploadingState.Uploaded -> {
                        binding.image.alpha = 1f
                        binding.uploadingPanel.visibility = View.GONE
                        binding.errorPanel.visibility = View.GONE
                    }
                    is MessageListItem.UploadingState.Uploading -> {
                        binding.image.alpha = 0.5f
                        binding.uploadingPanel.visibility = View.VISIBLE
                        binding.errorPanel.visibility = View.GONE
                        // ofInt with one value animates from the bar's current progress to the new
                        // one over 500 ms, so successive progress updates move the bar smoothly
                        // rather than jumping.
                        ObjectAnimator.ofInt(
                            binding.progress,
                            "progress",
                            item.uploadingState.progress
                        )
                            .apply {
                                duration = 500
                                interpolator = DecelerateInterpolator()
                            }
                            .start()
                    }
                    MessageListItem.UploadingState.Error -> {
                        binding.image.alpha = 0.5f
                        binding.uploadingPanel.visibility = View.GONE
                        binding.errorPanel.visibility = View.VISIBLE
                    }
                }

                // Tapping the progress panel cancels the upload, and tapping the error panel
                // retries it; both send the message uid to the host.
                binding.uploadingPanel.setOnSafeClickListenerWithHaptic {
                    onClickCancelUpload(item.messageInfo.uid)
                }
                binding.errorPanel.setOnSafeClickListenerWithHaptic {
                    onClickRetryUpload(item.messageInfo.uid)
                }

                binding.container.setOnLongClickListener(
                    item.createLongPressListenerOfMyMessage(
                        binding.container,
                        onUndoSend,
                        onReply
                    )
                )

                binding.swipeLayout.setOnAction {
                    onReply(item)
                }

                // A tap on the media opens the image or video viewer with the URL, false as the
                // second flag, the message id and whatsUpCount.
                binding.container.setOnSafeClickListenerWithHaptic {
                    when (item.mediaType) {
                        MessageEntity.MediaType.Image -> {
                            onClickImage(
                                item.mediaUrl,
                                false,
                                item.messageInfo.id,
                                item.messageInfo.whatsUpCount
                            )
                        }
                        MessageEntity.MediaType.Video -> {
                            onClickVideo(
                                item.mediaUrl,
                                false,
                                item.messageInfo.id,
                                item.messageInfo.whatsUpCount
                            )
                        }
                    }
                }
                // Reactions are drawn last from the item's reaction list.
                binding.reactionLayout.bind(item.reactions)
            }
        }
    
        // ---


        data class MyReplyWhatsUpMediaContentViewHolder(
            val binding: LayoutMessageMyReplyWhatsupMediaItemBinding,
        ) : ViewHolder(binding.root), ReadEventListener {
            /**
             * Same createdAt filter as the other own-message holders. The result only redraws the
             * read mark and is never stored in messageInfo.
             */
            override fun onReadEventReceived(latestReads: List<MessageRead>) {
                if (latestReads.isNullOrEmpty()) return
                val info = messageInfo ?: return
                val updatedInfo = info.copy(
                    readUserIds = latestReads.filter { readEvent ->
                        readEvent.openedAt.isAfter(DateTimeHelper.formatRawDate(info.createdAt))
                    }.map { it.userId },
                    isRead = latestReads.map { readEvent ->
                        readEvent.latestReadMessageId
                    }.contains(messageInfo?.id)
                )
                updateReadMarkView(binding.readMark, updatedInfo)
            }

            /**
             * Binds my What's Up reply with media: a circular preview, upload state, and a
             * remaining-time label refreshed by the Repeater once the upload is done.
             */
            fun bind(
                item: MessageListItem.MyReplyWhatsUpMediaContent,
                previousItem: MessageListItem?,
                onClickImage: (url: String, isProfile: Boolean, messageId: Long, whatsUpCount: Int) -> Unit,
                onClickVideo: (url: String, isProfile: Boolean, messageId: Long, whatsUpCount: Int) -> Unit,
                onUndoSend: (messageItem: MessageListItem) -> Unit,
                onClickCancelUpload: (String) -> Unit,
                onClickRetryUpload: (String) -> Unit,
                onClickReadMarks: (List<Long>) -> Unit,
                onReply: (MessageListItem.ReplyableItem) -> Unit
            ) {
                messageInfo = item.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)
                setReadMark(binding.readMark, item.messageInfo, onClickReadMarks)
                // circleCrop draws the media as a circle.
                binding.root.context?.let { context ->
                    Glide.with(context)
                        .load(item.mediaUrl)
                        .circleCrop()
                        .into(binding.image)
                }
                binding.playIcon.visibility =
                    if (item.mediaType == MessageEntity.MediaType.Video && item.uploadingState is MessageListItem.UploadingState.Uploaded) View.VISIBLE else View.GONE
                binding.reactionLayout.bind(item.reactions)
                // While uploading or failed, both time labels are hidden. After upload they are
                // left to the per-minute block below, which shows one of them.
                when (item.uploadingState) {
                    is MessageListItem.UploadingState.Uploaded -> {
                        binding.image.alpha = 1.0f
                        binding.uploadingPanel.visibility = View.GONE
                        binding.errorPanel.visibility = View.GONE
                    }
                    is MessageListItem.UploadingState.Uploading -> {
                        binding.image.alpha = 0.5f
                        binding.timeIn.visibility = View.GONE
                        binding.timeOut.visibility = View.GONE

                        binding.uploadingPanel.visibility = View.VISIBLE
                        binding.errorPanel.visibility = View.GONE
                        ObjectAnimator
                            .ofInt(
                                binding.progress,
                                "progress",
                                item.uploadingState.progress
                            )
                            .apply {
                                duration = 500
                                interpolator = DecelerateInterpolator()
                            }.start()
                    }
                    MessageListItem.UploadingState.Error -> {
                        binding.image.alpha = 0.5f
                        binding.timeIn.visibility = View.GONE
                        binding.timeOut.visibility = View.GONE

                        binding.uploadingPanel.visibility = View.GONE
                        binding.errorPanel.visibility = View.VISIBLE
                    }
                }
                // Cancel and retry send the uid, as in the plain media holder.
                binding.uploadingPanel.setOnSafeClickListenerWithHaptic { onClickCancelUpload(item.messageInfo.uid) }
                binding.errorPanel.setOnSafeClickListenerWithHaptic { onClickRetryUpload(item.messageInfo.uid) }
                // One listener is shared by the container, the play icon and the time label, so a
                // long press on any of them opens the same undo/reply popup anchored to the
                // container.
                val listener = item.createLongPressListenerOfMyMessage(
                    binding.container,
                    onUndoSend, onReply
                )
                binding.container.setOnLongClickListener(listener)
                binding.playIcon.setOnLongClickListener(listener)
                binding.timeIn.setOnLongClickListener(listener)
                // Only the remaining-time label opens the viewer on tap; the flag is false, as for
                // own media.
                binding.timeIn.setOnSafeClickListenerWithHaptic {
                    when(item.mediaType) {
                        MessageEntity.MediaType.Image -> onClickImage(
                            item.mediaUrl,
                            false,
                            item.messageInfo.id,
                            item.messageInfo.whatsUpCount
                        )
                        MessageEntity.MediaType.Video -> onClickVideo(
                            item.mediaUrl,
                            false,
                            item.messageInfo.id,
                            item.messageInfo.whatsUpCount
                        )
                    }
                }

                // Refresh the remaining What's Up time every minute
                if (item.uploadingState is MessageListItem.UploadingState.Uploaded) {
                    (binding.root.tag as? Repeater)?.repeat(DateUtils.MINUTE_IN_MILLIS) {
                        // The status is worked out again on each tick, so a reply that expires
                        // while on screen switches from the remaining time to the timeout label.
                        when (val status = item.toMyWhatsUpStatus()) {
                            is WhatsUpStatus.Me.Enable -> {
                                binding.timeIn.visibility = View.VISIBLE
                                binding.timeOut.visibility = View.GONE
                                binding.countText.text = binding.root.context.getString(
                                    R.string.room_message_whatsup_time, status.hours, status.minutes
                                )
                            }
                            is WhatsUpStatus.Me.Expired -> {
                                binding.timeIn.visibility = View.GONE
                                binding.timeOut.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                binding.swipeLayout.setOnAction {
                    onReply(item)
                }
            }
        }

    
        // ---



        data class MyStampViewHolder(
            val binding: LayoutMessageMyStampItemBinding
        ) : ViewHolder(binding.root), ReadEventListener {

            /**
             * Filters by createdAt.isBefore(openedAt), the same test as
             * openedAt.isAfter(createdAt) in the other holders: an open at exactly the creation
             * time is not counted.
             */
            override fun onReadEventReceived(latestReads: List<MessageRead>) {
                if (latestReads.isEmpty()) return
                if (messageInfo == null) return
                val openMessageId = messageInfo!!.copy(
                    readUserIds = latestReads.filter {
                        DateTimeHelper.formatRawDate(messageInfo!!.createdAt)
                            .isBefore(it.openedAt)
                    }
                        .map { it.userId },
                    isRead = latestReads.map { it.latestReadMessageId }
                        .contains(messageInfo?.id)
                )


                updateReadMarkView(binding.readMark, openMessageId)
            }

            /**
             * Binds my stamp message: stamp image, optional reply preview, tap, double tap and
             * long press on the stamp, and swipe to reply.
             */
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

                messageInfo = item.messageInfo

                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)
                setReadMark(binding.readMark, item.messageInfo, onClickReadMarks)

                // A stamp image that fails to load is replaced by the broken-file drawable.
                Glide.with(itemView.context)
                    .load(item.stampImageUrl)
                    .error(app.whoo.R.drawable.ic_file_broken)
                    .into(binding.stamp)

                // The reply preview appears only when this stamp answers another message, and
                // tapping the preview passes that message to onClickReplyItem.
                if (item.originalReplyMessageInfo == null) {
                    binding.replyContainer.visibility = View.GONE
                } else {
                    binding.replyContainer.visibility = View.VISIBLE
                    binding.layoutReplyInfo.bind(
                        item.originalReplyMessageInfo as ReplyMessages.Replyable,
                        true
                    )
                    binding.layoutReplyInfo.root.setOnSafeClickListenerWithHaptic {
                        onClickReplyItem(item.originalReplyMessageInfo as ReplyMessages.Replyable)
                    }
                }

                val doOnLongClick = item.createLongPressListenerOfMyMessage(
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

                // With a double-tap listener set, GestureDetector confirms a single tap only after
                // the double-tap timeout, so one tap opens the stamp and two taps run only the
                // double-tap action.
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
                        // A double tap on my stamp goes to onDoubleClickStamp with the whole item.
                        onDoubleClickStamp(item)
                        return true
                    }

                    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                        Timber.d("debug/onDoubleTapEvent")

                        return true
                    }


                })

                // The stamp's touch events go only to the detector, and its result decides whether
                // the view's own touch handling also runs.
                binding.stamp.setOnTouchListener { v, event -> detector.onTouchEvent(event) }
                binding.swipeLayout.setOnAction {
                    onReply(item)
                }

                binding.reactionLayout.bind(item.reactions)
            }
        }


    
        // ---



        data class MyTextViewHolder(val binding: LayoutMessageMyTextItemBinding) :
            ViewHolder(binding.root), ReadEventListener {

            /**
             * Kept so read events know whether this message has link previews, because that
             * decides which of the two read marks is live.
             */
            private var bindItem: MessageListItem.MyText? = null
            override fun onReadEventReceived(latestReads: List<MessageRead>) {
                if (latestReads.isEmpty()) return
                messageInfo ?: return
                bindItem ?: return
                // createdAt is parsed once and reused for every event in the filter.
                val time: LocalDateTime = DateTimeHelper.formatRawDate(messageInfo!!.createdAt)
                // Readers are the users who opened the chat after this message was created
                val updateInfo = messageInfo!!.copy(readUserIds = latestReads
                    .filter { it.openedAt.isAfter(time) }
                    .map { it.userId },
                    isRead = latestReads
                    .map { it.latestReadMessageId }
                    .contains(messageInfo?.id)
                )
                // Read events redraw whichever mark bind chose: the one next to the link previews
                // when there are links, the normal one otherwise, with the other kept hidden.
                if (bindItem!!.linkUriInfoList.isNullOrEmpty().not()) {
                    updateReadMarkView(binding.linkReadMark, updateInfo)
                    binding.readMark.root.visibility = View.GONE
                } else {
                    updateReadMarkView(binding.readMark, updateInfo)
                    binding.linkReadMark.root.visibility = View.GONE
                }
            }


            /**
             * Binds my text message: emoji sizing, links with tap detection, link preview cards,
             * optional reply preview, read mark and long-press menu.
             */
            fun bind(
                item: MessageListItem.MyText,
                previousItem: MessageListItem?,
                onUndoSend: (MessageListItem) -> Unit,
                onClickUrl: (String) -> Unit,
                onClickReadMarks: (List<Long>) -> Unit,
                onClickReplyItem: (ReplyMessages.Replyable) -> Unit,
                onReply: (MessageListItem.ReplyableItem) -> Unit,
            ) {
                this.bindItem = item
                messageInfo = item.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)
                // Messages with link previews show the read mark placed beside the previews; the
                // other mark is hidden so only one shows.
                if (item.linkUriInfoList.isNullOrEmpty().not()) {
                    setReadMark(binding.linkReadMark, item.messageInfo, onClickReadMarks)
                    binding.readMark.root.visibility = View.GONE
                } else {
                    setReadMark(binding.readMark, item.messageInfo, onClickReadMarks)
                    binding.linkReadMark.root.visibility = View.GONE
                }
                // The reply preview and its divider appear together only when this message answers
                // another one.
                if (item.originalReplyMessageInfo == null) {
                    binding.layoutReplyInfo.root.visibility = View.GONE
                    binding.dividerReply.visibility = View.GONE
                } else {
                    binding.layoutReplyInfo.root.visibility = View.VISIBLE
                    binding.dividerReply.visibility = View.VISIBLE
                    binding.layoutReplyInfo.bind(
                        item.originalReplyMessageInfo, true
                    )

                    binding.layoutReplyInfo.root.setOnSafeClickListenerWithHaptic {
                        onClickReplyItem(item.originalReplyMessageInfo)
                    }
                }
                binding.swipeLayout.setOnAction { onReply.invoke(item) }
                with(binding) {
                    // The emoji classification depends on whether the message is a reply; its
                    // padding, background, font padding and text size are applied below.
                    val emojiInfo = item.text.toEmojiTextType(
                        context = textContainer.context,
                        isMine = true,
                        isReply = (item.originalReplyMessageInfo != null)
                    )
                    message.setPadding(
                        emojiInfo.paddingHorizontal,
                        emojiInfo.paddingVertical,
                        emojiInfo.paddingHorizontal,
                        emojiInfo.paddingVertical
                    )
                    // The emoji background is applied only for emoji-type text.
                    if (emojiInfo.isEmojiType) {
                        textContainer.setBackgroundResource(emojiInfo.backgroundResource)
                    }
                    message.includeFontPadding = emojiInfo.includeFontPadding
                    message.setTextSize(TypedValue.COMPLEX_UNIT_SP, emojiInfo.textSize)
                    // The link colour comes from the theme's myMessageLinkTextColor; the click
                    // callback is empty because link taps are handled by the gesture detector
                    // below.
                    message.setTextWithLink(item.text, root.context.themeResolveAttribute(R.attr.myMessageLinkTextColor).resourceId) {}
                    val listener = item.createLongPressListenerOfMyMessage(
                        container,
                        onUndoSend,
                        onReply,
                    )
                    // The text bubble and the reply preview share the long-press listener; the
                    // message view itself gets long presses through its detector instead.
                    textContainer.setOnLongClickListener(listener)
                    layoutReplyInfo.root.setOnLongClickListener(listener)
                    swipeLayout.setOnAction {
                        onReply.invoke(item)
                    }
                    // Long presses open the message menu, taps on a link open its URL
                    val guessUrlGesture =
                        GestureDetectorCompat(
                            root.context,
                            object : GestureDetector.SimpleOnGestureListener() {
                                // Returning true from onDown makes the touch listener consume
                                // ACTION_DOWN, so the view keeps getting the rest of the gesture
                                // and long press and single tap can be detected.
                                override fun onDown(e: MotionEvent): Boolean = true

                                override fun onLongPress(e: MotionEvent) {
                                    // The listener is called with the container, so
                                    // requestDisallowInterceptTouchEvent goes to the container's
                                    // parent.
                                    listener.onLongClick(this@MyTextViewHolder.binding.container)
                                }

                                // Finds the character under the finger and opens the first URLSpan
                                // there; a tap away from any link returns false and does nothing.
                                override fun onSingleTapUp(e: MotionEvent): Boolean {
                                    val textView = this@MyTextViewHolder.binding.message
                                    val layout = textView.layout ?: return false
                                    val text = textView.text as? Spanned ?: return false
                                    // The touch is moved into the text layout's coordinates by
                                    // removing the padding and adding the scroll. Example: y = 40
                                    // px with 12 px top padding and no scroll looks up the line at
                                    // 28 px.
                                    val line = layout.getLineForVertical(
                                        e.y.toInt() - textView.totalPaddingTop + textView.scrollY
                                    )
                                    val offset = layout.getOffsetForHorizontal(
                                        line,
                                        e.x - textView.totalPaddingLeft + textView.scrollX
                                    )
                                    val url = text.getSpans(offset, offset, URLSpan::class.java)
                                        .firstOrNull()?.url ?: return false
                                    onClickUrl(url)
                                    return true
                                }
                            }
                        )
                    // All touches on the message text go through this detector, so links open on
                    // tap and long presses open the menu.
                    message.setOnTouchListener { _, event ->
                        guessUrlGesture.onTouchEvent(event)
                    }
                    // Recycled holders still contain the previous message's preview cards, so the
                    // container is emptied before one card is added per link.
                    linkMessageContainer.removeAllViews()
                    item.linkUriInfoList?.forEach { info ->
                        val binding = LayoutLinkPreviewMyItemBinding.inflate(
                            LayoutInflater.from(root.context),
                            root,
                            false
                        )
                        // A favicon is loaded whenever it isn't null, but the icon view is hidden
                        // when it is null or empty.
                        if (info.favicon != null) {
                            Glide.with(binding.webFavoriteIcon).load(info.favicon)
                                .into(binding.webFavoriteIcon)
                        }
                        if (info.favicon.isNullOrEmpty()) {
                            binding.webFavoriteIcon.visibility = View.GONE
                        }
                        // Each card starts with the no-preview drawable; a thumbnail that loads
                        // replaces it, and one that fails shows that drawable again.
                        binding.webPreviewImage.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.webPreviewImage.context,
                                R.drawable.no_ogp
                            )
                        )
                        info.thumbnailImage?.let {
                            Glide.with(binding.webPreviewImage)
                                .load(it)
                                .error(R.drawable.no_ogp)
                                .into(binding.webPreviewImage)
                        }
                        // Missing site name, title or description leave the layout's default text;
                        // only an empty or missing description also hides its view.
                        info.siteName?.let { binding.webPreviewSiteName.text = it }
                        info.title?.let { binding.webPreviewSiteTitle.text = it }
                        info.description?.let { binding.webPreviewSiteDescription.text = it }
                        if (info.description.isNullOrEmpty()) {
                            binding.webPreviewSiteDescription.visibility = View.GONE
                        }
                        // Tapping a card opens that preview's uri through the same host callback
                        // as text links.
                        binding.root.setOnClickListener { onClickUrl(info.uri) }
                        linkMessageContainer.addView(binding.root)
                    }
                    reactionLayout.bind(item.reactions)
                }
            }
        }
    
        // ---


        data class OtherMediaViewHolder(
            val binding: LayoutMessageOtherMediaItemBinding
        ) : ViewHolder(binding.root) {
            /**
             * Binds someone else's photo or video: sender icon, media size, tap to open, double
             * tap to react or cancel, long press for the reaction popup, and swipe to reply.
             */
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
                // The play icon depends only on the media type here; unlike own media, there is no
                // upload state.
                binding.playIcon.visibility = when (item.mediaType) {
                    MessageEntity.MediaType.Video -> View.VISIBLE
                    else -> View.GONE
                }
                Glide.with(itemView.context).load(item.messageInfo.icon)
                    .into(binding.userIcon)

                // The same sizes as own media: 150 dp for video and 200 dp otherwise, converted to
                // pixels.
                val size = when (item.mediaType) {
                    MessageEntity.MediaType.Video -> 150
                    else -> 200
                }.fromDpToPx(binding.container.context)
                binding.image.layoutParams.width = size
                binding.image.layoutParams.height = size

                binding.container.setOnLongClickListener(
                    item.createLongPressListenerOfOther(
                        binding.container,
                        onShowReactionPopup = onShowReactionPopup,
                        onClickReaction = onClickReaction,
                        onClickAddReaction = onClickAddReaction,
                        onClickCancelReaction = onClickCancelReaction,
                        onReply = onReply
                    )
                )
                binding.swipeLayout.setOnAction {
                    onReply.invoke(item)
                }
                binding.reactionLayout.bind(item.reactions)

                // The base listener is a default SimpleOnGestureListener; taps come only through
                // the double-tap listener set next.
                val gestureDetector =
                    GestureDetectorCompat(binding.root.context, GestureDetector.SimpleOnGestureListener())
                gestureDetector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {

                    // A confirmed single tap opens the viewer with false as the second flag, after
                    // haptic feedback.
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        binding.container.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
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
                        val myReaction = item.myReaction
                        // Double tap toggles my reaction: with a reaction present it is cancelled,
                        // otherwise a fixed stamp id and image URL are sent as a new reaction.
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

                    // Consuming every event within the double tap keeps the second tap from
                    // reaching the container's other handlers.
                    override fun onDoubleTapEvent(e: MotionEvent): Boolean = true
                })

                // When the detector returns false, the container's own handling runs, which is how
                // the long-press listener set above still fires.
                binding.container.setOnTouchListener { v, event ->
                    gestureDetector.onTouchEvent(event)
                }

            }
        }

        /**
         * Binds someone's What's Up reply with media. Its visible state and its tap and long-press
         * handlers are set by the per-minute block, which works out whether the reply is enabled,
         * archived or expired.
         */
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

                // The play icon starts hidden and is shown by the per-minute block only for an
                // opened video.
                binding.playIcon.visibility = View.GONE
                Glide.with(itemView.context).load(item.messageInfo.icon)
                    .into(binding.userIcon)
                binding.swipeLayout.setOnAction {
                    onReply.invoke(item)
                }
                binding.reactionLayout.bind(item.reactions)

                // onDown returns true so the archived view keeps getting the whole gesture and a
                // double tap can be detected.
                val detector = object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDown(e: MotionEvent): Boolean = true
                }
                val gestureDetector = GestureDetectorCompat(binding.root.context, detector)
                gestureDetector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = false

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // Unlike the expired-reply row, this one passes whatsUpCount itself as the
                        // index.
                        onDoubleTapWhatsUp(item, item.messageInfo.whatsUpCount)
                        return true
                    }

                    override fun onDoubleTapEvent(e: MotionEvent): Boolean = true
                })
                binding.archived.setOnTouchListener { v, event ->
                    gestureDetector.onTouchEvent(event)
                }
                // Built once per bind and handed to the container by the per-minute block in the
                // enabled and expired states.
                val onLongClickListener = item.createLongPressListenerOfOther(
                    binding.container,
                    onShowReactionPopup = onShowReactionPopup,
                    onClickReaction = onClickReaction,
                    onClickAddReaction = onClickAddReaction,
                    onClickCancelReaction = onClickCancelReaction,
                    onReply = onReply
                )
                // Refresh the remaining time and state every minute
                (binding.root.tag as? Repeater)?.repeat(60000L) {
                    // charged takes part in picking the status, so the same item can show as
                    // archived or as expired depending on it.
                    val status = item.toOtherReplyWhatsUpStatus(charged)
                    // Exactly one of the four state views is visible for each status: unopened or
                    // opened time for Enable, the archived view for ArchivedEnable, and the
                    // timeout label for Expired.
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
                    // An archived reply skips the listener setup below; the archived view's
                    // double-tap detector is its only action.
                    if (status == WhatsUpStatus.Other.Reply.ArchivedEnable) {
                        return@repeat
                    }
                    when (status) {
                        is WhatsUpStatus.Other.Reply.Enable -> {
                            // While enabled, a tap opens the media with true as the second flag,
                            // unlike own media and others' plain media, which pass false.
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
                            // An already-opened reply shows the circular media, a play icon for
                            // videos and the remaining time in the half-size label; an unopened
                            // one shows the sender's icon inside it and the time in the full-size
                            // label.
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
                        // When expired, tapping does nothing, but long press still opens the
                        // reaction popup.
                        WhatsUpStatus.Other.Reply.Expired -> {
                            binding.container.setOnClickListener(null)
                            binding.container.setOnLongClickListener(onLongClickListener)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    
        // ---



        data class OtherStampViewHolder(
            val binding: LayoutMessageOtherStampItemBinding
        ) : ViewHolder(binding.root) {

            /**
             * Binds someone else's stamp: sender icon, optional reply preview, stamp tap and
             * double tap, long press through a gesture detector, and swipe to reply.
             */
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
                messageInfo = item.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)
                Glide.with(itemView.context).load(item.stampImageUrl).into(binding.stamp)
                Glide.with(itemView.context).load(item.messageInfo.icon).into(binding.userIcon)

                if (item.originalReplyMessageInfo == null) {
                    binding.replyContainer.isGone = true
                } else {
                    binding.replyContainer.isVisible = true
                    // The reply preview is bound from the stamp item itself, with false as the
                    // flag; my stamp passes its original reply info with true.
                    binding.layoutReplyInfo.bind(item, false)
                    binding.layoutReplyInfo.root.setOnSafeClickListenerWithHaptic {
                        onClickReplyItem(item.originalReplyMessageInfo)
                    }
                }

                binding.swipeLayout.setOnAction {
                    onReply(item)
                }

                val longPressListener = item.createLongPressListenerOfOther(binding.container, onShowReactionPopup, onClickReaction, onClickAddReaction, onClickCancelReaction, onReply)

                // Forwards long presses on the stamp to the reaction long-press listener
                val detector = object : GestureDetector.SimpleOnGestureListener() {
                    // Long presses on the stamp are detected here and passed to the popup
                    // listener, with the stamp as the view whose parent stops intercepting.
                    override fun onLongPress(e: MotionEvent) {
                        longPressListener.onLongClick(binding.stamp)
                    }
                }

                val gestureDetectorCompat =
                    GestureDetectorCompat(
                        binding.root.context,
                        detector
                    )
                gestureDetectorCompat.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                    // Single taps are confirmed only after the double-tap timeout, so one tap
                    // opens the stamp sheet by id and hash and two taps run only
                    // onDoubleClickStamp.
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

                    override fun onDoubleTapEvent(event: MotionEvent): Boolean {
                        return true
                    }
                })

                // The touch listener always returns true, so the stamp's own click and long-click
                // handling never run; every gesture on the stamp has to come from this detector.
                binding.stamp.setOnTouchListener { view, event ->
                    gestureDetectorCompat.onTouchEvent(event)
                    true
                }

                binding.reactionLayout.bind(item.reactions)
            }
        }


        /**
         * Binds someone's What's Up request: sender icon, reactions and swipe to reply at bind
         * time, with actions and the remaining time refreshed by the per-minute block.
         */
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
                messageInfo = item.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)
                Glide.with(itemView.context).load(item.messageInfo.icon).into(binding.userIcon)

                binding.swipeLayout.setOnAction {
                    onReply(item)
                }

                binding.reactionLayout.bind(item.reactions)

                val longPressListener =
                    item.createLongPressListenerOfOther(
                        binding.container,
                        onShowReactionPopup,
                        onClickReaction,
                        onClickAddReaction,
                        onClickCancelReaction,
                        onReply
                    )

                // Refreshes the request state and remaining time every minute
                (binding.root.tag as? Repeater)?.repeat(60000) {
                    // The status is worked out on each tick, so a request that expires while on
                    // screen loses its tap actions at the next tick.
                    val status = item.toOtherRequestWhatsUpStatus()

                    // The timeout label shows only when expired, and the remaining time and
                    // reaction button show only when enabled; other statuses hide all three.
                    binding.timeOut.isGone = status !is WhatsUpStatus.Other.Request.Expired
                    binding.remaining.isGone = status !is WhatsUpStatus.Other.Request.Enable
                    binding.reaction.isGone = status !is WhatsUpStatus.Other.Request.Enable

                    when (status) {
                        is WhatsUpStatus.Other.Request.Enable -> {
                            // While enabled, tapping the image or the reaction button sends the
                            // sender's display name and the message id to onClickWhatsUpReaction.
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
                        // When expired, taps are removed but long press still opens the reaction
                        // popup from both the container and the image.
                        WhatsUpStatus.Other.Request.Expired -> {
                            binding.image.setOnClickListener(null)
                            binding.reaction.setOnClickListener(null)
                            binding.container.setOnLongClickListener(longPressListener)
                            binding.image.setOnLongClickListener(longPressListener)
                        }
                    }
                }
            }
        }
    
    /**
     * Holder for items with no matching view type; it shows the dummy layout and matches no bind
     * branch, so nothing is ever bound into it.
     */
    class UndefinedViewHolder(view: View) : ViewHolder(view)

    data class OtherTextViewHolder(val binding: LayoutMessageOtherTextItemBinding) : ViewHolder(binding.root) {

      /**
       * Binds someone else's text: emoji sizing, linked text, link preview cards, optional reply
       * preview, double tap to react and long press for the popup.
       */
      @SuppressLint("ClickableViewAccessibility")
      fun bind(
        item: MessageListItem.OtherText,
        previousItem: MessageListItem?,
        onClickUrl: (String) -> Unit,
        onShowReactionPopup: () -> MessageReactionRepository.FavoriteReactionState,
        onClickReaction: (messageId: Long, reactionId: Long, stampUrl: String) -> Unit,
        onClickAddReaction: (Long) -> Unit,
        onClickCancelReaction: (Long, MessageEntity.Reaction) -> Unit,
        onReply: (MessageListItem.ReplyableItem) -> Unit,
        onClickReplyItem: (ReplyMessages.Replyable) -> Unit
      ) {
        messageInfo = item.messageInfo
        setReadBoundaryView(binding.readBoundary, previousItem, item)
        setCommonView(binding.date, item)
        binding.message.apply {
          // The emoji classification uses isMine = false and depends on whether the message is a
          // reply.
          val textType = item.text.toEmojiTextType(context, isMine = false, isReply = item.originalReplyMessageInfo != null)
          setPadding(
            textType.paddingHorizontal,
            textType.paddingVertical,
            textType.paddingHorizontal,
            textType.paddingVertical,
          )
          // The emoji background goes on the message container, and only for emoji-type text.
          if (textType.isEmojiType) {
            binding.messageContainer.setBackgroundResource(textType.backgroundResource)
          }

          setIncludeFontPadding(textType.includeFontPadding)
          setTextSize(TypedValue.COMPLEX_UNIT_SP, textType.textSize)
          // The link colour comes from the theme's otherMessageLinkTextColor attribute.
          setTextWithLink(
            item.text,
            binding.root.context.themeResolveAttribute(R.attr.otherMessageLinkTextColor).resourceId,
          ) {
            // Link taps are handled by the gesture detector below
          }
        }

        Glide.with(itemView.context)
          .load(item.messageInfo.icon)
          .into(binding.userIcon)

        if (item.originalReplyMessageInfo == null) {
          binding.layoutReplyInfo.root.isVisible = false
          binding.dividerReply.isVisible = false
        } else {
          binding.layoutReplyInfo.root.isVisible = true
          binding.dividerReply.isVisible = true

          // The reply preview is bound from the item itself, with false as the flag.
          binding.layoutReplyInfo.bind(item, false)

          binding.layoutReplyInfo.root.setOnSafeClickListenerWithHaptic {
            onClickReplyItem(item.originalReplyMessageInfo)
          }
        }
        binding.swipeLayout.setOnAction {
          onReply(item)
        }

        // Read once at bind time; a later reaction change reaches this double tap only after a
        // rebind with the new item.
        val myReaction = item.myReaction
        val longPressListener = item.createLongPressListenerOfOther(
          anchor = binding.container,
          onShowReactionPopup = onShowReactionPopup,
          onClickReaction = onClickReaction,
          onClickAddReaction = onClickAddReaction,
          onClickCancelReaction = onClickCancelReaction,
          onReply = onReply,
        )
        // The reply preview opens the same popup on long press as the message text.
        binding.layoutReplyInfo.root.setOnLongClickListener(longPressListener)
        val detector = GestureDetectorCompat(
          binding.root.context,
          object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
              // The popup is triggered with the root view, so the touch hand-off goes to the
              // root's parent, the list itself.
              longPressListener.onLongClick(binding.root)
            }
          },
        )

        detector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
          // Single taps are confirmed only after the double-tap timeout, so a link opens on a
          // single tap and a double tap on a link reacts instead.
          override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Opens the URL under the tapped character, if any
            val offset = binding.message.getOffsetForPosition(e.x, e.y)
            // The cast assumes setTextWithLink left Spannable text in the view; the first URLSpan
            // at the tapped offset is opened.
            val urlSpans = (binding.message.text as Spannable).getSpans(offset, offset, URLSpan::class.java)
            return if (urlSpans.isNotEmpty()) {
              val urlSpan = urlSpans.first()
              val url = urlSpan.url
              onClickUrl(url)
              true
            } else {
              false
            }
          }

          override fun onDoubleTap(event: MotionEvent): Boolean {
            binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            // Same toggle as others' media: an existing reaction is cancelled, otherwise the same
            // fixed stamp id and image URL are sent.
            if (myReaction != null) {
              onClickCancelReaction(item.messageInfo.id, myReaction)
            } else {
              onClickReaction(item.messageInfo.id, 87L, "https://stamps.example/stamp_sheets/5/stamps/12.png")
            }
            return true
          }
          override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return true
          }
        })

        // All touches on the text go through the detector, so tap, double tap and long press are
        // all handled there.
        binding.message.setOnTouchListener { v, event -> detector.onTouchEvent(event) }

        // Old preview cards from a recycled holder are removed before new ones are built.
        binding.linkMessageContainer.removeAllViews()
        // Inside this loop item is the link preview entry, which shadows the message item, so
        // item.uri, item.favicon and the other fields read from the preview.
        item.linkUriInfoList?.forEach { item ->
          val itemBinding = LayoutLinkPreviewItemBinding.inflate(
            LayoutInflater.from(binding.root.context),
            binding.root,
            false,
          )

          // The favicon is loaded when not null but hidden when null or empty, so an empty string
          // ends up hidden.
          if (item.favicon != null) {
            Glide.with(itemBinding.webFavoriteIcon)
              .load(item.favicon)
              .into(itemBinding.webFavoriteIcon)
          }

          if (item.favicon.isNullOrEmpty()) {
            itemBinding.webFavoriteIcon.isVisible = false
          }

          itemBinding.webPreviewImage.setImageDrawable(AppCompatResources.getDrawable(itemBinding.webPreviewImage.context, R.drawable.no_ogp))

          // The no-preview drawable set just above stays unless a thumbnail loads; a failed load
          // shows it again.
          if (item.thumbnailImage != null) {
            Glide.with(itemBinding.webPreviewImage)
              .load(item.thumbnailImage)
              .error(R.drawable.no_ogp)
              .into(itemBinding.webPreviewImage)
          }
          if (item.siteName != null) {
            itemBinding.webPreviewSiteName.text = item.siteName
          }

          if (item.title != null) {
            itemBinding.webPreviewSiteTitle.text = item.title
          }
          if (item.description != null) {
            itemBinding.webPreviewSiteDescription.text = item.description
          }
          // A null or empty description hides its view; a non-null title or site name replaces the
          // layout's text.
          if (item.description.isNullOrEmpty()) {
            itemBinding.webPreviewSiteDescription.isVisible = false
          }
          itemBinding.root.setOnClickListener {
            onClickUrl(item.uri)
          }

          binding.linkMessageContainer.addView(itemBinding.root)
        }
        binding.reactionLayout.bind(item.reactions)
      }
    }

    /**
     * Binds another user's event: read boundary, date, event text with the acting user's and the
     * message's display names, and that user's profile image.
     */
    data class OthersEventViewHolder(val binding: LayoutMessageOthersEventItemBinding) : ViewHolder(binding.root) {
      fun bind(
        item: MessageListItem.OthersEvent,
        previousItem: MessageListItem?,
      ) {
        messageInfo = item.messageInfo
        setReadBoundaryView(binding.readBoundary, previousItem, item)
        setCommonView(binding.date, item)
        binding.message.text = item.eventType.eventMessage(
          binding.root.context,
          item.user.displayName,
          item.messageInfo.displayName
        )

        // The icon is the acting user's profile image, not messageInfo.icon as in message rows.
        Glide.with(itemView.context)
          .load(item.user.profileImageUrl)
          .into(binding.messageUserIcon)
      }
    }

    /**
     * Shown for message kinds this adapter can't render; its only action is the update label.
     */
    class UnSupportedMessageTypeViewHolder(val binding: LayoutMessageUnsupportedMessageTypeItemBinding) : ViewHolder(binding.root) {
      fun bind(
        item: MessageListItem.UnSupportedMessageType,
        previousItem: MessageListItem?,
        onClickUpdate: () -> Unit,
      ) {
        messageInfo = item.messageInfo
        setReadBoundaryView(binding.readBoundary, previousItem, item)
        setCommonView(binding.date, item)

        // Tapping the label runs onClickUpdate.
        binding.updateLabel.setOnSafeClickListenerWithHaptic {
          onClickUpdate()
        }
      }
    }

    /**
     * Binds a screenshot event: read boundary, date and event text built from the acting user's
     * and the message's display names, without an icon.
     */
    data class ScreenshotEventViewHolder(val binding: LayoutMessageScreenshotEventItemBinding) : ViewHolder(binding.root) {
      fun bind(
        item: MessageListItem.ScreenshotEvent,
        previousItem: MessageListItem?,
      ) {
        messageInfo = item.messageInfo
        setReadBoundaryView(binding.readBoundary, previousItem, item)
        setCommonView(binding.date, item)
        binding.message.text = item.eventType.eventMessage(
          binding.root.context,
          item.user.displayName,
          item.messageInfo.displayName
        )
      }
    }
  
    }



    // Shared by every bound holder's collector. StateFlow skips a value equal to the current one,
    // so pushing an identical list twice doesn't redraw read marks.
    private var latestReads: MutableStateFlow<List<MessageRead>> = MutableStateFlow(listOf())

    /**
     * 通知を受け取って全体にbroadcastする
     */
    fun onReadEventReceived(list: List<MessageRead>) {
        // Replaces the whole list; each active collector hands it to its holder, and only
        // own-message holders react.
        latestReads.value = list
    }

    /**
     * 現在ベースにしているpaging snapshot上で、同じmessage idを持つpositionを探す
     */
    fun findPositionById(messageId: Long): Int? {
        // Searches the current snapshot, in which unloaded placeholders are null and never match.
        // Example: id 42 held at index 7 returns 7, which the host can pass to animateAtPos.
        val index = snapshot().indexOfFirst {
            it?.messageInfo?.id == messageId
        }
        // A message that isn't in the snapshot gives null, not -1.
        return if (index < 0) {
            null
        } else {
            index
        }
    }


    // -1 means no row is waiting to bounce; onBindViewHolder sets it back to -1 after playing the
    // animation.
    private var animatePosition: Int = -1

    // Marks the row for the bounce, then asks for a rebind so onBindViewHolder starts the
    // animation on that row.
    fun animateAtPos(position: Int) {
        animatePosition = position
        notifyItemChanged(position)
    }

    // Layout resource ids double as view type keys, and onCreateViewHolder switches on the same
    // ids. Null placeholder items and any unlisted class get the dummy layout.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MessageListItem.Cancel -> R.layout.layout_message_cancel_item
        is MessageListItem.MyText -> R.layout.layout_message_my_text_item
        is MessageListItem.MyMedia -> R.layout.layout_message_my_media_item
        is MessageListItem.MyReplyWhatsUpMediaContent -> R.layout.layout_message_my_reply_whatsup_media_item
        is MessageListItem.MyStamp -> R.layout.layout_message_my_stamp_item
        is MessageListItem.MyEvent -> R.layout.layout_message_my_event_item
        is MessageListItem.OtherText -> R.layout.layout_message_other_text_item
        is MessageListItem.OtherMedia -> R.layout.layout_message_other_media_item
        is MessageListItem.OtherRequestWhatsUp -> R.layout.layout_message_other_request_whatsup_item
        is MessageListItem.OtherReplyWhatsUpMediaContent -> R.layout.layout_message_other_reply_whatsup_media_item
        is MessageListItem.OtherStamp -> R.layout.layout_message_other_stamp_item
        is MessageListItem.OthersEvent -> R.layout.layout_message_others_event_item
        is MessageListItem.ScreenshotEvent -> R.layout.layout_message_screenshot_event_item
        is MessageListItem.UnSupportedMessageType -> R.layout.layout_message_unsupported_message_type_item
        is MessageListItem.ExpiredOtherReplyWhatsUp -> R.layout.layout_message_expired_other_reply_whatsup_item
        else -> R.layout.layout_dummy_item
    }

    // Stores a Repeater backed by the adapter's scope in the binding's root tag. Holders find it
    // by a safe cast, so layouts without one just skip their per-minute updates.
    private fun <T : ViewBinding> T.attachRepeater(): T =
        this.also {
            // One Repeater per inflated view, so it lives as long as the view and is reused every
            // time that holder is bound again.
            root.tag = Repeater(coroutineScope)
        }

    // この辺を整理したい
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        LayoutInflater.from(parent.context).let { inflater ->
            when (viewType) {
                // Inflation never attaches to the parent, because RecyclerView adds the view
                // itself.
                R.layout.layout_message_cancel_item ->
                    ViewHolder.CancelViewHolder(
                        LayoutMessageCancelItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                R.layout.layout_message_my_text_item ->
                    ViewHolder.MyTextViewHolder(
                        LayoutMessageMyTextItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                R.layout.layout_message_my_media_item ->
                    ViewHolder.MyMediaViewHolder(
                        LayoutMessageMyMediaItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                // My reply media gets a Repeater so its remaining-time label can refresh.
                R.layout.layout_message_my_reply_whatsup_media_item ->
                    ViewHolder.MyReplyWhatsUpMediaContentViewHolder(
                        LayoutMessageMyReplyWhatsupMediaItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        ).attachRepeater()
                    )
                R.layout.layout_message_my_stamp_item ->
                    ViewHolder.MyStampViewHolder(
                        LayoutMessageMyStampItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                R.layout.layout_message_my_event_item ->
                    ViewHolder.MyEventViewHolder(
                        LayoutMessageMyEventItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                R.layout.layout_message_other_text_item ->
                    ViewHolder.OtherTextViewHolder(
                        LayoutMessageOtherTextItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                R.layout.layout_message_other_media_item ->
                    ViewHolder.OtherMediaViewHolder(
                        LayoutMessageOtherMediaItemBinding.inflate(
                            inflater,
                            parent,
                            false,
                        )
                    )
                // The request layout gets a Repeater for its per-minute status refresh.
                R.layout.layout_message_other_request_whatsup_item ->
                    ViewHolder.OtherRequestWhatsUpViewHolder(
                        LayoutMessageOtherRequestWhatsupItemBinding
                            .inflate(
                                inflater,
                                parent,
                                false
                            ).attachRepeater()
                    )
                // The reply media layout gets a Repeater; its per-minute block also sets the tap
                // and long-press handlers.
                R.layout.layout_message_other_reply_whatsup_media_item ->
                    ViewHolder.OtherReplyWhatsUpMediaContentViewHolder(
                        LayoutMessageOtherReplyWhatsupMediaItemBinding.inflate(
                            inflater,
                            parent,
                            false,
                        ).attachRepeater()
                    )
                R.layout.layout_message_other_stamp_item ->
                    ViewHolder.OtherStampViewHolder(
                        LayoutMessageOtherStampItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                R.layout.layout_message_others_event_item ->
                    ViewHolder.OthersEventViewHolder(
                        LayoutMessageOthersEventItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                R.layout.layout_message_screenshot_event_item ->
                    ViewHolder.ScreenshotEventViewHolder(
                        LayoutMessageScreenshotEventItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                R.layout.layout_message_unsupported_message_type_item ->
                    ViewHolder.UnSupportedMessageTypeViewHolder(
                        LayoutMessageUnsupportedMessageTypeItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                // The expired reply layout gets no Repeater, since its state is fixed at bind time
                // from charged and the watched flag.
                R.layout.layout_message_expired_other_reply_whatsup_item ->
                    ViewHolder.ExpiredOtherReplyWhatsUpViewHolder(
                        LayoutMessageExpiredOtherReplyWhatsupItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                else -> ViewHolder.UndefinedViewHolder(
                    inflater.inflate(
                        R.layout.layout_dummy_item,
                        parent,
                        false
                    )
                )
            }
        }
}
