package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A chat room: a direct message between two users or a group chat. Only id, uid and users are
 * required; a missing list decodes as empty and a missing count as 0.
 */
@Serializable
data class Room(
    val id: Long,
    val uid: Long,
    val users: List<User>,
    @SerialName("user_status")
    val userStatus: List<MessageReadStatus> = emptyList(),
    @SerialName("last_message")
    val lastMessage: Message? = null,
    @SerialName("unread_count")
    val unreadCount: Int = 0,
    @SerialName("pinned_at")
    val pinnedAt: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
    val name: String? = null,
    @SerialName("icon_image")
    val iconImage: String? = null,
    @SerialName("room_type")
    val roomType: Int = RoomType.DIRECT_MESSAGE.value,
    val state: Int = State.ENABLED.value,
) {
    /**
     * The same count as unreadCount, so clearing unreadCount with copy clears this too.
     */
    val unreadingMessageCount: Int
        get() = unreadCount

    /**
     * The first member who is not userId, or null when the room holds no one else.
     */
    fun partner(userId: Long): User? = users.firstOrNull { it.id != userId }

    enum class RoomType(val value: Int) {
        DIRECT_MESSAGE(0),
        GROUP_CHAT(1);

        companion object {
            /**
             * An unknown value counts as a direct message.
             */
            fun from(value: Int): RoomType = values().firstOrNull { it.value == value } ?: DIRECT_MESSAGE
        }
    }

    enum class State(val value: Int) {
        ENABLED(0),
        DISABLED(1)
    }
}
