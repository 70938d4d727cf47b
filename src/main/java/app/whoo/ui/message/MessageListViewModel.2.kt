package app.whoo.ui.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.MessageEvent
import app.whoo.api.response.StampSheetProducts
import app.whoo.model.LoadState
import app.whoo.model.MessageListItem
import app.whoo.model.MessageRead
import app.whoo.model.RoomInfo
import app.whoo.pref.MessageStampHistoryPreferences
import app.whoo.pref.WhatsUpPreferences
import app.whoo.repository.AccountRepository
import app.whoo.repository.AwsS3Repository
import app.whoo.repository.BillingRepositoryImpl
import app.whoo.repository.CurrentRoomRepository
import app.whoo.repository.MessageReactionRepository
import app.whoo.repository.MessageRepository
import app.whoo.repository.MessageRoomRepository
import app.whoo.repository.RoomMessagesEventRepository
import app.whoo.repository.RuntimeDataRepository
import app.whoo.repository.UserRepository
import app.whoo.repository.locations.LocationsRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MessageListViewModel @AssistedInject constructor(
    @Assisted private val roomInfo: RoomInfo,
    internal val messageRepository: MessageRepository,
    private val currentRoomRepository: CurrentRoomRepository,
    internal val whatsUpPreferences: WhatsUpPreferences,
    private val messageStampHistoryPreferences: MessageStampHistoryPreferences,
    private val userRepository: UserRepository,
    internal val awsS3Repository: AwsS3Repository,
    internal val roomMessagesEventRepository: RoomMessagesEventRepository,
    private val messageRoomRepository: MessageRoomRepository,
    private val reactionRepository: MessageReactionRepository,
    private val locationsRepository: LocationsRepository,
    private val billingRepository: BillingRepositoryImpl,
    private val runtimeRepository: RuntimeDataRepository,
    private val accountRepository: AccountRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : ViewModel() {

    internal val _loadState = MutableLiveData<LoadState<Any>>()
    internal var seeMoreUnit = 5
    private val stampList = MutableLiveData<List<StampSheetProducts>>()
    /**
     * Drops the current user's own read mark, so only other members' reads remain.
     */
    internal val readMarks =
        roomInfo.userLastReads.filter { it.first != roomInfo.userSelf.userId }

    /**
     * A rendezvous channel, so each event reaches one collector once, and send suspends until it
     * is received.
     */
    internal val _event = Channel<Event>()
    private val event = _event.receiveAsFlow()

    internal val _messageEvent = MutableStateFlow<MessageEvent>(MessageEvent.Undefined)
    private val messageEvent = _messageEvent.asStateFlow()

    internal val _uiState = MutableStateFlow(UiState())
    private val uiState = _uiState.asStateFlow()

    private val inputFormText = MutableStateFlow<String?>(null)


    internal var initialLoaded = true


    private val keyboardVisibility = MutableStateFlow<Boolean>(false)
    private val stampAreaVisibility = MutableStateFlow<Boolean>(false)

    /**
     * Shown for any non-empty text, so whitespace alone counts: "  " shows the close button.
     */
    private val closeButtonVisibility = inputFormText.map { text -> !text.isNullOrEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Needs non-blank text, so "  " keeps submit hidden while close is shown.
     */
    private val submitButtonVisibility = inputFormText.map { text -> !text.isNullOrBlank() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Started eagerly so the filter above has the opened ids before any UI subscribes. Until the
     * first emission the list is empty, and every WhatsUp message is filtered out.
     */
    private val openedMessageIds: StateFlow<List<Long>> =
        messageRepository.getWhatsUpOpenedItems(roomInfo.roomId)
            .map { items -> items.map { it.messageId } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    /**
     * Starts as Loading so the UI shows loading until paging reports its first state.
     */
    private val messageLoadState =
        MutableStateFlow<androidx.paging.LoadState>(androidx.paging.LoadState.Loading)



    private val _messageList: Flow<PagingData<MessageListItem>> =
        getMessagesAsPaging().map { pagingData ->
            pagingData.map { message -> MessageListItem.MessageItem(message, roomInfo.userSelf) }
        }

    /**
     * Messages carrying a WhatsUp stay hidden until their localId appears among the opened ids;
     * every other item passes through. The list is refiltered each time the opened ids change, so
     * a WhatsUp item shows up as soon as it is marked opened.
     */
    private val messageList: StateFlow<PagingData<MessageListItem>> =
        _messageList.combine(openedMessageIds) { pagingData, openedIds ->
            pagingData.filter { messageListItem ->
                when (messageListItem) {
                    is MessageListItem.MessageItem -> {
                        if (messageListItem.hasWhatsUp) {
                            messageListItem.message.localId in openedIds
                        } else {
                            true
                        }
                    }

                    else -> true
                }
            }
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, PagingData.empty())



    private val stampSheetsState = MutableStateFlow<StampState>(StampState.Loading)
    /**
     * Every state other than Success, including any failure, is shown as Loading.
     */
    private val stampUiState: StateFlow<StampUiState> =
        stampSheetsState.map { state ->
            when (state) {
                is StampState.Success -> StampUiState.Success(state.stampSheets)
                else -> StampUiState.Loading
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, StampUiState.Loading)

    /**
     * The picker opens only when the area is toggled on and the stamp sheets have loaded; while
     * loading, the toggle alone shows nothing.
     */
    private val stampPickerVisibility: StateFlow<Boolean> = combine(stampAreaVisibility, stampUiState) { visible, stampUiState ->
        if (visible && (stampUiState is StampUiState.Success)) true else false
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // NOTE: to show/hide StampPreview Dialog
    private val _stampPreviewState = MutableStateFlow<StampPreviewState>(StampPreviewState.Dismiss)
    private val stampPreviewState = _stampPreviewState.asStateFlow()

    /**
     * Scoped per room, so a roomId of 42 gives "42-entered".
     */
    private val isEnteredBeforeKey = "${roomInfo.roomId}-entered"



    private val newMessageListVisibility = MutableStateFlow<Boolean>(false)
    private val isNewMessageScrolling = MutableStateFlow<Boolean>(false)



    init {
        viewModelScope.launch {
            val isFirstLaunch: Boolean = isFirstLaunch()
            _event.send(Event.Init(isFirstLaunch))
        }

        viewModelScope.launch {
            getBillingStamp()
        }

        publishTypingEvent()

        viewModelScope.launch {
            reactionRepository.fetchReaction()
        }


        // NOTE: メッセージリストを開いたらファイルを削除（24時間以上経ったものだけ）
        viewModelScope.launch { messageRepository.deleteOpenedMessageOver24()  }


        /** -- Message Input related --**/
        viewModelScope.launch {
            inputFormText.collect { text ->
                _uiState.update { it.copy(messageInput = text) }
            }
        }


        /** -- Get Latest Messages --**/
        viewModelScope.launch {
            // Messages the current user sent never raise the new-message indicator. Only messages
            // from others set it to true.
            messageRepository.getLatestMessage()
                .collect { message ->
                    // NOTE:　Latest Messageが自分からの場合は、更新を行わない
                    if (message.user.userId == roomInfo.userSelf.userId) return@collect
                    newMessageListVisibility.update { true }
                }
        }



        /** -- Paging SourceからのLoad stateを監視 --**/
        viewModelScope.launch {
            // Copies each paging load state into the UI state, keeping the other fields.
            messageLoadState.collect { state ->
                _uiState.update {
                    it.copy(
                        loadState = state
                    )
                }
            }
        }


        /** -- Stamp Related --**/
        refreshStamp(null)


        // NOTE: Init "Entered" Preferences
        sharedPreferencesHelper.writeBool(isEnteredBeforeKey, true)
    }

    private val messageReads = MutableStateFlow<List<MessageRead>>(emptyList())
}
