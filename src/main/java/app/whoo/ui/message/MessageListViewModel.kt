/*
 * Drives one chat room's message screen. Stored messages are paged by a Pager with a remote
 * mediator and mapped to list items. The list is combined with the opened What's up ids, so opened
 * replies are marked again whenever those ids change, and it is exposed as a StateFlow with the
 * rest of the UI state. Text and media sends first write an uploading row keyed by a fresh UUID,
 * then post to the server, and clear or delete that row depending on the result. One-shot UI
 * commands travel through a Channel read as a flow. Stamp sheets live in stampSheetsState, with a
 * locally built history sheet in front of the fetched sheets.
 */
package app.whoo.ui.message

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.whoo.FeatureProvider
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
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.filter
import androidx.paging.map
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.whoo.api.response.MessageStampHistory
import app.whoo.api.response.MessageStampList
import app.whoo.model.UserCharge
import app.whoo.model.toUserCharge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.media.AudioManager
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.ExperimentalPagingApi
import androidx.paging.cachedIn
import app.whoo.api.response.UserLocations
import app.whoo.database.entity.MessageEntity
import app.whoo.repository.action_cable.ActionCableClient
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.qualifiers.ApplicationContext
import androidx.core.net.toUri
import app.whoo.database.entity.MessageEntity.MediaMessage
import app.whoo.database.entity.MessageEntity.MediaType
import app.whoo.database.entity.MessageEntity.Reaction
import app.whoo.model.toLoadState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import app.whoo.DateTimeHelper
import app.whoo.model.WhatsUp
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import dagger.assisted.AssistedFactory

/**
 * Built through the assisted Factory below, so roomInfo is supplied at creation while the
 * repositories are injected. Every coroutine and shared flow here runs in viewModelScope, so all
 * of it is cancelled when the ViewModel is cleared.
 */
