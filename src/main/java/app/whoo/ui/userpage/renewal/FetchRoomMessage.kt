/*
 * Turns a room result into a list item for the fetched user; a failed user result throws instead
 * of returning failure.
 */
package app.whoo.ui.userpage.renewal

import app.whoo.api.response.Room
import app.whoo.api.response.User
import app.whoo.model.MessageRoomListItem

fun UserPageViewModel.toRoomListItem(
    userResult: Result<User>,
    roomMessage: Result<Room>
): Result<MessageRoomListItem> = userResult.getOrThrow().let { user ->
    roomMessage.mapCatching { MessageRoomListItem.fromRoom(room = it, userSelf = user) }
}
