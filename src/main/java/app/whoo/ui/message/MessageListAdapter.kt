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
import kotlinx.coroutines.flow.MutableStateFlow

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
        override fun areItemsTheSame(
            oldItem: MessageListItem,
            newItem: MessageListItem
        ): Boolean {
            // Identity is the uid, while findPositionById matches on id; both fields must stay
            // stable for one message across page reloads, or rows are removed and re-inserted
            // instead of moved.
            return oldItem.messageInfo.uid == newItem.messageInfo.uid
        }

        override fun areContentsTheSame(
            oldItem: MessageListItem,
            newItem: MessageListItem
        ): Boolean {
            // Rebinding depends entirely on MessageListItem's equals, so a field that equals
            // ignores never causes a row to redraw.
            return oldItem == newItem
        }
    }) {
    // The base bind is a no-op. Holders that need callbacks declare an overload with extra
    // parameters rather than overriding it, so the caller must reach them through their concrete
    // type; calling the three-argument form on them binds nothing.
    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(
            item: MessageListItem?,
            position: Int,
            messages: ItemSnapshotList<MessageListItem>
        ) {

        }

        class MyTextViewHolder(val binding: LayoutMessageMyTextItemBinding) : ViewHolder(binding.root),
            ReadEventListener {
            /**
             * Last reads applied to this row's view, kept to skip repeated events with the same
             * list.
             */
            private var latestReads: List<MessageRead> = listOf()
            fun bind(
                item: MessageListItem?,
                position: Int,
                messages: ItemSnapshotList<MessageListItem>,
                onClickText: () -> Unit
            ) {
                binding.run {
                    single.bind(item)
                    // The listener is set on every bind, replacing the one left by the holder's
                    // previous message.
                    root.setOnClickListener {
                        onClickText()
                    }
                    // Called on every bind so a recycled holder forgets the reads cached for its
                    // former message. Without it, an identical event for the new message would be
                    // skipped as a duplicate.
                    updateReadCount(listOf())
                }
            }

            override fun onReadEventReceived(reads: List<MessageRead>) {
                updateReadCount(reads)
            }

            /**
             * An empty list only clears the cache and never reaches the view, so the count shown
             * stays as is. Clearing means the next non-empty event is applied even if it equals
             * what the previous message held.
             */
            private fun updateReadCount(reads: List<MessageRead>) {
                if (reads.isEmpty()) {
                    latestReads = listOf()
                } else if (reads != latestReads) {
                    latestReads = reads
                    binding.single.updateReadCount(reads)
                }
            }
        }

        class MyMediaViewHolder(val binding: LayoutMessageMyMediaItemBinding) :
            ViewHolder(binding.root), ReadEventListener {
            /**
             * Same read cache as in the text holder; this holder binds nothing itself and relies
             * on the base no-op bind.
             */
            private var latestReads: List<MessageRead> = listOf()

            override fun onReadEventReceived(reads: List<MessageRead>) {
                updateReadCount(reads)
            }

            private fun updateReadCount(reads: List<MessageRead>) {
                // An empty list clears the cache without touching the view.
                if (reads.isEmpty()) {
                    latestReads = listOf()
                } else if (reads != latestReads) {
                    latestReads = reads
                    binding.single.updateReadCount(reads)
                }
            }
        }

        // only for alert to user
        class CancelViewHolder(val binding: LayoutMessageCancelItemBinding) :
            ViewHolder(binding.root) {
            override fun bind(
                item: MessageListItem?,
                position: Int,
                messages: ItemSnapshotList<MessageListItem>
            ) {
                binding.run {
                    // A null item is a paging placeholder; bind returns and leaves the views as
                    // they were.
                    val (_, message) = item ?: return
                    message.copy(
                        contentText = root.context.getString(
                            when (message.messageExtension?.deleteReason) {
                                MessageExtension.DELETE_REASON_DELETE ->
                                    R.string.message_cancel_delete_text

                                MessageExtension.DELETE_REASON_EXPIRE ->
                                    R.string.message_cancel_expired_text
                                else -> R.string.message_cancel_rejection_text
                            }
                        )
                    )
                    notice.bind(message)
                }
            }
        }

        class MyEventViewHolder(val binding: LayoutMessageMyEventItemBinding) :
            ViewHolder(binding.root) {
            override fun bind(
                item: MessageListItem?,
                position: Int,
                messages: ItemSnapshotList<MessageListItem>
            ) {
                binding.run {
                    // Placeholders return early, leaving the notice unbound.
                    val (_, message) = item ?: return
                    notice.bind(message)
                }
            }
        }

        class MyStampViewHolder(val binding: LayoutMessageMyStampItemBinding) :
            ViewHolder(binding.root), ReadEventListener {

            /**
             * Read cache for this row, cleared on each bind.
             */
            private var latestReads: List<MessageRead> = listOf()
            fun bind(
                item: MessageListItem?,
                position: Int,
                messages: ItemSnapshotList<MessageListItem>,
                onLongClickItem: (item: MessageListItem) -> Unit
            ) {
                binding.run {
                    // When getMessage gives null, no message is bound here, but the read cache is
                    // still reset below.
                    getMessage(item, position, messages)?.let { message ->
                        single.bind(
                            item = message,
                            dateFormatMode = getDateFormatMode(position, messages)
                        )
                        // Returning true consumes the long press, so no regular click follows it.
                        root.setOnLongClickListener {
                            onLongClickItem(message)
                            true
                        }
                    }
                    updateReadCount(listOf())
                }
            }

            override fun onReadEventReceived(reads: List<MessageRead>) {
                updateReadCount(reads)
            }

            private fun updateReadCount(reads: List<MessageRead>) {
                // An empty list clears the cache without touching the view.
                if (reads.isEmpty()) {
                    latestReads = listOf()
                } else if (reads != latestReads) {
                    latestReads = reads
                    binding.single.updateReadCount(reads)
                }
            }

        }

        class MyReplyWhatsUpMediaContentViewHolder(val binding: LayoutMessageMyReplyWhatsupMediaItemBinding) :
            ViewHolder(binding.root), ReadEventListener {
            fun bind(
                item: MessageListItem.MyReplyWhatsUpMediaContent,
                position: Int,
                messages: ItemSnapshotList<MessageListItem>,
                onClickImage: (path: String, isMy: Boolean, messageId: Long, position: Int) -> Unit,
                onClickReplyItem: (replyData: ReplyMessages.Replyable) -> Unit,
                onLongClickDownload: (path: String, isMy: Boolean) -> Unit,
                onClickWhatsUpReaction: (path: String, messageId: Long) -> Unit,
                scheduler: Scheduler,
            ) {
                binding.run {
                    getMessage(item, position, messages)?.let {
                        single.bind(
                            item = it,
                            dateFormatMode = getDateFormatMode(position, messages),
                            onClickImage = onClickImage,
                            onClickReplyItem = onClickReplyItem,
                            onLongClickDownload = onLongClickDownload,
                            onClickWhatsUpReaction = onClickWhatsUpReaction,
                            scheduler = scheduler,
                        )
                        // Passed to the view directly because updateReadCount never forwards an
                        // empty list; latestReads keeps its value, so a later event equal to it is
                        // still skipped.
                        single.updateReadCount(listOf())
                    }
                }
            }
            /**
             * Read cache for this row; bind does not clear it.
             */
            private var latestReads: List<MessageRead> = listOf()
            override fun onReadEventReceived(reads: List<MessageRead>) {
                updateReadCount(reads)
            }

            private fun updateReadCount(reads: List<MessageRead>) {
                // An empty list clears the cache without touching the view.
                if (reads.isEmpty()) {
                    latestReads = listOf()
                } else if (reads != latestReads) {
                    latestReads = reads
                    binding.single.updateReadCount(reads)
                }
            }

        }

        class OtherTextViewHolder(val binding: LayoutMessageOtherTextItemBinding) :
            ViewHolder(binding.root) {
            fun bind(
                item: MessageListItem?,
                position: Int,
                messages: ItemSnapshotList<MessageListItem>,
                onClickText: () -> Unit,
                onClickIcon: (userId: Long) -> Unit,
                onLongClickText: () -> Unit
            ) {
                binding.run {
                    getMessage(item, position, messages)?.let {
                        single.bind(
                            it,
                            dateFormatMode = getDateFormatMode(position, messages),
                            onLongClickText = onLongClickText
                        )
                        // The click on the whole row is separate from the long click handled
                        // inside the text view.
                        root.setOnClickListener {
                            onClickText()
                        }
                        iconUser.setOnClickListener {
                            // Inside this listener `it` is the clicked icon view, not the message,
                            // so the user id must already sit in the icon's tag as a Long; a null
                            // or non-Long tag makes the cast throw on click.
                            onClickIcon(it.tag as Long)
                        }
                    }
                }
            }
        }

        class OtherMediaViewHolder(val binding: LayoutMessageOtherMediaItemBinding) :
            ViewHolder(binding.root) {
            fun bind(
                item: MessageListItem?,
                position: Int,
                messages: ItemSnapshotList<MessageListItem>,
                onClickImage: (path: String, isMy: Boolean, messageId: Long, position: Int) -> Unit,
                onLongClickDownload: (path: String, isMy: Boolean) -> Unit,
                onClickIcon: (userId: Long) -> Unit,
                scheduler: Scheduler
            ) {
                binding.run {
                    getMessage(item, position, messages)?.let {
                        single.bind(
                            it,
                            dateFormatMode = getDateFormatMode(position, messages),
                            onClickImage = onClickImage,
                            onLongClickDownload = onLongClickDownload,
                            scheduler = scheduler
                        )
                        // As in the text holder, the click reads the user id as a Long from the
                        // icon's tag.
                        iconUser.setOnClickListener {
                            onClickIcon(it.tag as Long)
                        }
                    }
                }
            }
        }

        class OtherRequestWhatsUpViewHolder(val binding: LayoutMessageOtherRequestWhatsupItemBinding) :
            ViewHolder(binding.root) {
            fun bind(
                item: MessageListItem.OtherRequestWhatsUp,
                position: Int,
                messages: ItemSnapshotList<MessageListItem>,
                onClickReaction: (item: MessageEntity.Reaction) -> Unit,
                onClickStamp: (messageId: Long, fileName: String) -> Unit,
                onDoubleClickStamp: (item: MessageListItem) -> Unit,
                onClickIcon: (userId: Long) -> Unit,
                onClickUrl: (url: String) -> Unit,
                onDoubleTapWhatsUp: (item: MessageListItem, position: Int) -> Unit,
                scheduler: Scheduler,
            ) {
                binding.run {
                    getMessage(item, position, messages)?.let {
                        single.bind(
                            it,
                            dateFormatMode = getDateFormatMode(position, messages),
                            onClickReaction = onClickReaction,
                            onClickStamp = onClickStamp,
                            onDoubleClickStamp = onDoubleClickStamp,
                            onClickUrl = onClickUrl,
                            onDoubleTapWhatsUp = onDoubleTapWhatsUp,
                            scheduler = scheduler,
                        )
                        // As in the text holder, the click reads the user id as a Long from the
                        // icon's tag.
                        iconUser.setOnClickListener {
                            onClickIcon(it.tag as Long)
                        }
                    }
                }
            }
        }

        class OtherReplyWhatsUpMediaContentViewHolder(val binding: LayoutMessageOtherReplyWhatsupMediaItemBinding) :
            ViewHolder(binding.root) {
            fun bind(
                item: MessageListItem.OtherReplyWhatsUpMediaContent,
                position: Int,
                messages: ItemSnapshotList<MessageListItem>,
                onClickImage: (path: String, isMy: Boolean, messageId: Long, position: Int) -> Unit,
                onClickReplyItem: (replyData: ReplyMessages.Replyable) -> Unit,
                onLongClickDownload: (path: String, isMy: Boolean) -> Unit,
                onClickIcon: (userId: Long) -> Unit,
                onClickWhatsUpReaction: (path: String, messageId: Long) -> Unit,
                scheduler: Scheduler
            ) {
                binding.run {
                    getMessage(item, position, messages)?.let {
                        // The safe cast returns from bind without touching the views when
                        // getMessage yields any other type.
                        val message = it as? MessageListItem.OtherReplyWhatsUpMediaContent
                            ?: return
                        single.bind(
                            item = message,
                            dateFormatMode = getDateFormatMode(position, messages),
                            onClickImage = onClickImage,
                            onClickReplyItem = onClickReplyItem,
                            onLongClickDownload = onLongClickDownload,
                            onClickWhatsUpReaction = onClickWhatsUpReaction,
                            scheduler = scheduler,
                        )
                        // As in the text holder, the click reads the user id as a Long from the
                        // icon's tag.
                        iconUser.setOnClickListener {
                            onClickIcon(it.tag as Long)
                        }
                    }
                }
            }
        }

        class OtherStampViewHolder(val binding: LayoutMessageOtherStampItemBinding) :
            ViewHolder(binding.root) {
            fun bind(
                item: MessageListItem?,
                position: Int,
                messages: ItemSnapshotList<MessageListItem>,
                onClickReaction: (item: MessageEntity.Reaction) -> Unit,
                onClickStamp: (messageId: Long, fileName: String) -> Unit,
                onDoubleClickStamp: (item: MessageListItem) -> Unit,
                onClickIcon: (userId: Long) -> Unit,
                onLongClickText: () -> Unit,
                onDoubleTapWhatsUp: (item: MessageListItem, position: Int) -> Unit,
                scheduler: Scheduler
            ) {
                binding.run {
                    getMessage(item, position, messages)?.let {
                        single.bind(
                            it,
                            dateFormatMode = getDateFormatMode(position, messages),
                            onClickReaction = onClickReaction,
                            onClickStamp = onClickStamp,
                            onDoubleClickStamp = onDoubleClickStamp,
                            onLongClickText = onLongClickText,
                            onDoubleTapWhatsUp = onDoubleTapWhatsUp,
                            scheduler = scheduler,
                        )
                        // As in the text holder, the click reads the user id as a Long from the
                        // icon's tag.
                        iconUser.setOnClickListener {
                            onClickIcon(it.tag as Long)
                        }
                    }
                }
            }
        }

        class OthersEventViewHolder(val binding: LayoutMessageOthersEventItemBinding) :
            ViewHolder(binding.root) {
            override fun bind(
                item: MessageListItem?,
                position: Int,
                messages: ItemSnapshotList<MessageListItem>
            ) {
                binding.run {
                    // Nothing is bound when getMessage returns null.
                    getMessage(item, position, messages)?.let {
                        notice.bind(it)
                    }
                }
            }
        }

        class ScreenshotEventViewHolder(val binding: LayoutMessageScreenshotEventItemBinding) :
            ViewHolder(binding.root) {
            override fun bind(
                item: MessageListItem?,
                position: Int,
                messages: ItemSnapshotList<MessageListItem>
            ) {
                binding.run {
                    // The item is split into its entity and its message; the text shown comes from
                    // these rather than from the item's own content.
                    val (messageEntity, message) = item ?: return
                    // This local shadows the item parameter; only the rebuilt NormalMessage with
                    // the chosen text reaches the notice view.
                    val item = MessageListItem.NormalMessage(
                        messageInfo = messageEntity,
                        contentText = root.context.getString(
                            when {
                                // Own screenshots are tested first, so a read count of zero
                                // matters only for screenshots by others.
                                messageEntity.fromUserID == userPreferences.myId -> R.string.message_screenshot_me_text

                                message.readCount == 0 ->
                                    R.string.message_screenshot_cant_message_true_text
                                else -> R.string.message_screenshot_text
                            }
                        )
                    )
                    notice.bind(item)
                }
            }
        }

        class UnSupportedMessageTypeViewHolder(val binding: LayoutMessageUnsupportedMessageTypeItemBinding) :
            ViewHolder(binding.root) {
            override fun bind(
                item: MessageListItem?,
                position: Int,
                messages: ItemSnapshotList<MessageListItem>
            ) {
                binding.run {
                    // Placeholders return early; otherwise only the message part of the item is
                    // shown.
                    val (_, message) = item ?: return
                    notice.bind(message)
                }
            }
        }

        class ExpiredOtherReplyWhatsUpViewHolder(val binding: LayoutMessageExpiredOtherReplyWhatsupItemBinding) :
            ViewHolder(binding.root) {
            fun bind(
                item: MessageListItem.ExpiredOtherReplyWhatsUp?,
                position: Int,
                messages: ItemSnapshotList<MessageListItem>,
                onClickReplyItem: (replyData: ReplyMessages.Replyable) -> Unit,
                onLongClickDownload: (path: String, isMy: Boolean) -> Unit,
                scheduler: Scheduler,
            ) {
                binding.run {
                    // Nothing is bound when getMessage returns null; the item type is nullable
                    // here, unlike the other whats-up holders.
                    getMessage(item, position, messages)?.let {
                        single.bind(
                            item = it,
                            dateFormatMode = getDateFormatMode(position, messages),
                            onClickReplyItem = onClickReplyItem,
                            onLongClickDownload = onLongClickDownload,
                            scheduler = scheduler,
                        )
                    }
                }
            }
        }

        /**
         * Holder with no bindings, used for the dummy layout.
         */
        class UndefinedViewHolder(view: View) : ViewHolder(view)
    }


    // Holds the last read list handed to the adapter; each new value replaces the previous one
    // outright.
    private var latestReads: MutableStateFlow<List<MessageRead>> = MutableStateFlow(listOf())

    /**
     * 通知を受け取って全体にbroadcastする
     */
    fun onReadEventReceived(list: List<MessageRead>) {
        // StateFlow drops a value equal to the current one, so sending the same list twice reaches
        // collectors only once.
        latestReads.value = list
    }

    /**
     * 現在ベースにしているpaging snapshot上で、同じmessage idを持つpositionを探す
     */
    fun findPositionById(messageId: Long): Int? {
        // The snapshot holds null for placeholders and unloaded rows, so the index found matches
        // the adapter position; a message outside the loaded pages gives null.
        val index = snapshot().indexOfFirst {
            it?.messageInfo?.id == messageId
        }
        return if (index < 0) {
            null
        } else {
            index
        }
    }


    // -1 means no row is marked for animation.
    private var animatePosition: Int = -1

    // The position is stored before notifyItemChanged so the rebind it triggers can already see
    // it.
    fun animateAtPos(position: Int) {
        animatePosition = position
        notifyItemChanged(position)
    }

    // The layout resource id doubles as the view type, so every branch here needs a matching
    // branch in onCreateViewHolder. Placeholders (null items) and unlisted subtypes fall to the
    // dummy layout and get an UndefinedViewHolder, whose bind does nothing.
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

    private fun <T : ViewBinding> T.attachRepeater(): T =
        this.also {
            // One Repeater is made per holder at creation and reused across binds; it runs on the
            // adapter's lifecycle scope. Only the three layouts built with attachRepeater carry
            // one, and anything else written to these roots' tags would replace it.
            root.tag = Repeater(coroutineScope)
        }

    // この辺を整理したい
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        LayoutInflater.from(parent.context).let { inflater ->
            when (viewType) {
                // Inflated with attachToParent false because RecyclerView adds the view itself;
                // attaching here would make it fail with a view that already has a parent.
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
                // This layout gets a Repeater in its root tag; the plain media layouts do not.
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
                // This layout gets a Repeater in its root tag, as do the two reply media layouts.
                R.layout.layout_message_other_request_whatsup_item ->
                    ViewHolder.OtherRequestWhatsUpViewHolder(
                        LayoutMessageOtherRequestWhatsupItemBinding
                            .inflate(
                                inflater,
                                parent,
                                false
                            ).attachRepeater()
                    )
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
