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

    object Undefined : MessageEvent()
}
