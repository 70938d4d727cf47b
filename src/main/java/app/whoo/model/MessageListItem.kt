/*
 * Turns stored message entities into typed list items: fromMessageEntity picks exactly one
 * subclass per entity from its cancel flag, sender, message type, first media item and
 * reply-to-WhatsUp flag, and fills a MessageInfo shared by all of them. Marker interfaces (FromMe,
 * Reactable, HasReactionInfo, TextCopyable) and the ReplyableItem base let callers treat groups of
 * items alike without matching every subclass. Quoted originals are rebuilt separately by
 * OriginalReplyMessageInfo.fromEntity. Opened WhatsUp replies are marked afterwards by
 * updateAlreadyOpened, which returns copies instead of changing items in place.
 */
package app.whoo.model

import android.content.Context
import app.whoo.DateTimeHelper
import app.whoo.R
import app.whoo.database.entity.MessageEntity
import app.whoo.database.entity.MessageEntity.LinkUriInfo
import app.whoo.database.entity.MessageEntity.MediaType
import app.whoo.database.entity.MessageEntity.Reaction
import app.whoo.database.entity.MessageEntity.User
import app.whoo.model.RoomInfo.MessageUser
import app.whoo.ui.message.reply.ReplyMessages.ReplyItem
import app.whoo.ui.message.reply.ReplyMessages.ReplyType
import app.whoo.ui.message.reply.ReplyMessages.Replyable
import java.time.LocalDateTime

/**
 * 一覧で表示する用のメッセージ情報
 */
sealed class MessageListItem(open val messageInfo: MessageInfo) {

    /**
     * Built by fromMessageEntity as the last fallback when the sender is the current user, or when
     * the message type is a known MessageType that no earlier branch matched.
     */
    data class Undefined(
        override val messageInfo: MessageInfo
    ) : MessageListItem(messageInfo)

    /**
     * Built only for another user's message whose type string matches no MessageType entry.
     */
    data class UnSupportedMessageType(
        override val messageInfo: MessageInfo
    ) : MessageListItem(messageInfo)

    /**
     * Built for the current user's Text message; uploadingState tracks the send, and
     * originalReplyMessageInfo holds the quoted message, or null when there is none or it cannot
     * be rendered.
     */
    data class MyText(
        override val messageInfo: MessageInfo,
        override val text: String,
        override val reactions: List<Reaction>,
        override val myReaction: Reaction?,
        val linkUriInfoList: List<LinkUriInfo>?,
        val uploadingState: UploadingState,
        override val originalReplyMessageInfo: OriginalReplyMessageInfo?,
    ) : ReplyableItem(messageInfo), ReplyItem, HasReactionInfo, FromMe, TextCopyable {
        /**
         * Recomputed from text on each read, so a quote of this message always shows its current
         * text.
         */
        override val replyType: ReplyType
            get() = ReplyType.Text(text)
    }

    /**
     * The other user's counterpart of MyText: it is Reactable instead of FromMe and has no
     * uploadingState.
     */
    data class OtherText(
        override val messageInfo: MessageInfo,
        override val text: String,
        override val reactions: List<Reaction>,
        val linkUriInfoList: List<LinkUriInfo>?,
        override val myReaction: Reaction?,
        override val originalReplyMessageInfo: OriginalReplyMessageInfo?,
    ) : ReplyableItem(messageInfo), ReplyItem, Reactable, TextCopyable {
        override val replyType: ReplyType
            get() = ReplyType.Text(text)
    }

    /**
     * Unlike text and stamps, media items carry no quoted original message.
     */
    data class MyMedia(
        override val messageInfo: MessageInfo,
        override val reactions: List<Reaction>,
        override val myReaction: Reaction?,
        val mediaUrl: String,
        val mediaType: MediaType,
        val uploadingState: UploadingState,
    ) : ReplyableItem(messageInfo), HasReactionInfo, FromMe {
        override val replyType: ReplyType
            get() = ReplyType.Media(mediaType, mediaUrl)
    }

    /**
     * Another user's media: Reactable, with no uploadingState, which only items sent by the
     * current user carry.
     */
    data class OtherMedia(
        override val messageInfo: MessageInfo,
        override val reactions: List<Reaction>,
        override val myReaction: Reaction?,
        val mediaUrl: String,
        val mediaType: MediaType,
    ) : ReplyableItem(messageInfo), Reactable {
        override val replyType: ReplyType
            get() = ReplyType.Media(mediaType, mediaUrl)
    }