class MessageListViewModel @AssistedInject constructor(
    @Assisted val roomInfo: RoomInfo,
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
    /**
     * Receives every load state of the stamp product pages from getBillingStamp and
     * fetchNextStamps. It is set with postValue, so it can be written from any thread.
     */
    internal val _loadState = MutableLiveData<LoadState<Any>>()

    internal var seeMoreUnit = 5

    /**
     * Product pages from billing. getBillingStamp replaces the list with the first page and
     * fetchNextStamps appends later pages. It stays null until the first page arrives.
     */
    val stampList = MutableLiveData<List<StampSheetProducts>>()

    /**
     * Every last-read pair except the current user's own. The first element is compared with the
     * user id, and the second is the raw read time that messageReads formats.
     */
    internal val readMarks =
        roomInfo.userLastReads.filter { it.first != roomInfo.userSelf.userId }

    /**
     * Rendezvous channel with no buffer: send suspends until the UI receives. Through
     * receiveAsFlow each event goes to one collector only once, which is why every send here
     * happens inside a launched coroutine.
     */
    internal val _event = Channel<Event>()

    val event = _event.receiveAsFlow()

    /**
     * Starts as Undefined. As a StateFlow it keeps only the latest event and skips a value equal
     * to the current one.
     */
    internal val _messageEvent = MutableStateFlow<MessageEvent>(MessageEvent.Undefined)

    val messageEvent = _messageEvent.asStateFlow()

    /**
     * Always changed with update and copy, so two changes to different fields made at once do not
     * overwrite each other.
     */
    internal val _uiState = MutableStateFlow(UiState())

    val uiState = _uiState.asStateFlow()

    /**
     * Null until text is set. publishTypingEvent collects it to publish typing events, and both
     * button visibilities below derive from it.
     */
    val inputFormText = MutableStateFlow<String?>(null)

    internal var initialLoaded = true

    val keyboardVisibility = MutableStateFlow<Boolean>(false)

    val stampAreaVisibility = MutableStateFlow<Boolean>(false)

    private val keyboardBottomMargin = MutableStateFlow(0)

    /**
     * Shows for any character, whitespace included, while submitButtonVisibility needs a non-blank
     * one. For "  " the close button shows but the submit button does not.
     */
    val closeButtonVisibility = inputFormText.map { text -> !text.isNullOrEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Started eagerly with false, so the value is current even before any UI collects.
     */
    val submitButtonVisibility = inputFormText.map { text -> !text.isNullOrBlank() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Started eagerly so the list has the opened ids before any UI subscribes. Until the first
     * emission the list is empty, and no reply What's up counts as opened.
     */
    val openedMessageIds: StateFlow<List<Long>> =
        MessageListViewModelOpenedIdsMapFlow(messageRepository.getWhatsUpOpenedItems(roomInfo.roomId))
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Starts as Loading and changes only through setLoadState.
     */
    val messageLoadState =
        MutableStateFlow<androidx.paging.LoadState>(androidx.paging.LoadState.Loading)

    /**
     * MessageListItemMapper receives this ViewModel and maps each stored message to a list item.
     * The pages themselves are cached in viewModelScope by getMessagesAsPaging; only this mapping
     * runs on top of them.
     */
    private val _messageList: Flow<PagingData<MessageListItem>> =
        getMessagesAsPaging().map { pagingData ->
            pagingData.map { message -> MessageListItemMapper(this@MessageListViewModel)(message) }
        }

    /**
     * Every item is checked against the opened ids again each time they change, so a reply
     * What's up shows as opened as soon as it is marked opened.
     */
    val messageList: StateFlow<PagingData<MessageListItem>> =
        _messageList.combine(openedMessageIds) { pagingData, openedIds ->
            MessageListTransform().invoke(pagingData, openedIds)
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, PagingData.empty())

    /**
     * Raw stamp sheets. refreshStamp moves this from Loading to either Fetched or Error, and
     * refreshStampHistory replaces only the first sheet. In a Fetched value built here, index 0 is
     * the history sheet with id -1.
     */
    val stampSheetsState = MutableStateFlow<StampState>(StampState.Loading)

    /**
     * The UI-facing form of stampSheetsState, built by MessageListViewModelStampUiStateMapFlow. It
     * reads Loading until that flow first emits.
     */
    val stampUiState: StateFlow<StampUiState> =
        MessageListViewModelStampUiStateMapFlow(stampSheetsState)
            .stateIn(viewModelScope, SharingStarted.Eagerly, StampUiState.Loading)

    /**
     * The stamp button shows once the stamp sheets have loaded and while the area is closed.
     */
    val stampPickerVisibility: StateFlow<Boolean> = combine(stampAreaVisibility, stampUiState, messageListViewModelStampPickerVisibility)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // NOTE: to show/hide StampPreview Dialog
    private val _stampPreviewState = MutableStateFlow<StampPreviewState>(StampPreviewState.Dismiss)

    val stampPreviewState = _stampPreviewState.asStateFlow()

    /**
     * Per-room preference key; for room 42 it is "42-entered". init writes true under this key,
     * after which isFirstLaunch returns false for the room.
     */
    private val isEnteredBeforeKey = "${roomInfo.roomId}-entered"

    /**
     * Raised by the latest-message watcher in init when another member posts. Nothing in this
     * class lowers it again.
     */
    val newMessageListVisibility = MutableStateFlow<Boolean>(false)

    val isNewMessageScrolling = MutableStateFlow<Boolean>(false)

    /**
     * Starts the room's background work. The launched blocks run alongside each other, and the
     * entered flag is written last.
     */
    init {
        viewModelScope.launch {
            // Must read the entered flag before the write at the end of init, since after that
            // write it returns false for this room.
            val isFirstLaunch: Boolean = isFirstLaunch()
            // Suspends until the UI collects event, because the channel has no buffer.
            _event.send(Event.Init(isFirstLaunch))
        }

        viewModelScope.launch {
            // Collects product pages for as long as the scope lives, so it needs a coroutine of
            // its own.
            getBillingStamp()
        }

        // From here on, every change of inputFormText is handed to TypingEventCollector.
        publishTypingEvent()

        viewModelScope.launch {
            reactionRepository.fetchReaction()
        }


        // NOTE: メッセージリストを開いたらファイルを削除（24時間以上経ったものだけ）
        viewModelScope.launch { messageRepository.deleteOpenedMessageOver24()  }


        /** -- Get Latest Messages --**/
        viewModelScope.launch {
            messageRepository.getLatestMessage()
                .collect { message ->
                    // NOTE:　Latest Messageが自分からの場合は、更新を行わない
                    if (message.user.id == roomInfo.userSelf.userId) return@collect
                    newMessageListVisibility.update { true }
                }
        }



        /** -- Stamp Related --**/
        refreshStamp(null)


        // NOTE: Init "Entered" Preferences
        sharedPreferencesHelper.writeBool(isEnteredBeforeKey, true)
    }

    /**
     * The members' reads: those the room had when it opened, each replaced by the member's next
     * read event.
     */
    val messageReads = MutableStateFlow(readMarks.map { MessageRead(it.first, DateTimeHelper.formatRawDate(it.second), null) })

    /**
     * Field-injected. Reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureProvider: FeatureProvider

    /**
     * Holds one job at a time. Assigning a new job does not by itself cancel the one held before.
     */
    internal var textInputtingCancelJob: Job? = null

    var mediaPlayer: MediaPlayer? = null

    internal var entryTime: LocalDateTime? = null

    internal var latestMessageFormattedTime: LocalDateTime? = null

    /**
     * True only when the room is a group chat and the entered flag for the room reads false.
     */
    private fun isFirstLaunch(): Boolean =
        sharedPreferencesHelper.readBool(isEnteredBeforeKey).not() && roomInfo.isGroupChat

    /**
     * Fetches the premium state again on each call and converts it with toUserCharge; nothing is
     * cached.
     */
    suspend fun getChargeStatus(): UserCharge = accountRepository.premium().toUserCharge()

    /**
     * 保存済みの履歴に対応するスタンプを集めて履歴シート (id = -1) を作り、
     * 見つかったスタンプだけで履歴を保存し直す
     */
    private fun getHistoryStampSheet(sheets: List<MessageStampList.StampSheet>): MessageStampList.StampSheet {
        // Collects the found stamps. Order comes from the insert positions below, not from the
        // order of appends.
        val stamps = mutableListOf<MessageStampList.StampSheet.Stamp>()
        // For each saved history entry, every sheet except the history sheet is searched. Each
        // match is inserted at the entry's index, capped to the current size. Example: history [A,
        // X, B] with X found nowhere gives A at 0, then B at index 2 capped to 1, so the result is
        // [A, B]. A stamp found in two sheets is inserted once for each sheet.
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
        // Rewrites the saved history with only the stamps found, so ids missing from every sheet
        // drop out of it.
        messageStampHistoryPreferences.save(stamps.map { MessageStampHistory(it.id) })
        // Id -1 marks the history sheet. The filter above relies on this id to skip a history
        // sheet that is already in the list.
        return MessageStampList.StampSheet(-1L, "履歴", 0, "", stamps)
    }

    /**
     * Sheet で保持している StampState の履歴を Refresh する
     */
    fun refreshStampHistory() {
        // Does nothing unless the state is Fetched. While the state is Loading or Error, the
        // history is rebuilt by the next refreshStamp instead.
        viewModelScope.launch {
            (stampSheetsState.value as? StampState.Fetched)?.let { state ->
                val modifiedStampSheets = state.stampSheets.toMutableList().apply {
                    // refreshStamp puts the history sheet at index 0, so it is swapped out here
                    // rather than added a second time.
                    removeAt(0)
                    // Passing the old list, with the old history sheet still in it, works because
                    // getHistoryStampSheet skips id -1.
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

    /**
     * Reloads every stamp sheet. When currentPosition is given, the same sheet is selected again
     * by id, since its index can move after the reload.
     */
    fun refreshStamp(currentPosition: Int?) {
        viewModelScope.launch {
            // Ids in display order: regular sheets first, then recommended sheets. This matches
            // the index scheme used by selectStampSheet.
            val ids = (stampSheetsState.value as? StampState.Fetched)?.run {
                stampSheets.map { it.id } + recommendStampSheets.map { it.stampSheetId }
            }.orEmpty()
            // Maps the old position to an id. A null or out-of-range position gives null and skips
            // reselection.
            val selectedSheetId = currentPosition?.let { ids.getOrNull(it) }
            // The UI sees Loading while the request runs.
            stampSheetsState.emit(StampState.Loading)
            // A failed request gives null here, which becomes empty lists below.
            val data = messageRepository
                .getStampSheets()
                .getOrNull()
            val stampSheets = data
                ?.stampSheets
                .orEmpty()
            val recommendSheets = data
                ?.recommendStampSheets
                .orEmpty()
            // The history sheet is added even after a failed fetch. The Error test below looks
            // only at the fetched lists, so a lone history sheet still ends as Error.
            val modifiedStampSheets = stampSheets.toMutableList().apply {
                add(0, getHistoryStampSheet(stampSheets))
            }
            val state = if (stampSheets.isEmpty() && recommendSheets.isEmpty()) {
                StampState.Error
            } else {
                StampState.Fetched(
                    stampSheets = modifiedStampSheets,
                    recommendStampSheets = recommendSheets
                )
            }
            stampSheetsState.emit(state)
            // Example: old ids [-1, 10, 20, 30] with position 2 pick id 20. If the new ids are
            // [-1, 20, 30], the sheet at index 1 is selected.
            if (selectedSheetId != null && state is StampState.Fetched) {
                val modifiedIds = state.stampSheets.map { it.id } + state.recommendStampSheets.map { it.stampSheetId }
                modifiedIds
                    .indexOf(selectedSheetId)
                    .takeIf { it != -1 }
                    ?.let {
                        // The 100 ms wait comes before the scroll to the new index. If the id is
                        // no longer present, no event is sent.
                        delay(100)
                        _event.send(Event.SelectStampSheet(it, isSmoothScroll = true))
                    }
            }
        }
    }

    fun setLoadState(loadState: androidx.paging.LoadState) {
        viewModelScope.launch {
            messageLoadState.emit(loadState)
        }
    }

    /**
     * Requests the locations of every member but uses only the result for the first member in
     * roomInfo.members. A success with no matching user leaves userState unchanged.
     */
    fun getLocation(context: Context) {
        viewModelScope.launch {
            val roomUserIdList = roomInfo.members.map { it.userId.toInt() }
            val locationsResult = locationsRepository.fetchSync(roomUserIdList)

            if (locationsResult.isSuccess) {
                // A null stayedAt counts as moving. Otherwise setAddress resolves the stay into an
                // address state.
                locationsResult.getOrThrow().locations.find { it.user.id == roomInfo.members.first().userId }
                    ?.let { location ->
                        when (location.stayedAt) {
                            null -> {
                                _uiState.update { it.copy(userState = UiState.UserState.Moving) }
                            }

                            else -> {
                                setAddress(context, location)
                            }
                        }
                    }
            }

            // Any failed request shows the location as unknown.
            locationsResult.onFailure {
                _uiState.update { it.copy(userState = UiState.UserState.LocationUnknown) }
            }
        }
    }

    /**
     * The remote mediator fetches from the server when the local pages run out. cachedIn keeps the
     * loaded pages in viewModelScope, so collecting again does not restart paging.
     */
    @OptIn(ExperimentalPagingApi::class)
    private fun getMessagesAsPaging(): Flow<PagingData<MessageEntity>> {
        // asPagingSourceFactory turns this DataSource.Factory into a PagingSource factory, which
        // gives the Pager a new source each time the data is invalidated.
        val pagingSourceFactory = messageRepository.loadMessage()

        return Pager(
            config = PagingConfig(pageSize = MESSAGE_PAGE_SIZE),
            remoteMediator = MessageListRemoteMediator(
                repository = messageRepository,
                roomId = roomInfo.roomId,
                coroutineScope = viewModelScope
            ),
            pagingSourceFactory = pagingSourceFactory.asPagingSourceFactory()
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Plays nothing in silent or vibrate ringer mode; otherwise it hands off to the three-argument
     * playSoundEffect.
     */
    fun playSoundEffect(activity: Activity, sheetId: Int, stampHash: String) {
        if(isSilentMode(activity)) return

        playSoundEffect(sheetId, stampHash, activity)
    }

    // サイレントモード(無音)とマナーモードにも対応
    private fun isSilentMode(activity: Activity) : Boolean {
        // With a null AudioManager both comparisons are false, so the sound is played.
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return audioManager?.ringerMode == AudioManager.RINGER_MODE_SILENT || audioManager?.ringerMode == AudioManager.RINGER_MODE_VIBRATE
    }

    private fun publishTypingEvent() {
        viewModelScope.launch {
            // Runs until the scope ends, since inputFormText is a StateFlow and never completes.
            inputFormText.collect(TypingEventCollector(this@MessageListViewModel))
        }
    }

    fun updateTypingState(state: MessageEvent.Typing) {
        viewModelScope.launch {
            // Passes the launched coroutine's scope, so any work the helper starts is cancelled
            // with viewModelScope.
            updateTypingState(this, state, this@MessageListViewModel)
        }
    }

    /**
     * Restores the state saved when typing began, for example MessageInputting(Moving) back to
     * Moving. Any other state is left unchanged.
     */
    internal fun setInputtingPrevUserState() {
        when (val state = uiState.value.userState) {
            is UiState.UserState.MessageInputting -> {
                _uiState.update {
                    it.copy(userState = state.prev)
                }
            }
            else -> {}
        }
    }

    /**
     * Each call opens a new subscription to the room channel and launches one more collector,
     * which forwards every received event to MessageEventForwarder.
     */
    fun connect() {
        viewModelScope.launch {
            roomMessagesEventRepository
                .subscribe(
                    params = mapOf(
                        "uid" to roomInfo.roomUid,
                        "user_id" to roomInfo.userSelf.userId,
                    ),
                    channels = listOf(
                        ActionCableClient.CHANNEL.RoomMessagesChannel,
                    )
                ).collect(MessageEventForwarder(this@MessageListViewModel))
        }
    }

    fun disconnect() {
        roomMessagesEventRepository.disconnect()
    }

    /**
     * Optimistic send: the text is stored as an uploading row under a fresh UUID and then posted
     * under the same uid. On failure that row is deleted. The reply target is cleared in both
     * cases.
     */
    fun submitTextMessage(text: String) {
        viewModelScope.launch {
            val uid = UUID.randomUUID().toString()

            insertUploadingText(uid, text)

            val result = messageRepository.postMessage(
                roomId = roomInfo.roomId,
                uid = uid,
                text = text,
                replyMessageId = _uiState.value.replyMessageId
            )

            result.onSuccess { postMessage ->
                clearReplying()
                // A second scroll to the top after the post succeeds, on top of the one made when
                // the row was inserted.
                scrollToTop()
            }
            result.onFailure {
                clearReplying()
                messageRepository.delete(uid)
            }
        }
    }

    /**
     * TypeMessage is delayed by 100 ms, so it arrives after the new replyingMessage state has been
     * published.
     */
    fun setReplying(message: MessageListItem.ReplyableItem) {
        _uiState.update { it.copy(replyingMessage = message) }
        viewModelScope.launch {
            delay(100)
            _event.send(Event.TypeMessage)
        }
    }

    fun clearReplying() {
        _uiState.update { it.copy(replyingMessage = null) }
    }

    fun whatsUp() {
        viewModelScope.launch {
            // The stamp preview is closed before the What's up flow is collected.
            setStampPreviewState(StampPreviewState.Dismiss)
            messageRoomRepository.whatsup(roomId = roomInfo.roomId)
                .collect(WhatsUpCollector(this@MessageListViewModel))
        }
    }

    /**
     * Unlike text, no uploading row is inserted. The stamp is added to the history only after the
     * server accepts it, so a failed post leaves both the history and the reply target unchanged.
     */
    fun sendStamp(stampId: Long, stampHash: String = "") {
        setStampPreviewState(StampPreviewState.Dismiss)
        viewModelScope.launch {
            val uuid = UUID.randomUUID().toString()
            messageRepository.postStamp(
                roomId = roomInfo.roomId,
                uuid = uuid,
                stampId = stampId,
                replyMessageId = _uiState.value.replyMessageId,
            )
                .onSuccess {
                    clearReplying()
                    messageStampHistoryPreferences.register(stampId = stampId)

                    scrollToTop()
                }
        }
    }

    fun selectStampSheet(sheetId: Long) {
        viewModelScope.launch {
            val stampState = stampSheetsState.value
            if (stampState !is StampState.Fetched) return@launch

            // A sheet id in the regular list wins over the same id in the recommended list.
            // Example: with 3 regular sheets, a recommended match at index 1 is sent as sheet
            // index 4.
            val stampSheetIndex = stampState.stampSheets.indexOfFirst { it.id == sheetId }
            val recommendIndex =
                stampState.recommendStampSheets.indexOfFirst { it.stampSheetId == sheetId }
            if (stampSheetIndex != -1) {
                _event.send(
                    Event.SelectStampSheet(
                        sheetIndex = stampSheetIndex,
                        isSmoothScroll = true,
                    )
                )
            } else if (recommendIndex != -1) {
                // Recommended sheets are placed after the regular sheets
                _event.send(
                    Event.SelectStampSheet(
                        sheetIndex = stampState.stampSheets.size + recommendIndex,
                        isSmoothScroll = true,
                    )
                )
            }
        }
    }

    /**
     * Read again on every access, so it returns the repository's current value and not a copy
     * taken here.
     */
    val selectedReactions: MessageReactionRepository.FavoriteReactionState
        get() = reactionRepository.favoriteReactionState.value

    /**
     * Tapping the stamp the user has already reacted with removes that reaction. Any other stamp
     * sends a new reaction.
     */
    fun onClickReactionFromEditReaction(messageId: Long, stampId: Long, reactionImage: String) {
        viewModelScope.launch {
            // Takes a single snapshot of the message from the repository's flow. A null result
            // ends the call without changes.
            val targetMessage = messageRepository.loadAt(messageId).firstOrNull() ?: return@launch
            val selfReaction =
                targetMessage.reactions.firstOrNull { it.userId == roomInfo.userSelf.userId }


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

    /**
     * Writes the reaction locally first, with a null reaction id, and only then posts it to the
     * server.
     */
    fun sendReaction(messageId: Long, stampId: Long, reactionImage: String) {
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

    /**
     * Holds only the most recent media job. A new upload replaces the reference without cancelling
     * the earlier job.
     */
    private var uploadMediaJob: Job? = null

    /**
     * The local reaction is removed only after the server confirms, the reverse of the order in
     * sendReaction.
     */
    fun deleteReaction(messageId: Long, reaction: Reaction) {
        viewModelScope.launch {
            reactionRepository.deleteMessageReaction(messageId, reaction)
                .onSuccess {
                    messageRepository.deleteReactionFromDatabaseOfUser(messageId, reaction.userId)
                }
        }
    }

    /**
     * Turns the picks into MediaMessage entries with no id, the picked uri and the type code for a
     * photo or a video.
     */
    fun uploadMedias(mediaList: List<SelectedMedia>) {
        uploadMediasInner(
            mediaList = mediaList.map {
                val type = when (it) {
                    is SelectedMedia.Photo -> MediaType.Image
                    is SelectedMedia.Video -> MediaType.Video
                }
                MediaMessage(
                    null,
                    uri = it.uri.toString(),
                    mediaType = type.type
                )
            }
        )
    }

    /**
     * Shared by new uploads and retryUpload. A retry passes the failed row's uid, so the same row
     * is reused.
     */
    private fun uploadMediasInner(
        uid: String = UUID.randomUUID().toString(),
        mediaList: List<MediaMessage>,
    ) {
        // An empty list creates no row and starts no job.
        if (mediaList.isEmpty()) return
        uploadMediaJob = viewModelScope.launch {
            insertUploadingMedia(uid, mediaList, false, null)
            scrollToTop()
            // Holds the uploaded results in the same order as the media list.
            val mediaListFiltered = mutableListOf<MediaMessage>()
            // Uploads run one after another; the first failure marks the whole message as failed
            for (media in mediaList) {
                val item = when (media.mediaType) {
                    MediaType.Image.type -> {
                        // Waits for the upload's first Loaded or Error state, ignoring Loading
                        // states. first stops collecting as soon as one arrives.
                        awsS3Repository.putRoomMessageImage(
                            uri = media.uri.toUri(),
                            userId = roomInfo.userSelf.userId.toString(),
                            progressCallback = { percentage ->
                                launch {
                                    // Overall progress across all items. Example: the second of 3
                                    // items at 50% gives (100 + 50) / 3 = 50, using integer
                                    // division. The update is launched as a child of this job, so
                                    // cancelling the upload also cancels it.
                                    ImageUploadProgressUpdate(
                                        viewModel = this@MessageListViewModel,
                                        uid = uid,
                                        progress = ((mediaList.indexOf(media) * 100) + (percentage)) / mediaList.size
                                    )(this)
                                }
                            }
                        )
                            .toLoadState()
                            .filter { statusLoading ->
                                statusLoading is LoadState.Loaded || statusLoading is LoadState.Error
                            }
                            .first()
                    }

                    MediaType.Video.type -> {
                        awsS3Repository.putRoomMessageVideo(
                            uri = media.uri.toUri(),
                            userId = roomInfo.userSelf.userId.toString(),
                            progressCallback = { percentage ->
                                launch {
                                    VideoUploadProgressUpdate(
                                        viewModel = this@MessageListViewModel,
                                        uid = uid,
                                        progress = ((mediaList.indexOf(media) * 100) + (percentage)) / mediaList.size
                                    )(this)
                                }
                            }
                        )
                            .toLoadState()
                            .filter { statusLoading ->
                                statusLoading is LoadState.Loaded || statusLoading is LoadState.Error
                            }
                            .first()
                    }

                    else -> null
                }
                // An unknown media type gives null, so that item is skipped without failing the
                // message.
                if (item is LoadState.Loaded) {
                    mediaListFiltered.add(item.value)
                } else if (item is LoadState.Error) {
                    // Marks the row as failed, which lets retryUpload pick it up later. Nothing is
                    // posted.
                    messageRepository.onErrorUploading(uid)
                    return@launch
                }
            }

            // Posts the uploaded items under the uid of the uploading row.
            messageRepository.postMessage(roomInfo.roomId, uid, mediaListFiltered)
        }
    }

    /**
     * Inserts the reply row first, then stores the upload as a child job. cancelUploadMedia can
     * then cancel the upload, while the insert has already finished.
     */
    fun onSelectWhatsUpUser(
        uid: String = UUID.randomUUID().toString(),
        rooms: List<Long>,
        media: MediaMessage,
        parentId: Long
    ) {
        viewModelScope.launch {
            insertUploadingMedia(uid, listOf(media), true, parentId = parentId)
            scrollToTop()
            uploadMediaJob = launch {
                // Calls the helper with the same name that takes the child scope, passing the same
                // uid so it works on the row inserted above.
                onSelectWhatsUpUser(this, media, parentId, rooms, uid)
            }
        }
    }

    fun cancelMessage(id: Long) {
        viewModelScope.launch {
            messageRepository.undoMessage(id)
        }
    }

    /**
     * Cancels the stored job and deletes the row for this uid.
     */
    fun cancelUploadMedia(uid: String) {
        viewModelScope.launch {
            uploadMediaJob?.cancel()
            messageRepository.delete(uid)
        }
    }

    /**
     * Only rows in an error state are retried. Single and multi media rows both reuse their stored
     * media list, and any other message type returns without a retry.
     */
    fun retryUpload(uid: String) {
        viewModelScope.launch {
            val messageEntity = messageRepository.loadAt(uid).firstOrNull() ?: return@launch

            if (messageEntity.uploadingState.isError.not()) return@launch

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

            // A What's up reply resends only its first media under the same uid and parent id,
            // with an empty list of target rooms.
            if (messageEntity.isReplyWhatsup) {
                val media = mediaMessage.firstOrNull() ?: return@launch
                val parentId = messageEntity.uploadingState.parentId ?: return@launch
                val targetRoomIds: List<Long> = emptyList()
                onSelectWhatsUpUser(uid, targetRoomIds, media, parentId)
                return@launch
            }

            uploadMediasInner(uid, mediaMessage)
        }
    }

    /* OPENED MESSAGE SECTION */
    fun updateAlreadyOpened(id: Long) {
        viewModelScope.launch {
            // Stores the opened mark for this message in this room.
            messageRepository.updateAlreadyOpened(roomInfo.roomId, id)
        }
    }

    /* END OPENED MESSAGE SECTION */
    fun fetchLatest() {
        viewModelScope.launch {
            // Waits one second before asking for the room's latest messages.
            delay(1000)
            messageRepository.getLatestMessages(roomInfo.roomId)
        }
    }

    /**
     * The current user's own reads are ignored. Each other member keeps at most one entry: the old
     * one is removed and a new one added.
     */
    fun markAsRead(event: MessageEvent.Read) {
        if (event.text.userId == roomInfo.userSelf.userId) return

        viewModelScope.launch {

            delay(1000)
            // Finds the current user's latest message at the reader's openedAt time; its id, or
            // null, goes into the new entry.
            val myMessage =
                messageRepository.getMyLatestReadMessage(event.text.openedAt, roomInfo.userSelf.userId)
            val list = messageReads.value.toMutableList();
            list.removeIf {
                it.userId == event.text.userId
            }
            list.add(
                MessageRead(
                    event.text.userId, DateTimeHelper.formatRawDate(event.text.openedAt), myMessage?.id
                )
            )
            // Assigns a new list so the StateFlow emits. A list equal to the current one is not
            // emitted.
            messageReads.value = list
        }
    }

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

    fun removeReactionFromList(messageId: Long, userId: Long) {
        viewModelScope.launch {
            messageRepository.deleteReactionFromDatabaseOfUser(messageId, userId)
        }
    }

    /**
     * Stored with the current reply id, so the pending row carries its reply target.
     */
    private suspend fun insertUploadingText(uid: String, text: String) {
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
        // Scrolls to the top after the default 500 ms delay.
        scrollToTop()
    }

    private suspend fun insertUploadingMedia(
        uid: String,
        mediaMessage: List<MessageEntity.MediaMessage>,
        isReplyWhatsup: Boolean,
        parentId: Long?
    ) {
        // parentId is null for ordinary media and set for What's up replies.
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
        viewModelScope.launch {
            _event.send(Event.ScrollToPosition(pos))
            // Give the list time to scroll before highlighting the item
            delay(500L)
            // Sent 500 ms after the scroll request so the highlight comes after the scroll.
            _event.send(Event.AnimateItemAtPosition(pos))
        }
    }

    /**
     * Sends ScrollToPosition(0), not ScrollToTop. The delay is 500 ms by default.
     */
    fun scrollToTop(timeMillis: Long = 500L) {
        viewModelScope.launch {
            delay(timeMillis)
            _event.send(Event.ScrollToPosition(0))
        }
    }

    fun enterRoom() {
        // Paired with leaveRoom, which clears the current room again.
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
        // With no preview open, Send is issued only when all three values are given; otherwise the
        // call does nothing.
        if (stampId != null && sheetId != null && stampHash != null) {
            setStampPreviewState(StampPreviewState.Send(stampId, sheetId, stampHash))
        }
    }

    /**
     * emit on a MutableStateFlow does not suspend. A state equal to the current one is not emitted
     * again, so showing the same Show twice produces a single emission.
     */
    private fun setStampPreviewState(state: StampPreviewState) {
        viewModelScope.launch {
            _stampPreviewState.emit(state)
        }
    }

    fun setKeyboardVisibility(isVisible: Boolean) {
        keyboardVisibility.value = isVisible
    }

    fun setKeyboardBottomMargin(margin: Int) {
        keyboardBottomMargin.value = margin
    }

    fun getCacheRoomsText(): String {
        return messageRoomRepository.getCacheRoomsBusyText(roomInfo.roomId)
    }

    fun updateRoomsBusyText(text: String) {
        messageRoomRepository.updateRoomsBusyText(roomInfo.roomId, text)
    }

    /**
     * Page 0 is the first page. A null nextPager is stored as 0, which fetchNextStamps reads as
     * having no more pages.
     */
    private suspend fun getBillingStamp() {
        // The collection of this StateFlow never completes, so this function returns only when its
        // coroutine is cancelled. That is why init launches it on its own.
        billingRepository.getStampSheetProducts(0).toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading).collect {
                _loadState.postValue(it)
                if (it is LoadState.Loaded) {
                    it.value.productItems?.let { response ->
                        nextPage = it.value.nextPager ?: 0
                        // Set directly with setValue, which needs the main thread; the collection
                        // runs in viewModelScope.
                        stampList.value = response
                    }
                }
            }
    }

    internal var nextPage = 0

    /**
     * Returns at once when no next page is known. Otherwise it suspends while collecting, until
     * the calling coroutine is cancelled.
     */
    internal suspend fun fetchNextStamps() {
        if (nextPage == 0) return
        billingRepository.getStampSheetProducts(nextPage)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
            .collectLatest {
                _loadState.postValue(it)
                if (it is LoadState.Loaded) {
                    // Appends to the current list. While stampList is still null, the posted value
                    // is null.
                    it.value.productItems?.let { response ->
                        stampList.postValue(stampList.value?.plus(response))
                    }
                }
            }
    }

    fun getWhatsUp(userId: Long): WhatsUp {
        // Wraps the date of the last What's up sent to this user, as stored in whatsUpPreferences.
        return WhatsUp(whatsUpPreferences.findLastSendWhatsUpDate(userId))
    }

    @AssistedFactory
    interface Factory {
        fun create(@Assisted roomInfo: RoomInfo): MessageListViewModel
    }

    // isRoomCameraButtonAnimated이 false일 때만 true 변환
    val shouldCameraButtonAnimate
        get() = runtimeRepository.isRoomCameraButtonAnimated.not()

    // 버튼 animation 재생 후 호출 
    fun onButtonAnimated() {
        // Once set, shouldCameraButtonAnimate reads false for as long as the runtime repository
        // keeps this value.
        runtimeRepository.isRoomCameraButtonAnimated = true
    }

    /**
     * Fetches the What's up for this item's message id.
     */
    suspend fun getArchivedWhatsUp(item: MessageListItem): Result<app.whoo.api.response.WhatsUp> =
        messageRepository.getWhatsUp(item.messageInfo.id)

    /**
     * One-shot commands sent through the event channel and handled by the screen.
     */
    sealed class Event {
        object TypeMessage : Event()
        data class Init(val isFirstLaunch: Boolean) : Event()
        data class ScrollToPosition(val pos: Int) : Event()
        object ScrollToTop : Event()
        data class AnimateItemAtPosition(val pos: Int) : Event()
        object WhatsUp : Event()
        data class OpenWhatsUpCamera(val parentId: Long) : Event()
        data class OpenWhatsUpReplyContent(
            val parentId: Long,
            val url: String,
            val isVideo: Boolean
        ) : Event()

        // sheetIndex counts the regular sheets first, history sheet included, followed by the
        // recommended sheets.
        data class SelectStampSheet(
            val sheetIndex: Int,
            val isSmoothScroll: Boolean,
        ) : Event()
    }

    /**
     * Loading while a fetch runs, Fetched with the history sheet first among the regular sheets,
     * and Error when both fetched lists are empty.
     */
    sealed class StampState {
        object Loading : StampState()
        data class Fetched(
            val stampSheets: List<MessageStampList.StampSheet>,
            val recommendStampSheets: List<MessageStampList.RecommendStampSheet>
        ) : StampState()

        object Error : StampState()
    }

    /**
     * The preview dialog moves from Dismiss to Show(stamp) and then to Send. Dismiss is set again
     * when a stamp is sent or the preview is closed.
     */
    sealed class StampPreviewState {
        object Dismiss : StampPreviewState()
        data class Show(
            val stampId: Long,
            val sheetId: Long,
            val stampHash: String = "",
        ) : StampPreviewState()

        data class Send(
            val stampId: Long,
            val sheetId: Long,
            val stampHash: String = "",
        ) : StampPreviewState()
    }

    sealed class StampUiState {
        object Loading : StampUiState()

        object Error : StampUiState()

        data class Fetched(
            val ogpItems: List<OgpItem>,
            val stampSheets: List<MessageStampList.StampSheet>,
            val recommends: List<MessageStampList.RecommendStampSheet>
        ) : StampUiState() {
            data class OgpItem(
                val sheetId: Long,
                val imageUrl: String
            )
        }
    }

    data class UiState(
        val userState: UserState = UserState.Init,
        val shouldRefreshRoomList: Boolean = false,
        val submitButtonVisibility: Boolean = false,
        val closeButtonVisibility: Boolean = false,
        val zeroItemVisibility: Boolean = false,
        val replyingMessage: MessageListItem.ReplyableItem? = null
    ) {
        /**
         * Derived from replyingMessage, so the reply id can never disagree with the reply shown.
         */
        val replyMessageId: Long? get() = replyingMessage?.messageInfo?.id

        sealed class UserState {
            object Init : UserState()
            object Moving : UserState()
            object LocationUnknown : UserState()
            /**
             * Keeps the state from before typing, so setInputtingPrevUserState can restore it.
             */
            data class MessageInputting(val prev: UserState) : UserState()
            data class OnLine(
                val address: String,
                val stayTimeHours: Int?,
            ) : UserState()

            data class Offline(
                val address: String,
                val stayTimeHours: Int?,
            ) : UserState()
        }
    }

    companion object {

        /**
         * Number of messages the Pager asks for in each page.
         */
        private const val MESSAGE_PAGE_SIZE = 100
    }
}
