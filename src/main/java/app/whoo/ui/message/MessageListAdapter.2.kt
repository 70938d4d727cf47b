package app.whoo.ui.message

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.covertToRelativeDateTime
import app.whoo.database.entity.MessageEntity
import app.whoo.databinding.ItemContainerCancelDisableReplyBinding
import app.whoo.databinding.ItemContainerMyEventBinding
import app.whoo.databinding.ItemContainerOtherReplyWhatsUpExpiredBinding
import app.whoo.databinding.ItemContainerOthersEventBinding
import app.whoo.databinding.ItemContainerScreenshotEventBinding
import app.whoo.databinding.ItemContainerUnsupportedMessageTypeBinding
import app.whoo.databinding.LayoutMessageDateBinding
import app.whoo.databinding.LayoutReadBoundaryBinding
import app.whoo.databinding.LayoutReadMarkBinding
import app.whoo.extensions.convertPxToDp
import app.whoo.extensions.setOnSafeClickListenerWithHaptic
import app.whoo.model.MessageListItem
import app.whoo.model.MessageRead
import app.whoo.repository.MessageReactionRepository
import app.whoo.ui.message.reaction.ReactionPopUpView
import app.whoo.ui.message.reply.ReplyMessages
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Paging adapter for one chat's messages. Each item is bound with its neighbour at position + 1 so
 * that read boundaries can be decided. charged is forwarded only to the two WhatsUp reply holders.
 */
