package app.whoo.ui.message

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.whoo.model.MessageListItem
import app.whoo.model.RoomInfo
import app.whoo.pref.MessageStampHistoryPreferences
import app.whoo.repository.MessageReactionRepository
import app.whoo.repository.MessageRepository
import app.whoo.repository.MessageRoomRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MessageListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val application: Context,
    private val messageRepository: MessageRepository,
    private val messageRoomRepository: MessageRoomRepository,
    private val reactionRepository: MessageReactionRepository,
) : ViewModel() {

    val roomInfo: RoomInfo = savedStateHandle.toRoute<Screen.MessageList>().room

    private val _uiState = MutableStateFlow(UiState())
    /**
     * Events go through a buffered channel, so each one reaches a single collector, and sending
     * suspends only when the buffer is full.
     */
    private val _event = Channel<Event>(Channel.BUFFERED)

    fun setReplying(message: MessageListItem.ReplyableItem) {
        _uiState.update { it.copy(replyMessage = message) }
        viewModelScope.launch {
            // The reply is already in the state before this coroutine starts; the prompt to type
            // is sent only after a fixed 100 ms pause.
            delay(100)
            _event.send(Event.TypeMessage)
        }
    }

    fun clearReplying() {
        _uiState.update { it.copy(replyMessage = null) }
    }

    private val stampSheetsState = MutableStateFlow<StampState>(StampState.Loading)
    private val messageStampHistoryPreferences =
        MessageStampHistoryPreferences(application as Application)

    fun whatsUp() {
        viewModelScope.launch {
            setStampPreviewState(StampPreviewState.Dismiss)
            messageRoomRepository.whatsup(roomId = roomInfo.roomId)
                .collect(WhatsUpCollector(this@MessageListViewModel))
        }
    }

    fun sendStamp(stampId: Long, stampHash: String = "") {
        setStampPreviewState(StampPreviewState.Dismiss)
        viewModelScope.launch {
            // A new UUID is generated for every send.
            val uuid = UUID.randomUUID().toString()
            messageRepository.postStamp(
                roomId = roomInfo.roomId,
                uuid = uuid,
                stampId = stampId,
                replyMessageId = _uiState.value.replyMessageId,
            )
                .onSuccess {
                    // The reply is cleared, the stamp recorded in history and the list scrolled
                    // only after the post succeeds.
                    clearReplying()
                    messageStampHistoryPreferences.register(stampId = stampId)

                    scrollToTop()
                }
        }
    }

    fun selectStampSheet(sheetId: Long) {
        viewModelScope.launch {
            val stampState = stampSheetsState.value
            // Selection is ignored until the sheets have been fetched.
            if (stampState !is StampState.Fetched) return@launch

            val stampSheetIndex = stampState.stampSheets.indexOfFirst { it.id == sheetId }
            val recommendIndex =
                stampState.recommendStampSheets.indexOfFirst { it.stampSheetId == sheetId }
            // A sheet id found among the regular sheets takes precedence over a recommended one.
            // For example, with 5 regular sheets, recommended index 2 becomes pager index 7.
            if (stampSheetIndex != -1) {
                _event.send(
                    Event.SelectStampSheet(
                        index = stampSheetIndex,
                        fromPager = true,
                    )
                )
            } else if (recommendIndex != -1) {
                // Recommended sheets are placed after the regular sheets
                _event.send(
                    Event.SelectStampSheet(
                        index = stampState.stampSheets.size + recommendIndex,
                        fromPager = true,
                    )
                )
            }
        }
    }

    /**
     * This reads the current value once; it does not observe later changes.
     */
    val selectedReactions: MessageReactionRepository.FavoriteReactionState
        get() = reactionRepository.favoriteReactionState.value

    fun onClickReactionFromEditReaction(messageId: Long, stampId: Long, reactionImage: String) {
        viewModelScope.launch {
            // Nothing happens if the message is not found locally.
            val targetMessage = messageRepository.loadAt(messageId).firstOrNull() ?: return@launch
            val selfReaction =
                targetMessage.reactions.firstOrNull { it.userId == roomInfo.userSelf.userId }


            // Tapping the stamp the user already reacted with removes that reaction. Any other
            // stamp sends a new one. Only the user's first reaction on the message is checked.
            if (selfReaction != null && selfReaction.stampId == stampId) {
                deleteReaction(messageId = messageId, reaction = selfReaction)
            } else {
                sendReaction(
                    messageId = messageId,
                    stampId = stampId,
                    reactionImage = reactionImage,
                )
            }
        }
    }

    fun sendReaction(messageId: Long, stampId: Long, reactionImage: String) {
        // The reaction is shown locally, without a reaction id, before the post is made.
        addReactionToList(
            messageId = messageId,
            userId = roomInfo.userSelf.userId,
            stampId = stampId,
            reactionId = null,
            reactionImage = reactionImage,
        )
        viewModelScope.launch {
            reactionRepository.postMessageReaction(
                messageId = messageId,
                stampId = stampId,
            )
        }
    }

}
