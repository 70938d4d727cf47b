/*
 * Reacts to the room's newest message by clearing the initial-loaded flag and marking loading when
 * the message differs from the room's last known one. It may also send one-shot events that open
 * the WhatsUp camera or show WhatsUp reply media. Both events need a message from someone else
 * that was created less than 24 hours ago.
 */
package app.whoo.ui.message

import androidx.lifecycle.viewModelScope
import app.whoo.DateTimeHelper
import app.whoo.database.entity.MessageEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LatestMessageCollector(private val viewModel: MessageListViewModel) : FlowCollector<MessageEntity?> {
    override suspend fun emit(entity: MessageEntity?) {
        if (viewModel.initialLoaded) viewModel.initialLoaded = false
        if (entity == null) return
        val isMessageSent = entity.user.id == viewModel.roomInfo.userSelf.userId
        // 24 * 60 * 60 is 86,400 seconds, one day.
        val isWithin24Hrs = DateTimeHelper.currentTimeDiff(entity.createdAt).seconds < 24 * 60 * 60
        if (entity.id != viewModel.roomInfo.lastMessageId) {
            viewModel._uiState.update { it.copy(isLoading = true) }
        }
        val lastOpenWhatsUpCameraId = viewModel.whatsUpPreferences.findLastOpenCameraMessageId(viewModel.roomInfo.roomId)
        // Messages with a lower id than the one that last opened the camera are ignored entirely.
        if (lastOpenWhatsUpCameraId != null && entity.id < lastOpenWhatsUpCameraId) return
        val isWhatsUpAvailable = lastOpenWhatsUpCameraId == entity.id
        // The id is saved before the event is sent, so a repeat emission of the same message
        // matches isWhatsUpAvailable and does not open the camera again.
        if (!isWhatsUpAvailable && entity.messageType == MessageEntity.MessageType.WhatsUp.type && isWithin24Hrs && !isMessageSent) {
            viewModel.viewModelScope.launch {
                viewModel.whatsUpPreferences.saveOpenCameraMessageId(viewModel.roomInfo.roomId, entity.id)
                viewModel._event.send(MessageListViewModel.Event.OpenWhatsUpCamera(entity.id))
            }
        }
        val isReplyWhatsup = entity.isReplyWhatsup()
        val isWhatsReplied = viewModel.messageRepository.isWhatsOpened(viewModel.roomInfo.roomId, entity.id)
        if (isReplyWhatsup && isWhatsReplied == null && isWithin24Hrs && !isMessageSent) {
            // Without media the method returns here, so the message is not marked as opened.
            val media = entity.mediaMessage?.firstOrNull() ?: return
            viewModel.viewModelScope.launch {
                viewModel._event.send(MessageListViewModel.Event.OpenWhatsUpReplyContent(entity.id, media.uri, media.mediaType == MessageEntity.MediaType.Video.type))
            }
            viewModel.messageRepository.updateAlreadyOpened(viewModel.roomInfo.roomId, entity.id)
        }
    }
}