class MessageListAdapter(
    private val coroutineScope: LifecycleCoroutineScope,
    private val charged: Boolean,
    private val onClickImage: (messageId: String, isFromMe: Boolean, senderId: Long, position: Int) -> Unit,
    private val onClickVideo: (uuid: String, isVideo: Boolean, messageId: Long, position: Int) -> Unit,
    private val onClickWhatsUpReaction: (uuid: String, messageId: Long) -> Unit,
    private val onClickUrl: (String) -> Unit,
    private val onUndoSend: (MessageListItem) -> Unit,
    private val onLongClickDownload: (messageId: String, base64: Boolean) -> Unit,
    private val onDoubleClickStamp: (MessageListItem) -> Unit,
    private val onClickStamp: (messageId: Long, imageUrl: String) -> Unit,
    private val onClickCancelUpload: (uuid: String) -> Unit,
    private val onClickRetryUpload: (uuid: String) -> Unit,
    private val onClickReadMarks: (readUsers: List<Long>) -> Unit,
    private val onShowReactionPopup: () -> MessageReactionRepository.FavoriteReactionState,
    private val onClickReaction: (messageId: Long, reactionId: Long, reactionImageMessage: String) -> Unit,
    private val onClickAddReaction: (messageId: Long) -> Unit,
    private val onClickCancelReaction: (messageId: Long, reaction: MessageEntity.Reaction) -> Unit,
    private val onClickUpdate : () -> Unit,
    private val onReply: (MessageListItem.ReplyableItem) -> Unit,
    private val onClickReplyItem: (ReplyMessages.Replyable) -> Unit,
    private val onDoubleTapWhatsUp: (messageListItem: MessageListItem, pos: Int) -> Unit,

    ) :
    PagingDataAdapter<MessageListItem, MessageListAdapter.ViewHolder>(DIFF_CALLBACK) {

    private var animatePosition = 0
    // Holds the most recent read events. A StateFlow replays its current value, so a holder that
    // is bound after an update still gets the latest reads at once.
    private var latestReads: MutableStateFlow<List<MessageRead>> = MutableStateFlow(emptyList())

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)

        // Index position + 1 holds the earlier message in this list's order. The last item has no
        // earlier message and gets null, which never shows a read boundary.
        val previousItem = if (position + 1 in 0 until itemCount) getItem(position + 1) else null


        // A bind happens only when the item type and the holder type agree. For a mismatched pair
        // no bind runs, but the read collector and the bounce animation below still do.
        if (currentItem is MessageListItem.Cancel && holder is ViewHolder.CancelViewHolder) {
            holder.bind(currentItem, previousItem)
        } else if (currentItem is MessageListItem.MyText && holder is ViewHolder.MyTextViewHolder) {
            holder.bind(
                currentItem, previousItem,
                onUndoSend,
                onClickUrl,
                onClickReadMarks,
           onClickReplyItem,
                onReply
            )
        } else if (currentItem is MessageListItem.MyMedia && holder is ViewHolder.MyMediaViewHolder) {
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
            // charged is passed to this holder and to the expired variant only. No other holder
            // receives it.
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
            // Unknown message types still show the date and read boundary, plus a button that
            // calls onClickUpdate.
            holder.bind(currentItem, previousItem, onClickUpdate)
        }
        // forward the latest read events to the bound holder
        coroutineScope.launch {
            // Each bind starts a collector in the lifecycle scope, and it runs until that scope is
            // cancelled. Holders that don't implement ReadEventListener ignore the values.
            latestReads.collectLatest { reads ->
                (holder as? ReadEventListener)?.onReadEventReceived(reads)
            }
        }


        // animatePosition starts at 0, so the first bind of position 0 bounces once. Setting it to
        // -1 matches no adapter position, and nothing here sets it back, so at most one bounce
        // happens per adapter.
        if (position == animatePosition) {
            val anim = AnimationUtils.loadAnimation(holder.view.context, R.anim.bounce)
            holder.view.startAnimation(anim)
            animatePosition = -1
        }
    }



    interface ReadEventListener {
        fun onReadEventReceived(latestReads: List<MessageRead>)
    }


    // The private constructor limits subclasses to the holders nested in this class.
    abstract class ViewHolder private constructor(val view: View) : RecyclerView.ViewHolder(view) {


        /**
         * Every bind overwrites this value, so it always describes the item currently shown. A
         * recycled holder never keeps the info of its previous item.
         */
        var messageInfo: MessageListItem.MessageInfo? = null

        class CancelViewHolder(private val binding: ItemContainerCancelDisableReplyBinding) :
            ViewHolder(binding.root) {

            fun bind(currentItem: MessageListItem, previousItem: MessageListItem?) {
                messageInfo = currentItem.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, currentItem)
                setCommonView(binding.globalDate, currentItem)

                val messageBox =
                    (binding.messageBox.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // A message continuing a run from the same sender is indented. The first
                        // message of a run starts flush at 0.
                        marginStart =
                            if (currentItem.messageInfo.isContinuous) SPACING_MEDIUM else 0
                        marginEnd = SPACING_MEDIUM
                    }
                binding.messageBox.layoutParams = messageBox
            }
        }

        class ExpiredOtherReplyWhatsUpViewHolder(
            private val binding: ItemContainerOtherReplyWhatsUpExpiredBinding
        ) : ViewHolder(binding.root) {
            fun bind(
                charged: Boolean,
                currentItem: MessageListItem.ExpiredOtherReplyWhatsUp,
                previousItem: MessageListItem?,
                onShowReactionPopup: () -> MessageReactionRepository.FavoriteReactionState?,
                onClickReaction: (messageId: Long, reactionId: Long, reactionImageMessage: String) -> Unit,
                onClickAddReaction: (messageId: Long) -> Unit,
                onClickCancelReaction: (messageId: Long, reaction: MessageEntity.Reaction) -> Unit,
                onReply: (MessageListItem.ReplyableItem) -> Unit,
                onDoubleTapWhatsUp: (messageListItem: MessageListItem, pos: Int) -> Unit
            ) {
                messageInfo = currentItem.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, currentItem)
                setCommonView(binding.globalDate, currentItem)

                // The reaction label is configured only when the item carries a reaction.
                currentItem.reaction?.let { reaction ->
                    binding.reactionLabel.apply {
                        text = reaction.imageResourceUrl
                        setOnSafeClickListenerWithHaptic {
                            // Tapping a reaction of my own withdraws it. Tapping anyone else's
                            // adds the same stamp under my account.
                            if (reaction.myReaction) {
                                onClickCancelReaction(
                                    currentItem.messageInfo.id, reaction
                                )
                            } else {
                                onClickReaction(
                                    currentItem.messageInfo.id,
                                    reaction.stampId,
                                    reaction.imageResourceUrl
                                )
                            }
                        }
                        setOnLongClickListener { view ->
                            currentItem.createReactionPopup(
                                binding.container,
                                null,
                                onShowReactionPopup,
                                onClickReaction,
                                onClickAddReaction,
                                onClickCancelReaction,
                                onReply
                            ).show()
                            // This stops the parent from taking over the touch once the popup is
                            // open. Returning true consumes the long press, so no click follows.
                            view.parent.requestDisallowInterceptTouchEvent(true)
                            true
                        }
                    }
                }

                val isEnabled = true

                binding.title.text =
                    if (isEnabled) {
                        "メッセージ"
                    } else {
                        "すんごいメッセージ"
                    }
                setExpendableButton(
                    binding.whatsupExpandableButton,
                    binding.headerTextContainer,
                    binding.contentContainer,
                    binding.whatsupMessageText,
                    binding.container,
                )
                val expanded = currentItem.isExpanded

                // Visibility is set on every bind because a recycled view keeps whatever state it
                // had before.
                if (expanded) {
                    binding.whatsupMessageText.visibility = View.VISIBLE
                } else {
                    binding.whatsupMessageText.visibility = View.GONE
                }

                binding.messageBox.apply {
                    setOnSafeClickListenerWithHaptic {
                        // Taps act only while the card is expanded and the body has an image URL.
                        // The -1 passed here is not an adapter position.
                        if(isEnabled && expanded ) {
                            when(currentItem.messageBody?.imageUrl)
                            {
                                null ->{}
                                else -> onDoubleTapWhatsUp(currentItem, -1)
                            }
                        }

                    }}
                    binding.whatsupMessageText.text = "いいねすると詳細シートが出ます"
                setExpandedContentView(
                    binding.layoutExpandedWhatsUp,
                    currentItem.messageBody,
                    expanded,
                    onClickWhatsUpReaction = { }
                )
            }
        }


        class MyEventViewHolder(private val binding: ItemContainerMyEventBinding) :
            ViewHolder(binding.root) {
            fun bind(currentItem: MessageListItem, previousItem: MessageListItem?) {
                messageInfo = currentItem.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, currentItem)
                setCommonView(binding.globalDate, currentItem)
                binding.title.text = currentItem.title
            }
        }

        class OthersEventViewHolder(private val binding: ItemContainerOthersEventBinding) :
            ViewHolder(binding.root) {
            fun bind(currentItem: MessageListItem, previousItem: MessageListItem?) {
                messageInfo = currentItem.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, currentItem)
                setCommonView(binding.globalDate, currentItem)
                binding.title.text = currentItem.title
            }
        }

        class ScreenshotEventViewHolder(private val binding: ItemContainerScreenshotEventBinding) :
            ViewHolder(binding.root) {
            fun bind(currentItem: MessageListItem, previousItem: MessageListItem?) {
                messageInfo = currentItem.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, currentItem)
                setCommonView(binding.globalDate, currentItem)
                binding.title.text = currentItem.title
            }
        }

        class UnSupportedMessageTypeViewHolder(private val binding: ItemContainerUnsupportedMessageTypeBinding) :
            ViewHolder(binding.root) {
            fun bind(currentItem: MessageListItem, previousItem: MessageListItem?,onClickUpdate:() -> Unit) {
                messageInfo = currentItem.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, currentItem)
                setCommonView(binding.globalDate, currentItem)
                binding.btUpdate.setOnSafeClickListenerWithHaptic {
                    onClickUpdate()
                }
            }
        }

        protected fun setReadBoundaryView(
            binding: LayoutReadBoundaryBinding,
            previousItem: MessageListItem?,
            item: MessageListItem
        ) {
            // Elvis binds tighter than &&, so this reads as (not sent after entry) && (previous is
            // read, else false) && (this is unread). The divider therefore sits exactly between
            // the last read message and the first unread one.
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
                // toInt truncates toward zero, so any result below 1 would give a zero-height
                // divider. maxOf raises it to 1.
                val dividerHeight =
                    maxOf(binding.root.context.convertPxToDp(0.5f).toInt(), 1)
                binding.forwardDivider.layoutParams = binding.forwardDivider.layoutParams.also {
                    it.height = dividerHeight
                }
                binding.backwardDivider.layoutParams = binding.backwardDivider.layoutParams.also {
                    it.height = dividerHeight
                }
            }
        }

        fun setCommonView(
            messageDateBinding: LayoutMessageDateBinding,
            item: MessageListItem
        ) {
            messageDateBinding.date.text = item.messageInfo.postedAt.covertToRelativeDateTime(
                messageDateBinding.date.context
            )
            // shouldHideDate decides whether the date row shows. The text is still set either way.
            messageDateBinding.root.visibility =
                when (item.messageInfo.shouldHideDate) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
        }

        fun setReadMark(
            readMarkBinding: LayoutReadMarkBinding,
            info: MessageListItem.MessageInfo,
            onClickReadMarks: (readUsers: List<Long>) -> Unit
        ) {
            // Only group chats open the list of readers on tap.
            if (info.isGroupChat) {
                readMarkBinding.root.setOnSafeClickListenerWithHaptic {
                    onClickReadMarks(info.readUserIds)
                }
            }
            updateReadMarkView(readMarkBinding, info)
        }

        fun updateReadMarkView(
            readMarkBinding: LayoutReadMarkBinding,
            info: MessageListItem.MessageInfo
        ) {
            // The mark is hidden when nobody has read the message. The count is shown only in
            // group chats.
            readMarkBinding.count.text = info.readUserIds.size.toString()
            readMarkBinding.root.visibility =
                when (info.readUserIds.isNotEmpty()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            readMarkBinding.count.visibility = when (info.isGroupChat) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            // Full opacity marks the latest read message. Older read marks are dimmed to 0.4.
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
            return ReactionPopUpView(
                favorites = (this as? MessageListItem.Reactable)?.let {
                    onShowReactionPopup?.invoke()
                },
                anchor = anchor,
                onClickReaction = { reaction ->
                    // the same stamp as my current reaction cancels it
                    (this as? MessageListItem.Reactable)?.let {
                        val myReaction = it.myReaction
                        // Choosing the stamp that matches my current reaction cancels it. Any
                        // other stamp sends a new reaction.
                        if (myReaction != null && myReaction.stampId == reaction.stampId) {
                            onClickCancelReaction?.invoke(
                                this.messageInfo.id,
                                it.myReaction!!
                            )
                        } else {
                            onClickReaction?.invoke(
                                this.messageInfo.id,
                                reaction.stampId,
                                reaction.imageUrl
                            )
                        }
                    }
                },
                onClickAllReaction = {
                    onClickAddReaction?.invoke(this.messageInfo.id)
                },
                onClickCopy = if (this is MessageListItem.TextCopyable) {
                    {
                        val clipboard = anchor.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("label", this.text)
                        clipboard.setPrimaryClip(clip)
                    }
                } else {
                    null
                },
                onReply = {
                    if (this is MessageListItem.ReplyableItem) {
                        onReply?.invoke(this)
                    }
                },
                onUndoSend = if (this is MessageListItem.FromMe) {
                    {
                        onUndoSend?.invoke(this)
                    }
                } else {
                    null
                }
            )
        }

        /**
         * Builds the long-press listener for messages from other users. It never offers undo,
         * because onUndoSend is null.
         */
        fun MessageListItem.createLongPressListenerOfOther(
            anchor: View,
            onShowReactionPopup: () -> MessageReactionRepository.FavoriteReactionState?,
            onClickReaction: (messageId: Long, reactionId: Long, reactionImageMessage: String) -> Unit,
            onClickAddReaction: (messageId: Long) -> Unit,
            onClickCancelReaction: (messageId: Long, reaction: MessageEntity.Reaction) -> Unit,
            onReply: (MessageListItem.ReplyableItem) -> Unit
        ): View.OnLongClickListener {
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
                it.parent.requestDisallowInterceptTouchEvent(true)
                true
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MessageListItem>() {

            override fun areItemsTheSame(
                oldItem: MessageListItem,
                newItem: MessageListItem
            ): Boolean {
                // A stamp that is not API-accessible is matched by its uuid. This works because
                // the websocket assigns the uuid before any server id is known.
                if (newItem is MessageListItem.MyStamp && oldItem is MessageListItem.MyStamp) {
                    // wesocket でstampにuuidが割り振られるので
                    if ((!newItem.stamp.isApiAccessible && newItem.stamp.uuid == oldItem.stamp.uuid)) {
                        return true
                    }
                }
                // Either id matching is enough. A message sent locally and then confirmed by the
                // server keeps the same internalTemporaryId, so it is treated as the same row and
                // updated in place.
                return oldItem.messageInfo.internalTemporaryId == newItem.messageInfo.internalTemporaryId
                        || oldItem.messageInfo.id == newItem.messageInfo.id

            }

            override fun areContentsTheSame(
                oldItem: MessageListItem,
                newItem: MessageListItem
            ): Boolean {
                // Returning false makes every matched item count as changed. Each new page
                // therefore rebinds every visible holder, refreshing read marks, reactions and
                // expanded state.
                return false
            }
        }
    }
}