    /**
     * Stamp identifiers are copied straight from the entity's stampMessage; this item is only
     * built when that stampMessage is present.
     */
    data class MyStamp(
        override val messageInfo: MessageInfo,
        val stampImageUrl: String,
        val stampSheetId: Long,
        val stampId: Long,
        val stampHash: String,
        override val reactions: List<Reaction>,
        override val myReaction: Reaction?,
        override val originalReplyMessageInfo: OriginalReplyMessageInfo?,
    ) : ReplyableItem(messageInfo), ReplyItem, HasReactionInfo, FromMe {
        override val replyType: ReplyType
            get() = ReplyType.Stamp(stampImageUrl)
    }

    data class OtherStamp(
        override val messageInfo: MessageInfo,
        val stampImageUrl: String,
        val stampSheetId: Long,
        val stampId: Long,
        val stampHash: String,
        override val reactions: List<Reaction>,
        override val myReaction: Reaction?,
        override val originalReplyMessageInfo: OriginalReplyMessageInfo?,
    ) : ReplyableItem(messageInfo), ReplyItem, Reactable {
        override val replyType: ReplyType
            get() = ReplyType.Stamp(stampImageUrl)
    }

    /**
     * The current user's reply to a WhatsUp with an image or video; its 24-hour countdown is read
     * by toMyWhatsUpStatus.
     */
    data class MyReplyWhatsUpMediaContent(
        override val messageInfo: MessageInfo,
        override val reactions: List<Reaction>,
        override val myReaction: Reaction?,
        val mediaUrl: String,
        val mediaType: MediaType,
        val uploadingState: UploadingState,
    ) : ReplyableItem(messageInfo), HasReactionInfo, FromMe {
        override val replyType: ReplyType
            get() = ReplyType.WhatsUpReply(mediaType, mediaUrl)
    }

    /**
     * fromMessageEntity always creates this with alreadyOpened false; only updateAlreadyOpened can
     * set it to true.
     */
    data class OtherReplyWhatsUpMediaContent(
        override val messageInfo: MessageInfo,
        override val reactions: List<Reaction>,
        override val myReaction: Reaction?,
        val mediaUrl: String,
        val mediaType: MediaType,
        val alreadyOpened: Boolean,
    ) : ReplyableItem(messageInfo), Reactable {
        override val replyType: ReplyType
            get() = ReplyType.WhatsUpReply(mediaType, mediaUrl)
    }

    /**
     * 他者が投稿したWhatsUpの返信で、メディアが無いもの
     */
    data class ExpiredOtherReplyWhatsUp(
        override val messageInfo: MessageInfo,
        override val reactions: List<Reaction>,
        override val myReaction: Reaction?,
    ) : ReplyableItem(messageInfo), Reactable {
        /**
         * With no media left, a quote of this item falls back to the plain WhatsUp reply type.
         */
        override val replyType: ReplyType
            get() = ReplyType.WhatsUp
    }

    /**
     * A cancelled message keeps only its MessageInfo; fromMessageEntity checks the cancel flag
     * before anything else, so no content is shown.
     */
    data class Cancel(
        override val messageInfo: MessageInfo
    ) : MessageListItem(messageInfo)

    /**
     * Only another user's WhatsUp-type message becomes this; the current user's own WhatsUp-type
     * message without media reaches the Undefined fallback.
     */
    data class OtherRequestWhatsUp(
        override val messageInfo: MessageInfo,
        override val reactions: List<Reaction>,
        override val myReaction: Reaction?,
    ) : ReplyableItem(messageInfo), Reactable {
        override val replyType: ReplyType
            get() = ReplyType.WhatsUp
    }

    /**
     * Its messageInfo is the event variant, whose displayName is the room name in a group chat.
     */
    data class MyEvent(
        override val messageInfo: MessageInfo,
        val me: User,
        val eventType: EventType,
    ) : MessageListItem(messageInfo)

    data class OthersEvent(
        override val messageInfo: MessageInfo,
        val user: User,
        val eventType: EventType,
    ) : MessageListItem(messageInfo)

    /**
     * Created for a screenshot event from any sender; unlike the other events, it keeps the
     * sender's own displayName even in a group chat.
     */
    data class ScreenshotEvent(
        override val messageInfo: MessageInfo,
        val user: User,
        val eventType: EventType,
    ) : MessageListItem(messageInfo)

