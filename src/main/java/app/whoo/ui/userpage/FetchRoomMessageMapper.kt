/*
 * Turns a fetched room into a list item for the fetched user.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.Room
import app.whoo.api.response.User
import app.whoo.model.MessageRoomListItem

/**
 * A failed user result throws; room failures return as a failed Result.
 */
internal fun fetchRoomMessageMapper(
    userResult: Result<User>,
    roomResult: Result<Room>,
): Result<MessageRoomListItem> = userResult.getOrThrow().let { user ->
    roomResult.mapCatching { MessageRoomListItem.fromRoom(room = it, userSelf = user) }
}
