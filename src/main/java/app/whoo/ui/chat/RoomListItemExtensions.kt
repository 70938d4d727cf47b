package app.whoo.ui.chat

import app.whoo.api.response.Rooms

val List<RoomListItem>.hasUnreadMessages: Boolean
    get() = this.sumOf { it.unreadMessageCount } > 0


fun Result<Rooms>.toRoomListItem(currentUserId: Long): Result<List<RoomListItem>> = try {
    Result.success(getOrThrow().rooms.map {
        // The room is shown by the other participant, not the current user
        val partner = it.users.find { user -> user.id != currentUserId }
            ?: throw Exception("room user not found")
        val partnerReadStatus = it.userStatus.find { status -> status.userId != currentUserId }
            ?: throw Exception("user status not found")
        RoomListItem(
            MessageUser(partner.uid, partner.id, partner.profileImage, partner.displayName),
            partnerReadStatus.openedAt,
            it.id,
            it.uid,
            it.lastMessage?.textMessage?.body ?: "",
            it.lastMessage?.createdAt,
            it.unreadingMessageCount
        )
    })
} catch (exception: Exception) {
    Result.failure(exception)
}
