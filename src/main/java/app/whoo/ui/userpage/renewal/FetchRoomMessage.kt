package app.whoo.ui.userpage.renewal

import app.whoo.api.response.User
import app.whoo.model.MessageRoomListItem
import app.whoo.model.toMessageRoomListItem

/**
 * If the user fetch failed, getOrThrow throws here instead of returning a failed Result.
 */
fun UserPageViewModel.toRoomListItem(
    it: Result<User>,
    roomMessage: Result<ChatMessageToSendType>
): Result<MessageRoomListItem> = roomMessage.toMessageRoomListItem(it.getOrThrow())