    /**
     * value is the raw event string stored on the entity and matched by fromValue.
     */
    enum class EventType(val value: String) {
        ROOM_CREATED("room_created"),
        ENTERED_ROOM("entered_room"),
        LEFT_ROOM("left_room"),
        ACCOUNT_DELETED("account_deleted"),
        SCREENSHOT("screenshot"),
        UNDEFINED("unknown");

        /**
         * Leaving and account deletion share one text, and UNDEFINED yields an empty string; only
         * ROOM_CREATED uses roomName.
         */
        fun eventMessage(context: Context, displayName: String, roomName: String): String {
            return when (this) {
                ROOM_CREATED -> context.resources.getString(
                    R.string.room_message_event_created, displayName, roomName,
                )
                ENTERED_ROOM -> context.resources.getString(
                    R.string.room_message_event_member_entered, displayName,
                )
                LEFT_ROOM, ACCOUNT_DELETED -> context.resources.getString(
                    R.string.room_message_event_member_left, displayName,
                )
                SCREENSHOT -> context.getString(R.string.superwhoo_tookscreenshot, displayName)
                UNDEFINED -> ""
            }
        }

        companion object {
            fun fromValue(value: String): EventType {
                // Unmatched strings map to UNDEFINED; the literal "unknown" does too, since it is
                // UNDEFINED's own value.
                return entries.firstOrNull { it.value == value } ?: UNDEFINED
            }
        }
    }

    /**
     * Only MyText, MyMedia and MyReplyWhatsUpMediaContent carry this state, converted from the
     * entity's uploadingState by toListItem.
     */
    sealed class UploadingState {
        data class Uploading(val progress: Int) : UploadingState()
        object Uploaded : UploadingState()
        object Error : UploadingState()
    }

    /**
     * Returns a copy with alreadyOpened true only for another user's WhatsUp media reply whose id
     * is in openMessageIds. Every other item comes back as the same instance, and nothing here
     * ever resets the flag to false.
     */
    fun updateAlreadyOpened(openMessageIds: List<Long>): MessageListItem {
        return if (this is OtherReplyWhatsUpMediaContent && openMessageIds.contains(this.messageInfo.id)) {
            this.copy(alreadyOpened = true)
        } else {
            this
        }
    }

    /**
     * Marks items from other users; as a HasReactionInfo it exposes the same reaction fields as
     * the current user's items.
     */
    sealed interface Reactable : HasReactionInfo

    /**
     * Implemented by MyText and OtherText, the only items with copyable text.
     */
    sealed interface TextCopyable {
        val text: String
    }

    /**
     * fromMessageEntity sets myReaction to the first reaction whose userId equals the current
     * user's id, or to null when that user has not reacted.
     */
    sealed interface HasReactionInfo {
        val reactions: List<Reaction>
        val myReaction: Reaction?
    }

    /**
     * Marker for the current user's text, media, stamp and WhatsUp reply items; these carry
     * reactions through HasReactionInfo but are not Reactable.
     */
    sealed interface FromMe

    /**
     * Fields shared by every item; whatsUpCount is -1 when the entity has none, and createdAt
     * keeps the raw string that postedAt was parsed from.
     */
    data class MessageInfo(
        val id: Long,
        val uid: String,
        val postedAt: LocalDateTime,
        val shouldHideDate: Boolean, // 時間をUIに表示するかしないか
        val displayName: String,
        val icon: String,
        val readUserIds: List<Long>,
        val readLatest: Boolean, // 最新メッセージを既読したか
        val isRead: Boolean,
        val isSentAfterEntry: Boolean,
        val isGroupChat: Boolean,
        val whatsUpCount: Int,
        val isWatchedArchivedWhatsUp: Boolean,
        val createdAt: String,
    )

    /**
     * Supplies Replyable's name, image and id from messageInfo, so each subclass only defines
     * replyType.
     */
    sealed class ReplyableItem(
        messageInfo: MessageInfo,
    ) : MessageListItem(messageInfo), Replyable {
        override val displayName: String
            get() = messageInfo.displayName
        override val profileImageUrl: String
            get() = messageInfo.icon
        override val messageId: Long
            get() = messageInfo.id
    }

