package app.whoo.ui.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.whoo.FeatureProvider
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.MessageEvent
import app.whoo.api.response.MessageStampHistory
import app.whoo.api.response.MessageStampList
import app.whoo.api.response.StampSheetProducts
import app.whoo.model.MessageListItem
import app.whoo.model.RoomInfo
import app.whoo.model.UserCharge
import app.whoo.model.toUserCharge
import app.whoo.pref.MessageStampHistoryPreferences
import app.whoo.repository.AccountRepository
import app.whoo.repository.MessageRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MessageListViewModel @Inject constructor(
    private val messageRepository: MessageRepository,
    private val accountRepository: AccountRepository,
    private val messageStampHistoryPreferences: MessageStampHistoryPreferences,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    /** ルーム情報を渡してもらう */
    val roomInfo: RoomInfo,
) : ViewModel() {
    @Inject
    lateinit var featureProvider: FeatureProvider

    val stampList = MutableLiveData<List<StampSheetProducts>>()
    /**
     * With a buffered channel, send does not suspend until the buffer is full. receiveAsFlow hands
     * each event to only one collector.
     */
    private val _event = Channel<Event>(Channel.BUFFERED)
    val event: Flow<Event> = _event.receiveAsFlow()
    val messageEvent: StateFlow<MessageEvent> = messageRepository.messageEvent
        /**
         * スタンプ時の即時的なリアクションを動作させるために
         * 同期的に作用させる
         */
        .flowOn(Dispatchers.Main)
        .stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = MessageEvent())
    val uiState: StateFlow<UiState> = combine(
        messageRepository.me,
        messageRepository.messageList,
        ::UiState
    ).stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(5_000), initialValue = UiState())
    val keyboardVisibility = MutableStateFlow(false)
    val stampAreaVisibility = MutableStateFlow(false)
    val stampPickerVisibility: StateFlow<Boolean> = keyboardVisibility.combine(stampAreaVisibility) { keyboard, stamp -> keyboard || stamp }
        .stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = false)
    /**
     * True only when the stamp area is open; the keyboard alone never shows it.
     */
    val closeButtonVisibility: StateFlow<Boolean> = stampAreaVisibility
        .combine(stampPickerVisibility, transform = { visibility, pickerVisibility ->
            if (pickerVisibility) visibility
            else false
        })
        .distinctUntilChanged()
        .stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = false)
    val submitButtonVisibility: StateFlow<Boolean>
    val messageList: StateFlow<PagingData<MessageListItem>>
    private val stampSheetsState: MutableStateFlow<StampState>
    val stampUiState: StateFlow<StampUiState>
    val stampPreviewState: StateFlow<StampPreviewState>
    private val isEnteredBeforeKey: String
    val newMessageListVisibility: MutableStateFlow<Boolean>
    val isNewMessageScrolling: MutableStateFlow<Boolean>

    /**
     * True only for group chats whose key has not been stored as true.
     */
    private fun isFirstLaunch(): Boolean =
        sharedPreferencesHelper.readBool(isEnteredBeforeKey).not() && roomInfo.isGroupChat()

    suspend fun getChargeStatus(): UserCharge = accountRepository.premium().toUserCharge()

    /**
     * 保存済みの履歴に対応するスタンプを集めて履歴シート (id = -1) を作り、
     * 見つかったスタンプだけで履歴を保存し直す
     */
    private fun getHistoryStampSheet(sheets: List<MessageStampList.StampSheet>): MessageStampList.StampSheet {
        val stamps = mutableListOf<MessageStampList.StampSheet.Stamp>()
        messageStampHistoryPreferences
            .load()
            .forEachIndexed { index, history ->
                sheets
                    .filter { it.id != -1L }
                    .forEach { sheet ->
                        sheet.stamps
                            .firstOrNull { stamp -> stamp.id == history.stampId }
                            ?.let { stamps.add(index.coerceAtMost(stamps.size), it) }
                    }
            }
        // Saving again drops history entries whose stamp is no longer in any sheet.
        messageStampHistoryPreferences.save(stamps.map { MessageStampHistory(it.id) })
        return MessageStampList.StampSheet(-1L, "履歴", 0, "", stamps)
    }

    /**
     * Sheet で保持している StampState の履歴を Refresh する
     */
    fun refreshStampHistory() {
        viewModelScope.launch {
            (stampSheetsState.value as? StampState.Fetched)?.let { state ->
                val modifiedStampSheets = state.stampSheets.toMutableList().apply {
                    // Index 0 is the history sheet that refreshStamp always puts first, so it is
                    // replaced in place.
                    removeAt(0)
                    add(0, getHistoryStampSheet(state.stampSheets))
                }

                stampSheetsState.emit(
                    StampState.Fetched(
                        stampSheets = modifiedStampSheets,
                        recommendStampSheets = state.recommendStampSheets
                    )
                )
            }
        }
    }

    fun refreshStamp(currentPosition: Int?) {
        viewModelScope.launch {
            // The selected sheet id is read before Loading is emitted, because Loading discards
            // the sheet list. Positions run through the stamp sheets first, then the recommended
            // sheets.
            val ids = (stampSheetsState.value as? StampState.Fetched)?.run {
                stampSheets.map { it.id } + recommendStampSheets.map { it.stampSheetId }
            }.orEmpty()
            val selectedSheetId = currentPosition?.let { ids.getOrNull(it) }
            stampSheetsState.emit(StampState.Loading)
            val data = messageRepository
                .getStampSheets()
                .getOrNull()
            val stampSheets = data
                ?.stampSheets
                .orEmpty()
            val recommendSheets = data
                ?.recommendStampSheets
                .orEmpty()
            val modifiedStampSheets = stampSheets.toMutableList().apply {
                add(0, getHistoryStampSheet(stampSheets))
            }
            // The check uses the fetched lists, not modifiedStampSheets, because the history sheet
            // is always added. A failed fetch gives two empty lists and so Error.
            val state = if (stampSheets.isEmpty() && recommendSheets.isEmpty()) {
                StampState.Error
            } else {
                StampState.Fetched(
                    stampSheets = modifiedStampSheets,
                    recommendStampSheets = recommendSheets
                )
            }
            stampSheetsState.emit(state)
            // The previous selection is restored at its new index. It is skipped when that sheet
            // is gone (indexOf gives -1).
            if (selectedSheetId != null && state is StampState.Fetched) {
                val modifiedIds = state.stampSheets.map { it.id } + state.recommendStampSheets.map { it.stampSheetId }
                modifiedIds
                    .indexOf(selectedSheetId)
                    .takeIf { it != -1 }
                    ?.let {
                        delay(100)
                        _event.send(Event.SelectStampSheet(it, direct = false))
                    }
            }
        }
    }
}
