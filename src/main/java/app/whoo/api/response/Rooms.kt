package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of rooms. has_unread_messages_count is true when any of the user's rooms, not only
 * the ones in this page, has unread messages.
 */
@Serializable
data class Rooms(
    val rooms: List<Room> = emptyList(),
    @SerialName("has_unread_messages_count")
    val hasUnreadMessagesCount: Boolean = false,
)