    /**
     * A quoted message as shown above a reply, built from the stored reply-original entity rather
     * than from a list item.
     */
    data class OriginalReplyMessageInfo(
        override val displayName: String,
        override val profileImageUrl: String,
        override val replyType: ReplyType,
        override val messageId: Long,
    ) : Replyable {
        companion object {
            /**
             * Returns null for a missing or cancelled original, or for one whose type maps to no
             * ReplyType. Checks run in this order: Text, WhatsUp, Stamp with stampMessage present,
             * then image or video of the first media item, where isReplyWhatsup picks WhatsUpReply
             * over Media. Example: a Stamp-type original with no stampMessage and no media reaches
             * the final null.
             */
            fun fromEntity(entity: MessageEntity.ReplyOriginalMessageInfo?): OriginalReplyMessageInfo? {
                if (entity == null) return null
                if (entity.isCancel) return null
                // A null or empty media list gives null here, so only the text, WhatsUp and stamp
                // checks can match.
                val mediaMessage = entity.mediaMessage?.firstOrNull()
                val type = if (entity.messageType == MessageEntity.MessageType.Text.type) {
                    // A missing text body is quoted as an empty string rather than dropped.
                    ReplyType.Text(entity.textMessage?.body ?: "")
                } else if (entity.messageType == MessageEntity.MessageType.WhatsUp.type) {
                    ReplyType.WhatsUp
                } else if (entity.messageType == MessageEntity.MessageType.Stamp.type && entity.stampMessage != null) {
                    ReplyType.Stamp(entity.stampMessage.imageUrl)
                } else if (mediaMessage != null && mediaMessage.mediaType == MessageEntity.MediaType.Image.type) {
                    if (entity.isReplyWhatsup) {
                        ReplyType.WhatsUpReply(MessageEntity.MediaType.Image, mediaMessage.uri)
                    } else {
                        ReplyType.Media(MessageEntity.MediaType.Image, mediaMessage.uri)
                    }
                } else if (mediaMessage != null && mediaMessage.mediaType == MessageEntity.MediaType.Video.type) {
                    if (entity.isReplyWhatsup) {
                        ReplyType.WhatsUpReply(MessageEntity.MediaType.Video, mediaMessage.uri)
                    } else {
                        ReplyType.Media(MessageEntity.MediaType.Video, mediaMessage.uri)
                    }
                } else {
                    null
                }
                // An unmatched type makes the whole quote null, so the replying item carries no
                // original.
                type ?: return null
                return OriginalReplyMessageInfo(
                    displayName = entity.user.displayName,
                    profileImageUrl = entity.user.profileImageUrl,
                    replyType = type,
                    messageId = entity.id,
                )
            }
        }
    }

