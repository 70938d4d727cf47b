package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * media_messages nests Message itself and defaults to empty. A missing created_at becomes null.
 */
@Serializable
data class Message(
    val id: Long,
    @SerialName("media_messages")
    val mediaMessages: List<Message> = listOf(),
    @SerialName("message_type") val messageType: Int,
    @SerialName("text_message") val textMessage: TextMessage,
    val uid: String,
    val user: User,
    @SerialName("created_at")
    val createdAt: String? = null,
)
