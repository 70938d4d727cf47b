package app.whoo.ui.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.DateTimeHelper
import app.whoo.api.response.MessageEvent
import app.whoo.database.entity.MessageEntity
import app.whoo.model.MessageRead
import app.whoo.model.RoomInfo
import app.whoo.repository.MessageRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MessageListViewModel(
    val roomInfo: RoomInfo,
    internal val messageRepository: MessageRepository
) : ViewModel() {

    /* STARTS UPLOAD MEDIA */
    private var uploadMediaJob: Job? = null

    fun cancelUploadMedia(uid: String) {
        viewModelScope.launch {
            // Cancels the one tracked upload job, whichever uid it serves, before deleting the row
            // for uid.
            uploadMediaJob?.cancel()
            messageRepository.delete(uid)
        }
    }

    fun retryUpload(uid: String) {
        viewModelScope.launch {
            val messageEntity = messageRepository.loadAt(uid).firstOrNull() ?: return@launch

            // Only messages whose upload is already in an error state are retried.
            if (messageEntity.uploadingState.isError().not()) return@launch

            // Single and multi media both need stored media. Any other message type, or missing
            // media, ends the retry.
            var mediaMessage = when (messageEntity.messageType) {
                MessageEntity.MessageType.SingleMedia.type -> {
                    messageEntity.mediaMessage ?: return@launch
                }

                MessageEntity.MessageType.MultiMedia.type -> {
                    messageEntity.mediaMessage ?: return@launch
                }

                else -> {
                    return@launch
                }
            }

            if (messageEntity.isReplyWhatsup) {
                // A reply resend uses only the first media item, needs a parent id and passes no
                // target rooms.
                val media = mediaMessage.firstOrNull() ?: return@launch
                val parentId = messageEntity.uploadingState.parentId ?: return@launch
                val targetRoomIds: List<Long> = emptyList()
                onSelectWhatsUpUser(uid, targetRoomIds, media, parentId)
                return@launch
            }

            uploadMediasInner(uid, mediaMessage)
        }
    }

    /* ENDS UPLOAD MEDIA */

    /* OPENED MESSAGE SECTION */
    fun updateAlreadyOpened(id: Long) {
        viewModelScope.launch {
            messageRepository.updateAlreadyOpened(roomInfo.roomId, id)
        }
    }

    /* END OPENED MESSAGE SECTION */
    fun fetchLatest() {
        viewModelScope.launch {
            delay(1000)
            messageRepository.getLatestMessages(roomInfo.roomId)
        }
    }

    /* READ MESSAGE STATUS */
    private val messageReads = MutableStateFlow(listOf<MessageRead>())

    fun getMessageReads(): MutableStateFlow<List<MessageRead>> {
        return messageReads
    }

    fun markAsRead(event: MessageEvent.Read) {
        // Read events sent by the current user are ignored, so only other members' reads are
        // tracked.
        if (event.text.userId == roomInfo.userSelf.userId) return

        viewModelScope.launch {

            delay(1000)
            // The lookup may find no message, in which case the entry is stored with a null
            // message id.
            val myMessage =
                messageRepository.getMyLatestReadMessage(event.text.openedAt, roomInfo.userSelf.userId)
            val list = messageReads.value.toMutableList();
            // Keeps at most one entry per reader, so a newer read event replaces that user's
            // earlier one.
            list.removeIf {
                it.userId == event.text.userId
            }
            list.add(
                MessageRead(
                    event.text.userId, DateTimeHelper.formatRawDate(event.text.openedAt), myMessage?.id
                )
            )
            // A fresh list is assigned instead of mutating the current value, so collectors
            // receive the update.
            messageReads.value = list
        }
    }
    /* END READ MESSAGE STATUS */

    // Input Form Text
    private val inputFormText = MutableStateFlow<String?>("")
    fun setInputText(text: String?) {
        viewModelScope.launch {
            inputFormText.emit(text)
        }
    }

    fun setCancelState(state: MessageEvent.Cancel) {
        viewModelScope.launch {
            messageRepository.setCancelStatus(state.text.messageId)
        }
    }

    fun addReactionToList(messageId: Long, userId: Long, stampId: Long, reactionId: Long?, reactionImage: String) {
        viewModelScope.launch {
            messageRepository.addReactionToDatabase(messageId, userId, stampId, reactionId, reactionImage)
        }
    }
}
