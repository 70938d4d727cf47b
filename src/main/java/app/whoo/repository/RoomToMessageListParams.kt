package app.whoo.repository

import app.whoo.api.response.Room
import app.whoo.model.RoomInfo
import app.whoo.model.UserType
import app.whoo.model.toOtherMessageUser
import app.whoo.ui.message.MessageListFragment

/**
 * Returns null when currentUserId is null or matches no user in the room, so callers can't open
 * the list without a known current user.
 */
fun Room.toMessageListParams(currentUserId: Long?): MessageListFragment.Params? {
  val myUser = users.find { currentUserId != null && it.id == currentUserId } ?: return null

  // Built from the room's users other than the current user, or the current user alone when no
  // one else is left: the message list reads members.first().
  val otherUsers = users.filter { it.id != myUser.id }.map { it.toOtherMessageUser() }
    .ifEmpty { listOf(myUser.toOtherMessageUser()) }
  // Only users with an openedAt value appear, as (userId, openedAt) pairs.
  val readAtList = userStatus.mapNotNull { status -> status.openedAt?.let { status.userId to it } }
  // The name and icon fallbacks use otherUsers.first(), which can't be empty: it holds the current
  // user when no one else is left.
  return MessageListFragment.Params(
    requestKey = REQUEST_KEY_MESSAGE_LIST,
    roomId = id,
    roomUid = uid,
    userSelf = RoomInfo.MessageUser.Me(
      uid = myUser.uid,
      userId = myUser.id,
      userType = UserType.fromString(myUser.userType.orEmpty()),
      icon = myUser.profileImage,
      displayName = myUser.displayName
    ),
    members = otherUsers,
    lastMessageId = this.lastMessage?.id,
    displayName = this.name ?: otherUsers.first().displayName,
    icon = this.iconImage ?: otherUsers.first().icon,
    userLastReads = readAtList,
    isGroupChat = Room.RoomType.from(this.roomType) == Room.RoomType.GROUP_CHAT
  )
}

private const val REQUEST_KEY_MESSAGE_LIST = "REQUEST_KEY_MESSAGE_LIST"
