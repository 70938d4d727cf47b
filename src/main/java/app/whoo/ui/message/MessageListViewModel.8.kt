package app.whoo.ui.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.database.entity.MessageEntity
import app.whoo.model.LoadState
import app.whoo.model.RoomInfo
import app.whoo.model.WhatsUp
import app.whoo.model.toLoadState
import app.whoo.pref.WhatsUpPreferences
import app.whoo.repository.BillingRepositoryImpl
import app.whoo.repository.CurrentRoomRepository
import app.whoo.repository.MessageRepository
import app.whoo.repository.MessageRoomRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MessageListViewModel @Inject constructor(
    private val roomInfo: RoomInfo,
    private val messageRepository: MessageRepository,
    private val currentRoomRepository: CurrentRoomRepository,
    private val whatsUpPreferences: WhatsUpPreferences,
    private val messageRoomRepository: MessageRoomRepository,
    private val billingRepository: BillingRepositoryImpl
) : ViewModel() {
    /**
     * Starts as Loading until the first stamp page reports a state.
     */
    private val _loadState: MutableLiveData<LoadState<Any>> =
        MutableLiveData(LoadState.Loading)

    private val _event = Channel<Event>()

    private val _uiState = MutableStateFlow(UiState())

    private val _stampPreviewState = MutableStateFlow<StampPreviewState>(StampPreviewState.Dismiss)

    fun removeReactionFromList(messageId: Long, userId: Long) {
        viewModelScope.launch {
            messageRepository.deleteReactionFromDatabaseOfUser(messageId, userId)
        }
    }

    private suspend fun insertUploadingText(uid: String, text: String) {
        // The reply target is read from the UI state at insert time.
        messageRepository.insertUploading(
            MessageEntity.createUploadingText(
                uid,
                text,
                roomInfo.userSelf.userId,
                roomInfo.userSelf.uid,
                roomInfo.userSelf.displayName,
                roomInfo.userSelf.icon
            ),
            _uiState.value.replyMessageId
        )
        // The list is scrolled to position 0 after the default 500 ms so the new uploading message
        // comes into view.
        scrollToTop()
    }

    private suspend fun insertUploadingMedia(
        uid: String,
        mediaMessage: List<MessageEntity.MediaMessage>,
        isReplyWhatsup: Boolean,
        parentId: Long?
    ) {
        messageRepository.insertUploading(
            MessageEntity.createUploadingMedia(
                uid,
                mediaMessage,
                roomInfo.userSelf.userId,
                roomInfo.userSelf.uid,
                roomInfo.userSelf.displayName,
                roomInfo.userSelf.icon,
                isReplyWhatsup,
                parentId
            ),
            _uiState.value.replyMessageId
        )
        scrollToTop()
    }

    fun scrollToPosition(pos: Int) {
        // Channel() is a rendezvous channel, so each send waits for the UI to receive it. The
        // delay therefore starts only after the scroll event has been taken.
        viewModelScope.launch {
            _event.send(Event.ScrollToPosition(pos))
            // Give the list time to scroll before highlighting the item
            delay(500L)
            _event.send(Event.AnimateItemAtPosition(pos))
        }
    }

    fun scrollToTop(timeMillis: Long = 500L) {
        viewModelScope.launch {
            delay(timeMillis)
            _event.send(Event.ScrollToPosition(0))
        }
    }

    fun enterRoom() {
        currentRoomRepository.enterRoom(roomInfo.roomId)
    }

    fun leaveRoom() {
        currentRoomRepository.leaveRoom()
    }

    fun stampPreviewDismiss() {
        setStampPreviewState(StampPreviewState.Dismiss)
    }

    fun setStampPreviewShow(stampId: Long, sheetId: Long, stampHash: String) {
        setStampPreviewState(StampPreviewState.Show(stampId, sheetId, stampHash))
    }

    /**
     * While a preview is shown, any null argument is filled from that preview, so a Send state is
     * always produced.
     */
    fun setStampPreviewSend(stampId: Long?, sheetId: Long?, stampHash: String?) {
        val value = _stampPreviewState.value
        if (value is StampPreviewState.Show) {
            // Missing values fall back to the stamp currently shown in the preview
            setStampPreviewState(
                StampPreviewState.Send(
                    stampId ?: value.stampId,
                    sheetId ?: value.sheetId,
                    stampHash ?: value.stampHash
                )
            )
            return
        }
        // With no preview shown, a Send state is set only if all three values are given. Otherwise
        // the state stays as it is.
        if (stampId != null && sheetId != null && stampHash != null) {
            setStampPreviewState(StampPreviewState.Send(stampId, sheetId, stampHash))
        }
    }

    private fun setStampPreviewState(state: StampPreviewState) {
        viewModelScope.launch {
            // A StateFlow ignores a value equal to its current one, so repeating the same state
            // notifies no collector.
            _stampPreviewState.emit(state)
        }
    }

    fun getCacheRoomsText(): String {
        return messageRoomRepository.getCacheRoomsBusyText(roomInfo.roomId)
    }


    fun updateRoomsBusyText(text: String) {
        messageRoomRepository.updateRoomsBusyText(roomInfo.roomId, text)
    }

    private suspend fun getBillingStamp() {
        // Page 0 requests the first page. Each loaded page replaces the stamp list and sets
        // nextPage.
        billingRepository.getStampSheetProducts(0).toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading).collect {
                _loadState.postValue(it)
                if (it is LoadState.Loaded) {
                    // nextPage and the list change only when the response has product items.
                    it.value.productItems?.let { response ->
                        nextPage = it.value.nextPager ?: 0
                        stampList.value = response
                    }
                }
            }
    }

    internal var nextPage = 0
    internal suspend fun fetchNextStamps() {
        // Zero means no further page. getBillingStamp stores 0 when the response carries no next
        // pager, which ends paging.
        if (nextPage == 0) return
        billingRepository.getStampSheetProducts(nextPage)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            .collectLatest {
                _loadState.postValue(it)
                if (it is LoadState.Loaded) {
                    // Later pages are appended after the stamps already held.
                    it.value.productItems?.let { response ->
                        stampList.postValue(stampList.value?.plus(response))
                    }
                }
            }
    }

    fun getWhatsUp(userId: Long): WhatsUp {
        return WhatsUp(whatsUpPreferences.findLastSendWhatsUpDate(userId))
    }


    companion object

}
