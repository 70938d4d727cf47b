package app.whoo.ui.message

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.DateTimeHelper
import app.whoo.database.entity.MessageEntity
import app.whoo.databinding.LayoutMessageMyMediaItemBinding
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.setOnSafeClickListenerWithHaptic
import app.whoo.model.MessageListItem
import app.whoo.model.MessageRead
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Paging adapter for the message list; the constructor callbacks are handed to each holder's bind,
 * so holders keep no reference to the adapter.
 */
class MessageListAdapter(

    // =========================================================================================
    // Fields
    // =========================================================================================

    private val onClickImage: (String, Boolean, Long, Int) -> Unit,
    private val onClickVideo: (String, Boolean, Long, Int) -> Unit,
    private val onUndoSend: (MessageListItem) -> Unit,
    private val onLongClickDownload: (String, Boolean) -> Unit,
    private val onClickCancelUpload: (String) -> Unit,
    private val onClickRetryUpload: (String) -> Unit,
    private val onClickReadMarks: (List<Long>) -> Unit,
    private val onReply: (MessageListItem.ReplyableItem) -> Unit
) : PagingDataAdapter<MessageListItem, MessageListAdapter.ViewHolder>(diffCallback) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var latestReads: MutableStateFlow<List<MessageRead>>

    /**
     * ReadMarkの更新イベントを受け取るインターフェース
     *
     * ReadMarkViewを持つViewHolderはこのインターフェースを実装する
     */
    interface ReadEventListener {
        fun onReadEventReceived(latestReads: List<MessageRead>)
    }

    sealed class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set on every bind and null until the first one, so read events that arrive earlier are
         * ignored.
         */
        var messageInfo: MessageListItem.MessageInfo? = null

        /**
         * 自分のメディアメッセージ
         */
        data class MyMediaViewHolder(val binding: LayoutMessageMyMediaItemBinding) : ViewHolder(binding.root),
            ReadEventListener {

            /**
             * 既読イベントを受けてReadMarkを更新する
             */
            override fun onReadEventReceived(latestReads: List<MessageRead>) {
                // An empty list leaves the current read mark unchanged instead of clearing it.
                if (latestReads.isEmpty()) return
                val currentMessageInfo = this.messageInfo ?: return

                // このメッセージの作成時刻より後に開いたユーザーだけを既読とする
                val createdAt = DateTimeHelper.formatRawDate(currentMessageInfo.createdAt)
                // The comparison is strict, so a user whose openedAt equals the creation time is
                // not counted as a reader.
                val latestReadUserIds = latestReads
                    .filter { it.openedAt.isAfter(createdAt) }
                    .map { it.userId }
                // shouldUpdate is true when any reader's latest read message is this message.
                val latestReadSentByMeIds = latestReads.map { it.latestReadMessageId }
                val newInfo = currentMessageInfo.copy(
                    readUserIds = latestReadUserIds,
                    shouldUpdate = latestReadSentByMeIds.contains(this.messageInfo?.id)
                )

                // bind readMarkBinding only
                updateReadMarkView(binding.readMark, newInfo)
            }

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
                // Must come before the view setup, because holders are recycled and read events
                // use this field to tell which message is shown.
                this.messageInfo = item.messageInfo

                // previousItem is null for the first item in the list.
                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)
                setReadMark(binding.readMark, item.messageInfo, onClickReadMarks)

                binding.root.context?.let {
                    Glide.with(it).load(item.mediaUrl).into(binding.image)
                }

                // The play icon appears only for uploaded videos. It stays hidden while the video
                // is uploading or after an error.
                binding.playIcon.visibility =
                    if (item.mediaType == MessageEntity.MediaType.Video && item.uploadingState is MessageListItem.UploadingState.Uploaded) View.VISIBLE else View.GONE

                // The media box is square, 150dp for video and 200dp for images. Both sides and
                // the spacer get the same pixel size.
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

                // Every branch sets alpha and both panels, so a recycled holder keeps no state
                // from its previous item.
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
                        // Animates from the bar's current value to the new progress over 500 ms,
                        // so repeated binds move the bar smoothly instead of jumping.
                        ObjectAnimator.ofInt(
                            binding.progress,
                            "progress",
                            (item.uploadingState as MessageListItem.UploadingState.Uploading).progress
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

                // Both panels report the message uid. The numeric id goes only to the open
                // callbacks.
                binding.uploadingPanel.setOnSafeClickListenerWithHaptic {
                    onClickCancelUpload(item.messageInfo.uid)
                }
                binding.errorPanel.setOnSafeClickListenerWithHaptic {
                    onClickRetryUpload(item.messageInfo.uid)
                }

                binding.container.setOnLongClickListener(
                    createLongPressListenerOfMyMessage(
                        item,
                        binding.container,
                        onUndoSend,
                        onReply
                    )
                )

                binding.swipeLayout.setOnAction {
                    onReply(item)
                }

                binding.container.setOnSafeClickListenerWithHaptic {
                    // Images and videos are always opened with isMask false.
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
                binding.reactionLayout.bind(item.reactions)
            }
        }
    }
}
