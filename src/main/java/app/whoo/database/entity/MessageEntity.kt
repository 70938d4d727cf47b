/*
 * Defines a Room entity for one chat message and the value types nested inside it. messageType
 * holds the integer code of a MessageType, and the matching nullable part (textMessage,
 * mediaMessage, stampMessage or eventMessage) carries the content. The two companion factories
 * build local placeholder rows for messages being sent. Their ids come from a shared AtomicLong
 * counter, and their UploadingState is set to uploading. UploadingState.toListItem later turns
 * each row's upload flags into the state the list shows.
 */
package app.whoo.database.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.whoo.DateTimeHelper
import app.whoo.model.MessageListItem
import java.util.Date
import java.util.concurrent.atomic.AtomicLong

@Entity
data class MessageEntity(
    @PrimaryKey
    val id: Long,
    val uid: String,
    val isCancel: Boolean,
    val messageType: Int,
    val isReplyWhatsup: Boolean,
    val whatsupCount: Int?,
    val isWatchedArchivedWhatsUp: Boolean,
    val textMessage: TextMessage?,
    val mediaMessage: List<MediaMessage>?,
    val stampMessage: StampMessage?,
    val eventMessage: EventMessage?,
    val reactions: List<Reaction>,
    val createdAt: String,
    val shouldHideDate: Boolean,
    val userId: Long,
    val user: User,
    val replyOriginalMessageInfo: ReplyOriginalMessageInfo?,
    @Embedded
    val uploadingState: UploadingState = UploadingState(),
) {
    /**
     * These integer codes are what messageType stores.
     */
    enum class MessageType(val type: Int) {
        Text(0),
        SingleMedia(1),
        MultiMedia(2),
        WhatsUp(3),
        Stamp(4),
        Event(5);

        companion object {
            /**
             * Returns null for an unknown code, so fromType(6) gives null rather than throwing.
             */
            fun fromType(type: Int) = MessageType.entries.firstOrNull { it.type == type }
        }
    }

    /**
     * Holds the codes stored in MediaMessage.mediaType, where 0 is an image and 1 is a video.
     */
    enum class MediaType(val type: Int) {
        Image(0),
        Video(1);

        companion object {
            fun fromType(type: Int) = MediaType.entries.firstOrNull { it.type == type }
        }
    }

    /**
     * Here uid is a Long, while the message's own uid is a String.
     */
    data class User(
        val id: Long,
        val uid: Long,
        val displayName: String,
        val profileImageUrl: String,
    )

    data class LinkUriInfo(
        val uri: String,
        val title: String?,
        val favicon: String?,
        val siteName: String?,
        val description: String?,
        val thumbnailImage: String?,
    )

    data class Reaction(
        val reactionId: Long?,
        val stampId: Long,
        val userId: Long,
        val imageUrl: String,
    )

    data class TextMessage(
        val id: Long?,
        val body: String,
        val linkUriInfoList: List<LinkUriInfo>?,
    )

    data class MediaMessage(
        val id: Long?,
        val uri: String,
        val mediaType: Int,
    )

    data class StampMessage(
        val id: Long,
        val stampSheetId: Long,
        val imageUrl: String,
        val stampHash: String,
    )

    data class EventMessage(
        val id: Long,
        val eventType: String
    )

    /**
     * Keeps only a subset of a message's fields. It has no reactions, createdAt, eventMessage or
     * reply of its own, so a quoted message never carries a further quote.
     */
    data class ReplyOriginalMessageInfo(
        val id: Long,
        val uid: String,
        val isCancel: Boolean,
        val messageType: Int,
        val isReplyWhatsup: Boolean,
        val textMessage: TextMessage?,
        val mediaMessage: List<MediaMessage>?,
        val stampMessage: StampMessage?,
        val user: User,
    )

    data class UploadingState(
        val isUploading: Boolean = false,
        val uploadProgress: Int = 0,
        val isError: Boolean = false,
        val parentId: Long? = null,
    ) {
        // isUploading is checked before isError. For example, isUploading=true with isError=true
        // still yields Uploading(uploadProgress). Only when both flags are false is the result
        // Uploaded.
        fun toListItem(): MessageListItem.UploadingState {
            return if (this.isUploading) {
                MessageListItem.UploadingState.Uploading(this.uploadProgress)
            } else if (this.isError) {
                MessageListItem.UploadingState.Error
            } else {
                MessageListItem.UploadingState.Uploaded
            }
        }
    }

    /**
     * Builds the quote stored in another message's replyOriginalMessageInfo. It passes the same
     * text, media, stamp and user objects along without building new ones.
     */
    fun toReplyOriginalMessageInfo(): ReplyOriginalMessageInfo {
        return ReplyOriginalMessageInfo(
            id = this.id,
            uid = this.uid,
            isCancel = this.isCancel,
            messageType = this.messageType,
            isReplyWhatsup = this.isReplyWhatsup,
            textMessage = this.textMessage,
            mediaMessage = this.mediaMessage,
            stampMessage = this.stampMessage,
            user = this.user,
        )
    }

    /**
     * One counter serves both factories. getAndIncrement hands out Long.MAX_VALUE - 10000, then
     * Long.MAX_VALUE - 9999, and so on, giving each placeholder a distinct id even across threads.
     */
    companion object {
        // Temporary ids for messages still uploading, kept near the top of the Long range
        private val uploadingFakeId = AtomicLong(Long.MAX_VALUE - 10000)

        /**
         * Creates a text row shown before the server accepts it. It gets the current time,
         * shouldHideDate=true, no reactions and UploadingState(isUploading=true), so toListItem
         * returns Uploading(0).
         */
        fun createUploadingText(
            uid: String,
            text: String,
            userId: Long,
            userUid: Long,
            userDisplayName: String,
            userProfileImageUrl: String,
        ) = MessageEntity(
            id = uploadingFakeId.getAndIncrement(),
            uid = uid,
            isCancel = false,
            messageType = MessageType.Text.type,
            isReplyWhatsup = false,
            whatsupCount = null,
            isWatchedArchivedWhatsUp = false,
            textMessage = TextMessage(id = null, body = text, linkUriInfoList = null),
            mediaMessage = null,
            stampMessage = null,
            eventMessage = null,
            reactions = emptyList(),
            createdAt = DateTimeHelper.convertToDateTimeString(Date()),
            shouldHideDate = true,
            userId = userId,
            user = User(
                id = userId,
                uid = userUid,
                displayName = userDisplayName,
                profileImageUrl = userProfileImageUrl,
            ),
            replyOriginalMessageInfo = null,
            uploadingState = UploadingState(isUploading = true),
        )

        /**
         * Creates a placeholder row for media. replyWhatsupParentId goes into
         * uploadingState.parentId, not into replyOriginalMessageInfo, which stays null.
         */
        fun createUploadingMedia(
            uid: String,
            mediaMessage: List<MediaMessage>,
            userId: Long,
            userUid: Long,
            userDisplayName: String,
            userProfileImageUrl: String,
            isReplyWhatsup: Boolean,
            replyWhatsupParentId: Long?,
        ) = MessageEntity(
            id = uploadingFakeId.getAndIncrement(),
            uid = uid,
            isCancel = false,
            messageType = if (mediaMessage.size > 1) {
                // More than one item gives MultiMedia. For example, three items give code 2.
                MessageType.MultiMedia.type
            } else {
                // A list of one item, or an empty list, gives SingleMedia (code 1).
                MessageType.SingleMedia.type
            },
            isReplyWhatsup = isReplyWhatsup,
            whatsupCount = null,
            isWatchedArchivedWhatsUp = false,
            textMessage = null,
            mediaMessage = mediaMessage,
            stampMessage = null,
            eventMessage = null,
            reactions = emptyList(),
            createdAt = DateTimeHelper.convertToDateTimeString(Date()),
            shouldHideDate = true,
            userId = userId,
            user = User(
                id = userId,
                uid = userUid,
                displayName = userDisplayName,
                profileImageUrl = userProfileImageUrl,
            ),
            replyOriginalMessageInfo = null,
            uploadingState = UploadingState(isUploading = true, parentId = replyWhatsupParentId),
        )
    }
}
