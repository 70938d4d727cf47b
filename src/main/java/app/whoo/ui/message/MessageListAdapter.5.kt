package app.whoo.ui.message

import android.animation.ObjectAnimator
import android.text.format.DateUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.DateTimeHelper
import app.whoo.R
import app.whoo.common.Repeater
import app.whoo.database.entity.MessageEntity
import app.whoo.databinding.LayoutMessageMyReplyWhatsupMediaItemBinding
import app.whoo.extensions.setOnSafeClickListenerWithHaptic
import app.whoo.model.MessageListItem
import app.whoo.model.MessageRead
import app.whoo.model.WhatsUpStatus
import app.whoo.model.toMyWhatsUpStatus
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.MutableStateFlow

class MessageListAdapter(
    private val onClickImage: (url: String, isProfile: Boolean, messageId: Long, whatsUpCount: Int) -> Unit,
    private val onClickVideo: (url: String, isProfile: Boolean, messageId: Long, whatsUpCount: Int) -> Unit,
    private val onUndoSend: (messageItem: MessageListItem) -> Unit,
    private val onClickCancelUpload: (String) -> Unit,
    private val onClickRetryUpload: (String) -> Unit,
    private val onClickReadMarks: (List<Long>) -> Unit,
    private val onReply: (MessageListItem.ReplyableItem) -> Unit,
) : PagingDataAdapter<MessageListItem, MessageListAdapter.ViewHolder>(MessageListItemDiffCallback) {

    private lateinit var latestReads: MutableStateFlow<List<MessageRead>>

    sealed class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var messageInfo: MessageListItem.MessageInfo? = null

        data class MyReplyWhatsUpMediaContentViewHolder(
            val binding: LayoutMessageMyReplyWhatsupMediaItemBinding,
        ) : ViewHolder(binding.root), ReadEventListener {
            override fun onReadEventReceived(latestReads: List<MessageRead>) {
                // An empty batch returns early and keeps the read mark as last drawn, so it is
                // never cleared.
                if (latestReads.isNullOrEmpty()) return
                // Read events can arrive before the first bind, when there is no message to match
                // yet.
                val info = messageInfo ?: return
                // Only readers who opened the chat after this message was created are listed. The
                // message counts as read when any reader's latest read message id equals this one.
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
                // Kept on the holder so later read events can redraw the mark without a rebind.
                messageInfo = item.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)
                setReadMark(binding.readMark, item.messageInfo, onClickReadMarks)
                // Glide is only started while the view still has a context.
                binding.root.context?.let { context ->
                    Glide.with(context)
                        .load(item.mediaUrl)
                        .circleCrop()
                        .into(binding.image)
                }
                // The play icon shows only for a video that has finished uploading.
                binding.playIcon.visibility =
                    if (item.mediaType == MessageEntity.MediaType.Video && item.uploadingState is MessageListItem.UploadingState.Uploaded) View.VISIBLE else View.GONE
                binding.reactionLayout.bind(item.reactions)
                // The Uploaded branch leaves timeIn and timeOut alone, because the per-minute
                // refresh below decides which one shows.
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
                        // With a single value, the animator starts from the bar's current
                        // progress, so updates ease forward over 500 ms instead of jumping from
                        // zero.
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
                // Both handlers are set on every bind. Each panel is visible in just one state, so
                // only the matching action can be reached.
                binding.uploadingPanel.setOnSafeClickListenerWithHaptic { onClickCancelUpload(item.messageInfo.uid) }
                binding.errorPanel.setOnSafeClickListenerWithHaptic { onClickRetryUpload(item.messageInfo.uid) }
                // The container, play icon and time badge share one listener, so a long press on
                // any of them opens the same undo and reply options.
                val listener = createLongPressListenerOfMyMessage(
                    item, binding.container,
                    onUndoSend, onReply
                )
                binding.container.setOnLongClickListener(listener)
                binding.playIcon.setOnLongClickListener(listener)
                binding.timeIn.setOnLongClickListener(listener)
                // Tapping the time badge opens the media as message content, not as a profile
                // picture. This is why false is passed.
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
                // A swipe gives the same reply action as the long-press menu.
                binding.swipeLayout.setOnAction {
                    onReply(item)
                }
            }
        }

    }

    interface ReadEventListener {
        fun onReadEventReceived(latestReads: List<MessageRead>)
    }
}
