/*
 * Turns API message and user responses into the room-list and message-screen models. A fetched
 * Messages result becomes a MessageRoomListItem, and that item then supplies the fields of
 * MessageListFragment.Params. A User maps to either the Other or the Me variant of
 * RoomInfo.MessageUser.
 */
package app.whoo.model

import app.whoo.api.response.Messages
import app.whoo.api.response.User
import app.whoo.ui.message.MessageListFragment

/**
 * A failed input result passes its exception through via getOrThrow. A null room becomes a "room
 * not found" failure, and anything fromRoom throws is also returned as a failure.
 */
fun Result<Messages>.toMessageRoomListItem(userSelf: User): Result<MessageRoomListItem> = try {
    val room = this.getOrThrow().room ?: throw Exception("room not found")
    Result.success(MessageRoomListItem.fromRoom(room = room, userSelf = userSelf))
} catch (e: Exception) {
    Result.failure(e)
}

fun MessageRoomListItem.toMessageListFragmentParams(): MessageListFragment.Params =
    MessageListFragment.Params(
        roomId = roomId,
        roomUid = roomUid,
        userSelf = me,
        members = roomMembers,
        lastMessageId = lastMessage?.id,
        displayName = roomName,
        icon = roomIcon,
        userLastReads = userLastReads,
        isGroupChat = isGroupChat
    )

/**
 * isSwipeable is false only when userType equals OFFICIAL's value, so a null userType stays
 * swipeable. A null online or badge flag counts as false.
 */
fun User.toOtherMessageUser(): RoomInfo.MessageUser.Other =
    RoomInfo.MessageUser.Other(
        uid = this.uid,
        userId = this.id,
        displayName = this.displayName,
        userType = UserType.fromString(this.userType ?: ""),
        icon = this.profileImage,
        isSwipeable = this.userType != UserType.OFFICIAL.value,
        isOnline = this.online ?: false,
        isDisplayPremiumBadge = this.isDisplayPremiumBadge ?: false
    )

fun User.toMessageUser(): RoomInfo.MessageUser.Me =
    RoomInfo.MessageUser.Me(
        uid = this.uid,
        userId = this.id,
        displayName = this.displayName,
        userType = UserType.fromString(this.userType ?: ""),
        icon = this.profileImage,
    )

/**
 * The body of the room's last text message, or "" when it has none.
 */
val MessageRoomListItem.lastLine: String
    get() = lastMessage?.textMessage?.body.orEmpty()

/**
 * Returns roomIcon unchanged.
 */
fun MessageRoomListItem.getOpponentPicture(): String = roomIcon
