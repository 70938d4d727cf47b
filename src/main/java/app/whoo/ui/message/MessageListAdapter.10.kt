package app.whoo.ui.message

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.database.entity.MessageEntity
import app.whoo.databinding.LayoutLinkPreviewItemBinding
import app.whoo.databinding.LayoutMessageDateBinding
import app.whoo.databinding.LayoutMessageOtherTextItemBinding
import app.whoo.databinding.LayoutMessageOthersEventItemBinding
import app.whoo.databinding.LayoutMessageScreenshotEventItemBinding
import app.whoo.databinding.LayoutMessageUnsupportedMessageTypeItemBinding
import app.whoo.databinding.LayoutReadBoundaryBinding
import app.whoo.extensions.setOnSafeClickListenerWithHaptic
import app.whoo.extensions.setTextWithLink
import app.whoo.extensions.themeResolveAttribute
import app.whoo.extensions.toEmojiTextType
import app.whoo.model.MessageListItem
import app.whoo.repository.MessageReactionRepository
import app.whoo.ui.message.reply.ReplyMessages
import com.bumptech.glide.Glide

/**
 * A paged message list. Each view type's holder is bound with the item at the next position, used
 * for date separators and the read boundary.
 */
class MessageListAdapter(
  private val onClickUrl: (String) -> Unit,
  private val onShowReactionPopup: () -> MessageReactionRepository.FavoriteReactionState,
  private val onClickReaction: (messageId: Long, reactionId: Long, stampUrl: String) -> Unit,
  private val onClickAddReaction: (Long) -> Unit,
  private val onClickCancelReaction: (Long, MessageEntity.Reaction) -> Unit,
  private val onClickUpdate: () -> Unit,
  private val onReply: (MessageListItem.ReplyableItem) -> Unit,
  private val onClickReplyItem: (ReplyMessages.Replyable) -> Unit,
) : PagingDataAdapter<MessageListItem, MessageListAdapter.ViewHolder>(
  UserDiffUtilCallback,
) {

  override fun getItemViewType(position: Int): Int {
    // Non-null assertion: placeholders must be off, since getItem returns null for an unloaded
    // slot and this would throw.
    return getItem(position)!!.viewType.id
  }

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    // The item at position + 1 is handed to each holder as the previous one; it is null at the end
    // of the loaded items.
    val item = getItem(position)!!
    val previousItem = getItem(position + 1)

    when (item.viewType) {
      MessageViewType.MY_IMAGE -> {}
      MessageViewType.MY_STAMP -> {}
      MessageViewType.MY_TEXT -> {}
      MessageViewType.MY_EVENT -> {}
      MessageViewType.OTHER_IMAGE -> {}
      // The holder class and the item subclass must match the view type, or these casts throw
      // ClassCastException.
      MessageViewType.OTHER_TEXT -> (holder as ViewHolder.OtherTextViewHolder).bind(
        item = item as MessageListItem.OtherText,
        previousItem = previousItem,
        onClickUrl = onClickUrl,
        onShowReactionPopup = onShowReactionPopup,
        onClickReaction = onClickReaction,
        onClickAddReaction = onClickAddReaction,
        onClickCancelReaction = onClickCancelReaction,
        onReply = onReply,
        onClickReplyItem = onClickReplyItem,
      )
      MessageViewType.OTHER_STAMP -> {}
      MessageViewType.OTHERS_EVENT -> (holder as ViewHolder.OthersEventViewHolder).bind(
        item = item as MessageListItem.OthersEvent,
        previousItem = previousItem,
      )
      MessageViewType.DATE -> {}
      MessageViewType.UNSUPPORTED_MESSAGE_TYPE -> (holder as ViewHolder.UnSupportedMessageTypeViewHolder).bind(
        item = item as MessageListItem.UnSupportedMessageType,
        previousItem = previousItem,
        onClickUpdate = onClickUpdate,
      )
      MessageViewType.FILE -> {}
      MessageViewType.BOOKMARK -> {}
      MessageViewType.REPLY_MY_TEXT -> {}
      MessageViewType.REPLY_OTHER_TEXT -> {}
      MessageViewType.REPLY_MY_STAMP -> {}
      MessageViewType.REPLY_OTHET_STAMP -> {}
      MessageViewType.BOOKMARK_ITEM -> {}
      MessageViewType.SCREENSHOT_EVENT -> (holder as ViewHolder.ScreenshotEventViewHolder).bind(
        item = item as MessageListItem.ScreenshotEvent,
        previousItem = previousItem,
      )
      MessageViewType.LINK_PREVIEW -> {}
      MessageViewType.UNDEFINED -> {}
    }
  }

  /**
   * Holds the current item's info so the shared date and read-boundary helpers can use it.
   */
  sealed class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    var messageInfo: MessageListItem.MessageInfo? = null

    protected fun setReadBoundaryView(
      binding: LayoutReadBoundaryBinding,
      previousItem: MessageListItem?,
      item: MessageListItem
    ) {
      // Visibility depends on the previous item's info; null is passed when there is no previous
      // item.
      binding.root.isVisible = item.shouldToShowReadBoundary(previousItem?.messageInfo)
    }

    fun setCommonView(
      messageDateBinding: LayoutMessageDateBinding,
      item: MessageListItem
    ) {
      // Uses this holder's messageInfo, so every bind must assign it first.
      messageDateBinding.root.isVisible = item.shouldToShowDateSeparator(view.context, messageInfo?.createdTime)
      messageDateBinding.messageDate.text = item.messageDateText(view.context)
    }

    class UndefinedViewHolder(view: View) : ViewHolder(view)

    data class OtherTextViewHolder(val binding: LayoutMessageOtherTextItemBinding) : ViewHolder(binding.root) {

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
        // Must come before setCommonView, which reads messageInfo for the date separator.
        messageInfo = item.messageInfo
        setReadBoundaryView(binding.readBoundary, previousItem, item)
        setCommonView(binding.date, item)
        binding.message.apply {
          // Text with a reply header is styled as a reply bubble.
          val textType = item.text.toEmojiTextType(context, isMine = false, isReply = item.originalReplyMessageInfo != null)
          setPadding(
            textType.paddingHorizontal,
            textType.paddingVertical,
            textType.paddingHorizontal,
            textType.paddingVertical,
          )
          // The container background is set only for emoji-style text.
          if (textType.isEmojiType()) {
            binding.messageContainer.setBackgroundResource(textType.backgroundResource)
          }

          setIncludeFontPadding(textType.includeFontPadding)
          setTextSize(TypedValue.COMPLEX_UNIT_SP, textType.textSize)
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

        // Both branches set visibility explicitly because a recycled holder may still show a
        // previous reply.
        if (item.originalReplyMessageInfo == null) {
          binding.layoutReplyInfo.root.isVisible = false
          binding.dividerReply.isVisible = false
        } else {
          binding.layoutReplyInfo.root.isVisible = true
          binding.dividerReply.isVisible = true

          ReplyMessages.bind(binding.layoutReplyInfo, item, false)

          binding.layoutReplyInfo.root.setOnSafeClickListenerWithHaptic {
            onClickReplyItem(item.originalReplyMessageInfo)
          }
        }
        binding.swipeLayout.setOnAction {
          onReply(item)
        }

        val myReaction = item.myReaction
        val longPressListener = createLongPressListenerOfOther(
          item = item,
          parent = binding.container,
          onShowReactionPopup = onShowReactionPopup,
          onClickReaction = onClickReaction,
          onClickAddReaction = onClickAddReaction,
          onClickCancelReaction = onClickCancelReaction,
          onReply = onReply,
        )
        // The reply preview and the message body, through the detector, share one long-press
        // action.
        binding.layoutReplyInfo.root.setOnLongClickListener(longPressListener)
        val detector = GestureDetectorCompat(
          binding.root.context,
          object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
              // The root view is passed as the long-pressed view.
              longPressListener.onLongClick(binding.root)
            }
          },
        )

        detector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
          // Runs only after the double-tap timeout, so a tap that turns into a double tap never
          // opens a link.
          override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Opens the URL under the tapped character, if any
            val offset = binding.message.getOffsetForPosition(e.x.toInt(), e.y.toInt())
            // An empty span array means no link under the touch point, and the tap is not
            // consumed.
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
            // myReaction is captured at bind time, so a double tap removes the user's reaction if
            // one existed then, or else adds a fixed one.
            if (myReaction != null) {
              onClickCancelReaction(item.messageInfo.id, myReaction)
            } else {
              onClickReaction(item.messageInfo.id, 87L, "https://stamps.example/stamp_sheets/5/stamps/12.png")
            }
            return true
          }
          // Consumes every event of the double-tap gesture so the second tap does not reach the
          // TextView.
          override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return true
          }
        })

        // When the detector returns false, the TextView keeps its default touch handling.
        binding.message.setOnTouchListener { v, event -> detector.onTouchEvent(event) }

        // Holders are recycled, so previews from an earlier bind are cleared before new ones are
        // inflated.
        binding.linkMessageContainer.removeAllViews()
        // Inside this loop `item` is the link entry, not the message.
        item.linkUriInfoList?.forEach { item ->
          val itemBinding = LayoutLinkPreviewItemBinding.inflate(
            LayoutInflater.from(binding.root.context),
            binding.root,
            false,
          )

          if (item.favicon != null) {
            Glide.with(itemBinding.webFavoriteIcon)
              .load(item.favicon)
              .into(itemBinding.webFavoriteIcon)
          }

          // A null or empty favicon hides the icon; the view is freshly inflated, so it never
          // needs re-showing.
          if (item.favicon.isNullOrEmpty()) {
            itemBinding.webFavoriteIcon.isVisible = false
          }

          // The fallback image is set first so it stays when there is no thumbnail or the load
          // fails.
          itemBinding.webPreviewImage.setImageDrawable(AppCompatResources.getDrawable(itemBinding.webPreviewImage.context, R.drawable.no_ogp))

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
          // A null or empty description hides the text rather than leaving a blank line.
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

        Glide.with(itemView.context)
          .load(item.user.profileImageUrl)
          .into(binding.messageUserIcon)
      }
    }

    class UnSupportedMessageTypeViewHolder(val binding: LayoutMessageUnsupportedMessageTypeItemBinding) : ViewHolder(binding.root) {
      fun bind(
        item: MessageListItem.UnSupportedMessageType,
        previousItem: MessageListItem?,
        onClickUpdate: () -> Unit,
      ) {
        messageInfo = item.messageInfo
        setReadBoundaryView(binding.readBoundary, previousItem, item)
        setCommonView(binding.date, item)

        binding.updateLabel.setOnSafeClickListenerWithHaptic {
          onClickUpdate()
        }
      }
    }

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

  companion object {
    private val UserDiffUtilCallback = object : DiffUtil.ItemCallback<MessageListItem>() {
      override fun areItemsTheSame(
        oldItem: MessageListItem,
        newItem: MessageListItem
      ): Boolean {
        // A differing view type is never the same item, even with the same id.
        if (oldItem.viewType != newItem.viewType) {
          return false
        }

        return oldItem.messageInfo.id == newItem.messageInfo.id
      }

      override fun areContentsTheSame(
        oldItem: MessageListItem,
        newItem: MessageListItem
      ): Boolean {
        return true
      }
    }
  }
}
