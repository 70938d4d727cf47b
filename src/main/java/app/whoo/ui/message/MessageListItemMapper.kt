/*
 * Turns a stored message into a list item. It works out which members have read the message,
 * whether it carries the latest-read date marker, whether it lies at or before the user's own last
 * read, and whether it was sent after the screen was entered. It shares state with the view model:
 * entryTime is set on first use, and latestMessageFormattedTime is cleared and set across calls,
 * so results depend on the order in which entities are mapped.
 */
package app.whoo.ui.message

import app.whoo.DateTimeHelper
import app.whoo.database.entity.MessageEntity
import app.whoo.model.MessageListItem

class MessageListItemMapper(private val viewModel: MessageListViewModel) {
    suspend operator fun invoke(entity: MessageEntity): MessageListItem {
        if (viewModel.entryTime == null) {
            viewModel.entryTime = DateTimeHelper.formatRawDate(null)
        }
        val messageTimeDate = DateTimeHelper.formatRawDate(entity.createdAt)
        // A message at or after the stored marker time clears the marker, so a message that has
        // readers can take it again.
        if (viewModel.latestMessageFormattedTime?.let { messageTimeDate.isEqual(it) } == true || 
            viewModel.latestMessageFormattedTime?.let { messageTimeDate.isAfter(it) } == true) {
            viewModel.latestMessageFormattedTime = null
        }
        val readMarkTimeDates = viewModel.readMarks.filter { readMark ->
            DateTimeHelper.formatRawDate(readMark.second).isAfter(messageTimeDate)
        }
        // Readers are listed only on the user's own messages, as members whose read time comes
        // after this message.
        val readMarksFor = if (entity.user.id == viewModel.roomInfo.userSelf.userId && readMarkTimeDates.isNotEmpty()) {
            viewModel.roomInfo.members.filter { member ->
                readMarkTimeDates.map { it.first }.contains(member.userId)
            }
        } else {
            emptyList()
        }
        
        val isPlacingDate = viewModel.latestMessageFormattedTime == null && readMarksFor.isNotEmpty()
        if (isPlacingDate) {
            viewModel.latestMessageFormattedTime = DateTimeHelper.formatRawDate(entity.createdAt)
        }
        
        val selfRead = viewModel.roomInfo.userLastReads.find { it.first == viewModel.roomInfo.userSelf.userId }?.second
        val isPlacingNewMessageSeparator = selfRead != null && !messageTimeDate.isAfter(DateTimeHelper.formatRawDate(selfRead))
        
        return MessageListItem.fromMessageEntity(
            messageEntity = entity,
            userSelfId = viewModel.roomInfo.userSelf.userId,
            readUsers = readMarksFor,
            readLatest = isPlacingDate,
            isRead = isPlacingNewMessageSeparator,
            isSentAfterEntry = messageTimeDate.isAfter(viewModel.entryTime),
            isGroupChat = viewModel.roomInfo.isGroupChat,
            roomName = viewModel.roomInfo.roomName
        )
    }
}
