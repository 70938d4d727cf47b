package app.whoo.ui.message

import android.text.Spanned
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.GestureDetectorCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.DateTimeHelper
import app.whoo.R
import app.whoo.databinding.LayoutLinkPreviewMyItemBinding
import app.whoo.databinding.LayoutMessageMyTextItemBinding
import app.whoo.extensions.setOnSafeClickListenerWithHaptic
import app.whoo.extensions.setTextWithLink
import app.whoo.extensions.themeResolveAttribute
import app.whoo.extensions.toEmojiTextType
import app.whoo.model.MessageListItem
import app.whoo.model.MessageRead
import app.whoo.ui.message.reply.ReplyMessages
import com.bumptech.glide.Glide
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow

class MessageListAdapter(
    private val onClickUrl: (String) -> Unit,
    private val onUndoSend: (MessageListItem) -> Unit,
    private val onClickReadMarks: (List<Long>) -> Unit,
    private val onReply: (MessageListItem.ReplyableItem) -> Unit,
    private val onClickReplyItem: (ReplyMessages.Replyable) -> Unit,
    private var latestReads: MutableStateFlow<List<MessageRead>>,
) : PagingDataAdapter<MessageListItem, MessageListAdapter.ViewHolder>(DIFF_UTIL) {

    interface ReadEventListener {
        fun onReadEventReceived(latestReads: List<MessageRead>)
    }

    sealed class ViewHolder(
        private val view: View,
    ) :
        RecyclerView.ViewHolder(view) {

        /**
         * Stays null until the first bind, and read events are ignored until then.
         */
        var messageInfo: MessageListItem.MessageInfo? = null

        data class MyTextViewHolder(val binding: LayoutMessageMyTextItemBinding) :
            ViewHolder(binding.root), ReadEventListener {

            private var bindItem: MessageListItem.MyText? = null
            override fun onReadEventReceived(latestReads: List<MessageRead>) {
                // An empty update returns early, so the read mark shown by the last bind stays as
                // it is.
                if (latestReads.isEmpty()) return
                messageInfo ?: return
                bindItem ?: return
                // Example: a message created at 10:00 with reads opened at 10:05 by user 1 and
                // 09:55 by user 2 gives readUserIds [1]. isRead is true when any reader's
                // latestReadMessageId equals this message's id.
                val time: LocalDateTime = DateTimeHelper.formatRawDate(messageInfo!!.createdAt)
                // Readers are the users who opened the chat after this message was created
                val updateInfo = messageInfo!!.copy(readUserIds = latestReads
                    .filter { it.openedAt.isAfter(time) }
                    .map { it.userId },
                    isRead = latestReads
                    .map { it.latestReadMessageId }
                    .contains(messageInfo?.id)
                )
                // The choice between the two read marks must match the one made in bind, so the
                // same view is updated and the other stays hidden.
                if (bindItem!!.linkUriInfoList.isNullOrEmpty().not()) {
                    updateReadMarkView(binding.linkReadMark, updateInfo)
                    binding.readMark.root.visibility = View.GONE
                } else {
                    updateReadMarkView(binding.readMark, updateInfo)
                    binding.linkReadMark.root.visibility = View.GONE
                }
            }


            fun bind(
                item: MessageListItem.MyText,
                previousItem: MessageListItem?,
                onUndoSend: (MessageListItem) -> Unit,
                onClickUrl: (String) -> Unit,
                onClickReadMarks: (List<Long>) -> Unit,
                onClickReplyItem: (ReplyMessages.Replyable) -> Unit,
                onReply: (MessageListItem.ReplyableItem) -> Unit,
            ) {
                // bindItem and messageInfo must both be set here, because onReadEventReceived
                // returns early while either is null.
                this.bindItem = item
                messageInfo = item.messageInfo
                setReadBoundaryView(binding.readBoundary, previousItem, item)
                setCommonView(binding.date, item)
                if (item.linkUriInfoList.isNullOrEmpty().not()) {
                    setReadMark(binding.linkReadMark, item.messageInfo, onClickReadMarks)
                    binding.readMark.root.visibility = View.GONE
                } else {
                    setReadMark(binding.readMark, item.messageInfo, onClickReadMarks)
                    binding.linkReadMark.root.visibility = View.GONE
                }
                // Both branches set visibility, because a recycled holder may still show the reply
                // header of an earlier item.
                if (item.originalReplyMessageInfo == null) {
                    binding.layoutReplyInfo.root.visibility = View.GONE
                    binding.dividerReply.visibility = View.GONE
                } else {
                    binding.layoutReplyInfo.root.visibility = View.VISIBLE
                    binding.dividerReply.visibility = View.VISIBLE
                    ReplyMessages.bind(
                        binding.layoutReplyInfo, item.originalReplyMessageInfo, isMine = true
                    )

                    binding.layoutReplyInfo.root.setOnSafeClickListenerWithHaptic {
                        onClickReplyItem(item.originalReplyMessageInfo)
                    }
                }
                binding.swipeLayout.setOnAction { onReply.invoke(item) }
                with(binding) {
                    val emojiInfo = item.text.toEmojiTextType(
                        context = textContainer.context,
                        myMessage = true,
                        isReply = (item.originalReplyMessageInfo != null)
                    )
                    message.setPadding(
                        emojiInfo.paddingHorizontal,
                        emojiInfo.paddingVertical,
                        emojiInfo.paddingHorizontal,
                        emojiInfo.paddingVertical
                    )
                    // Only emoji-type text gets the emoji background resource.
                    if (emojiInfo.isEmojiType) {
                        textContainer.setBackgroundResource(emojiInfo.backgroundResource)
                    }
                    message.includeFontPadding = emojiInfo.includeFontPadding
                    message.setTextSize(TypedValue.COMPLEX_UNIT_SP, emojiInfo.textSize)
                    message.setTextWithLink(item.text, root.context.themeResolveAttribute(R.attr.myMessageLinkTextColor).resourceId) {}
                    val listener = createLongPressListenerOfMyMessage(
                        item,
                        container,
                        onUndoSend,
                        onReply,
                    )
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
                                // Returning true on down keeps the gesture stream going. Otherwise
                                // the detector never reports the long press or the single tap up.
                                override fun onDown(e: MotionEvent): Boolean = true

                                override fun onLongPress(e: MotionEvent) {
                                    // A long press on the text runs the same menu listener as a
                                    // long click on the text container, with the container as the
                                    // view.
                                    listener.onLongClick(this@MyTextViewHolder.binding.container)
                                }

                                override fun onSingleTapUp(e: MotionEvent): Boolean {
                                    val textView = this@MyTextViewHolder.binding.message
                                    val layout = textView.layout ?: return false
                                    val text = textView.text as? Spanned ?: return false
                                    // Touch coordinates are converted to layout space by removing
                                    // the text view's total padding and adding its scroll offset.
                                    val line = layout.getLineForVertical(
                                        e.y.toInt() - textView.totalPaddingTop + textView.scrollY
                                    )
                                    val offset = layout.getOffsetForHorizontal(
                                        line,
                                        e.x - textView.totalPaddingLeft + textView.scrollX
                                    )
                                    // A zero-length range returns the spans that cover the tapped
                                    // character. The first URLSpan wins, and no span means the tap
                                    // is not handled.
                                    val url = text.getSpans(offset, offset, URLSpan::class.java)
                                        .firstOrNull()?.url ?: return false
                                    onClickUrl(url)
                                    return true
                                }
                            }
                        )
                    // The detector's result is returned as the touch result, so a tap that hits no
                    // link is not consumed.
                    message.setOnTouchListener { _, event ->
                        guessUrlGesture.onTouchEvent(event)
                    }
                    // Holders are recycled, so previews from the earlier item are cleared before
                    // this item's previews are added.
                    linkMessageContainer.removeAllViews()
                    item.linkUriInfoList?.forEach { info ->
                        val binding = LayoutLinkPreviewMyItemBinding.inflate(
                            LayoutInflater.from(root.context),
                            root,
                            false
                        )
                        if (info.favicon != null) {
                            Glide.with(binding.webFavoriteIcon).load(info.favicon)
                                .into(binding.webFavoriteIcon)
                        }
                        // Each preview is inflated fresh, so hiding views here never carries over
                        // to another item.
                        if (info.favicon.isNullOrEmpty()) {
                            binding.webFavoriteIcon.visibility = View.GONE
                        }
                        // The placeholder is set first, so it stays when there is no thumbnail. A
                        // failed load also falls back to the same drawable.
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
                        info.siteName?.let { binding.webPreviewSiteName.text = it }
                        info.title?.let { binding.webPreviewSiteTitle.text = it }
                        info.description?.let { binding.webPreviewSiteDescription.text = it }
                        if (info.description.isNullOrEmpty()) {
                            binding.webPreviewSiteDescription.visibility = View.GONE
                        }
                        binding.root.setOnClickListener { onClickUrl(info.uri) }
                        linkMessageContainer.addView(binding.root)
                    }
                    reactionLayout.bind(item.reactions)
                }
            }
        }
    }
}
