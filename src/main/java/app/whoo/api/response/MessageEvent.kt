package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class MessageEvent {
    @Serializable
    data class NewMessage(
        val text: NewMessageText,
        val state: String,
    ) : MessageEvent()

    @Serializable
    data class Read(
        val text: ReadingText,
        val state: String,
        ) : MessageEvent()

    /**
     * Payload type only: it does not extend MessageEvent.
     */
    @Serializable
    data class NewMessageText(
        @SerialName("user_id")
        val userId: Long,
        @SerialName("display_name")
        val displayName: String? = null,
        @SerialName("profile_image")
        val profileImage: String? = null,
        /** The message's text, shown in the floating new-message list. */
        val message: String? = null,
    )

    /**
     * openedAt is kept as the raw string; nothing here parses it.
     */
    @Serializable
    data class ReadingText(
        @SerialName("user_id")
        val userId: Long,
        @SerialName("opened_at")
        val openedAt: String,
    )

    @Serializable
    data class Typing(
        val action: String,
        val text: String?,
        val state: String,
        val uid: Long
    ) : MessageEvent()

    /**
     * A member took back message_id.
     */
    @Serializable
    data class Cancel(
        val text: CancelText,
        val state: String,
    ) : MessageEvent()

    @Serializable
    data class CancelText(
        @SerialName("message_id")
        val messageId: Long,
    )

    /**
     * reaction_user_id put stamp stamp_id on message_id.
     */
    @Serializable
    data class AddReaction(
        val text: AddReactionText,
        val state: String,
    ) : MessageEvent()

    @Serializable
    data class AddReactionText(
        @SerialName("message_id")
        val messageId: Long,
        @SerialName("reaction_user_id")
        val reactionUserId: Long,
        @SerialName("stamp_id")
        val stampId: Long,
        @SerialName("message_reaction_id")
        val messageReactionId: Long? = null,
        @SerialName("stamp_url")
        val stampUrl: String,
    )

    /**
     * reaction_user_id took its reaction off message_id.
     */
    @Serializable
    data class DeleteReaction(
        val text: DeleteReactionText,
        val state: String,
    ) : MessageEvent()

    @Serializable
    data class DeleteReactionText(
        @SerialName("message_id")
        val messageId: Long,
        @SerialName("reaction_user_id")
        val reactionUserId: Long,
    )

    /**
     * The number of members who have not yet read message_id changed.
     */
    @Serializable
    data class Unread(
        val data: UnreadData,
        val state: String,
    ) : MessageEvent()

    @Serializable
    data class UnreadData(
        @SerialName("message_id")
        val messageId: Long,
        @SerialName("unread_users_count")
        val unreadUsersCount: Int,
    )

    /**
     * The heart count of message_id changed; hearted tells whether the current user hearted it.
     */
    @Serializable
    data class UpdateHeart(
        @SerialName("message_id")
        val messageId: Long,
        val count: Int,
        val hearted: Boolean,
    ) : MessageEvent()

    /**
     * The link previews of a text message are ready; the screen does nothing with it yet.
     */
    object NewTextMessageLinkUriInfoList : MessageEvent()

    object Undefined : MessageEvent()
}
