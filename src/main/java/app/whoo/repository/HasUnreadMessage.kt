/*
 * Reports unread messages: always true when template ids are given, otherwise whether fetched
 * rooms' unread counts sum above zero.
 */
package app.whoo.repository

import app.whoo.api.response.Room

internal suspend fun hasUnreadMessage(
    state: MessageRoomRepository.MessageRoomState,
    messageTemplateIds: List<Long>,
): Boolean = if (messageTemplateIds.isEmpty()) {
    (state.fetchedItems?.sumOf(Room::unreadingMessageCount) ?: 0) > 0
} else {
    true
}