    companion object {
        /**
         * MessageEntity からUI表示用のデータを組み立てる
         */
        fun fromMessageEntity(
            messageEntity: MessageEntity,
            userSelfId: Long,
            readUsers: List<MessageUser>,
            readLatest: Boolean,
            isRead: Boolean,
            isSentAfterEntry: Boolean,
            isGroupChat: Boolean,
            roomName: String,
        ): MessageListItem {
            // Used by every branch except the two non-screenshot event items, which get the
            // room-name variant below.
            val baseInfo = MessageInfo(
                id = messageEntity.id,
                uid = messageEntity.uid,
                postedAt = DateTimeHelper.formatRawDate(messageEntity.createdAt),
                shouldHideDate = messageEntity.shouldHideDate,
                displayName = messageEntity.user.displayName,
                icon = messageEntity.user.profileImageUrl,
                readUserIds = readUsers.map { it.userId },
                readLatest = readLatest,
                isRead = isRead,
                isSentAfterEntry = isSentAfterEntry,
                isGroupChat = isGroupChat,
                whatsUpCount = messageEntity.whatsupCount ?: -1,
                isWatchedArchivedWhatsUp = messageEntity.isWatchedArchivedWhatsUp,
                createdAt = messageEntity.createdAt,
            )
            // Only the first media attachment is used; later ones are ignored.
            val firstMediaMessage = messageEntity.mediaMessage?.firstOrNull()
            val mediaType = firstMediaMessage?.mediaType
            val textMessage = messageEntity.textMessage
            val stampMessage = messageEntity.stampMessage
            val eventMessage = messageEntity.eventMessage
            // Event texts take the room's name in a group chat (ROOM_CREATED's "%2$s"), as before.
            val eventInfo = if (isGroupChat) baseInfo.copy(displayName = roomName) else baseInfo

            // Branch order decides the type: cancel first, then text, WhatsUp requests, WhatsUp
            // replies with media, expired replies, plain media, stamps, events and the fallback.
            // WhatsUp replies must come before plain media, or an image reply would become
            // MyMedia.
            return if (messageEntity.isCancel) {
                Cancel(baseInfo)
            } else if (messageEntity.user.id == userSelfId && messageEntity.messageType == MessageEntity.MessageType.Text.type) {
                // Example: with reactions from users 7 and 3 and userSelfId 3, myReaction is the
                // one from user 3.
                MyText(
                    messageInfo = baseInfo,
                    text = textMessage?.body ?: "",
                    reactions = messageEntity.reactions,
                    myReaction = messageEntity.reactions.firstOrNull { it.userId == userSelfId },
                    linkUriInfoList = textMessage?.linkUriInfoList,
                    uploadingState = messageEntity.uploadingState.toListItem(),
                    originalReplyMessageInfo = OriginalReplyMessageInfo.fromEntity(messageEntity.replyOriginalMessageInfo),
                )
            } else if (messageEntity.user.id != userSelfId && messageEntity.messageType == MessageEntity.MessageType.Text.type) {
                OtherText(
                    messageInfo = baseInfo,
                    text = textMessage?.body ?: "",
                    reactions = messageEntity.reactions,
                    linkUriInfoList = textMessage?.linkUriInfoList,
                    myReaction = messageEntity.reactions.firstOrNull { it.userId == userSelfId },
                    originalReplyMessageInfo = OriginalReplyMessageInfo.fromEntity(messageEntity.replyOriginalMessageInfo),
                )
            } else if (messageEntity.user.id != userSelfId && messageEntity.messageType == MessageEntity.MessageType.WhatsUp.type) {
                OtherRequestWhatsUp(
                    messageInfo = baseInfo,
                    reactions = messageEntity.reactions,
                    myReaction = messageEntity.reactions.firstOrNull { it.userId == userSelfId },
                )
            } else if (firstMediaMessage != null && messageEntity.user.id == userSelfId && mediaType == MessageEntity.MediaType.Image.type && messageEntity.isReplyWhatsup) {
                MyReplyWhatsUpMediaContent(
                    messageInfo = baseInfo,
                    mediaUrl = firstMediaMessage.uri,
                    reactions = messageEntity.reactions,
                    myReaction = messageEntity.reactions.firstOrNull { it.userId == userSelfId },
                    uploadingState = messageEntity.uploadingState.toListItem(),
                    mediaType = MessageEntity.MediaType.Image,
                )
            } else if (firstMediaMessage != null && messageEntity.user.id == userSelfId && mediaType == MessageEntity.MediaType.Video.type && messageEntity.isReplyWhatsup) {
                MyReplyWhatsUpMediaContent(
                    messageInfo = baseInfo,
                    mediaUrl = firstMediaMessage.uri,
                    reactions = messageEntity.reactions,
                    myReaction = messageEntity.reactions.firstOrNull { it.userId == userSelfId },
                    uploadingState = messageEntity.uploadingState.toListItem(),
                    mediaType = MessageEntity.MediaType.Video,
                )
            } else if (firstMediaMessage != null && messageEntity.user.id != userSelfId && mediaType == MessageEntity.MediaType.Image.type && messageEntity.isReplyWhatsup) {
                OtherReplyWhatsUpMediaContent(
                    messageInfo = baseInfo,
                    mediaUrl = firstMediaMessage.uri,
                    reactions = messageEntity.reactions,
                    myReaction = messageEntity.reactions.firstOrNull { it.userId == userSelfId },
                    mediaType = MessageEntity.MediaType.Image,
                    alreadyOpened = false,
                )
            } else if (firstMediaMessage != null && messageEntity.user.id != userSelfId && mediaType == MessageEntity.MediaType.Video.type && messageEntity.isReplyWhatsup) {
                OtherReplyWhatsUpMediaContent(
                    messageInfo = baseInfo,
                    mediaUrl = firstMediaMessage.uri,
                    reactions = messageEntity.reactions,
                    myReaction = messageEntity.reactions.firstOrNull { it.userId == userSelfId },
                    mediaType = MessageEntity.MediaType.Video,
                    alreadyOpened = false,
                )
            } else if (messageEntity.user.id != userSelfId && firstMediaMessage == null && messageEntity.isReplyWhatsup) {
                ExpiredOtherReplyWhatsUp(
                    messageInfo = baseInfo,
                    reactions = messageEntity.reactions,
                    myReaction = messageEntity.reactions.firstOrNull { it.userId == userSelfId },
                )
            } else if (firstMediaMessage != null && messageEntity.user.id == userSelfId && mediaType == MessageEntity.MediaType.Image.type) {
                MyMedia(
                    messageInfo = baseInfo,
                    mediaUrl = firstMediaMessage.uri,
                    reactions = messageEntity.reactions,
                    myReaction = messageEntity.reactions.firstOrNull { it.userId == userSelfId },
                    uploadingState = messageEntity.uploadingState.toListItem(),
                    mediaType = MessageEntity.MediaType.Image,
                )
            } else if (firstMediaMessage != null && messageEntity.user.id == userSelfId && mediaType == MessageEntity.MediaType.Video.type) {
                MyMedia(
                    messageInfo = baseInfo,
                    mediaUrl = firstMediaMessage.uri,
                    reactions = messageEntity.reactions,
                    myReaction = messageEntity.reactions.firstOrNull { it.userId == userSelfId },
                    uploadingState = messageEntity.uploadingState.toListItem(),
                    mediaType = MessageEntity.MediaType.Video,
                )
            } else if (firstMediaMessage != null && messageEntity.user.id != userSelfId && mediaType == MessageEntity.MediaType.Image.type) {
                OtherMedia(
                    messageInfo = baseInfo,
                    mediaUrl = firstMediaMessage.uri,
                    reactions = messageEntity.reactions,
                    myReaction = messageEntity.reactions.firstOrNull { it.userId == userSelfId },
                    mediaType = MessageEntity.MediaType.Image,
                )
            } else if (firstMediaMessage != null && messageEntity.user.id != userSelfId && mediaType == MessageEntity.MediaType.Video.type) {
                OtherMedia(
                    messageInfo = baseInfo,
                    mediaUrl = firstMediaMessage.uri,
                    reactions = messageEntity.reactions,
                    myReaction = messageEntity.reactions.firstOrNull { it.userId == userSelfId },
                    mediaType = MessageEntity.MediaType.Video,
                )
            } else if (messageEntity.user.id == userSelfId && messageEntity.messageType == MessageEntity.MessageType.Stamp.type && stampMessage != null) {
                MyStamp(
                    messageInfo = baseInfo,
                    stampImageUrl = stampMessage.imageUrl,
                    stampSheetId = stampMessage.stampSheetId,
                    stampId = stampMessage.id,
                    stampHash = stampMessage.stampHash,
                    reactions = messageEntity.reactions,
                    myReaction = messageEntity.reactions.firstOrNull { it.userId == userSelfId },
                    originalReplyMessageInfo = OriginalReplyMessageInfo.fromEntity(messageEntity.replyOriginalMessageInfo),
                )
            } else if (messageEntity.user.id != userSelfId && messageEntity.messageType == MessageEntity.MessageType.Stamp.type && stampMessage != null) {
                OtherStamp(
                    messageInfo = baseInfo,
                    stampImageUrl = stampMessage.imageUrl,
                    stampSheetId = stampMessage.stampSheetId,
                    stampId = stampMessage.id,
                    stampHash = stampMessage.stampHash,
                    reactions = messageEntity.reactions,
                    myReaction = messageEntity.reactions.firstOrNull { it.userId == userSelfId },
                    originalReplyMessageInfo = OriginalReplyMessageInfo.fromEntity(messageEntity.replyOriginalMessageInfo),
                )
            } else if (messageEntity.user.id == userSelfId && messageEntity.messageType == MessageEntity.MessageType.Event.type && eventMessage != null && eventMessage.eventType != EventType.SCREENSHOT.value) {
                MyEvent(
                    messageInfo = eventInfo,
                    me = messageEntity.user,
                    eventType = EventType.fromValue(eventMessage.eventType),
                )
            } else if (messageEntity.user.id != userSelfId && messageEntity.messageType == MessageEntity.MessageType.Event.type && eventMessage != null && eventMessage.eventType != EventType.SCREENSHOT.value) {
                OthersEvent(
                    messageInfo = eventInfo,
                    user = messageEntity.user,
                    eventType = EventType.fromValue(eventMessage.eventType),
                )
            } else if (messageEntity.messageType == MessageEntity.MessageType.Event.type && eventMessage != null && eventMessage.eventType == EventType.SCREENSHOT.value) {
                ScreenshotEvent(
                    messageInfo = baseInfo,
                    user = messageEntity.user,
                    eventType = EventType.fromValue(eventMessage.eventType),
                )
            } else if (messageEntity.user.id == userSelfId || MessageEntity.MessageType.entries.map { it.type }.contains(messageEntity.messageType)) {
                Undefined(baseInfo)
            } else {
                UnSupportedMessageType(baseInfo)
            }
        }
    }
}
