/*
 * Holds the state behind the stamp sheet and sends stamps, What's up, media and reactions to a
 * selected message room. load fills both the stampSheets LiveData and the stampSheetList flow.
 * Most sending actions read selectedRoom and do nothing until setSelectedRoom or fetchRoomMessage
 * has set it. A long press runs setLongStamp on a main-thread Handler every 100 ms, raising
 * _stampCount. setStamp then sends the accumulated count to each room member, cancels the repeat,
 * resets the count and records the stamp in the history kept by SharedPreferencesHelper. onCleared
 * drops the pending repeat and releases the sound player.
 */
package app.whoo.ui.stamp

import android.app.Activity
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.FeatureProvider
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.Stamp
import app.whoo.api.response.StampSheetItem
import app.whoo.api.response.StampSheetProducts
import app.whoo.api.response.StampSheets
import app.whoo.api.response.StampSheetsAtBottomSheet
import app.whoo.api.response.StampSheetsResponse
import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.api.response.UserLocations
import app.whoo.api.response.WhatsOnYouReaction
import app.whoo.api.response.WhatsOnYouReactionStamp
import app.whoo.model.LoadState
import app.whoo.model.MessageRoomListItem
import app.whoo.model.WhatsUp
import app.whoo.model.toLoadState
import app.whoo.pref.WhatsUpPreferences
import app.whoo.repository.AwsS3Repository
import app.whoo.repository.BillingRepositoryImpl
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.UserRepository
import app.whoo.repository.MessageRepository
import app.whoo.repository.MessageRoomRepository
import app.whoo.repository.StampRepository
import app.whoo.repository.WhatsOnYouRepositoryImpl
import app.whoo.repository.locations.LocationsRepository
import app.whoo.ui.message.SelectedMedia
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State of the stamp sheet opened on the map for one friend or room: the sheets, the stamps being
 * sent and their count, the room they go to, What's up and the What's on you reactions.
 */
@HiltViewModel
class StampViewModel @Inject constructor(
    private val stampRepository: StampRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val messageRepository: MessageRepository,
    private val messageRoomRepository: MessageRoomRepository,
    private val currentUserRepository: CurrentUserRepository,
    private val userRepository: UserRepository,
    private val locationsRepository: LocationsRepository,
    private val billingRepository: BillingRepositoryImpl,
    private val whatsOnYouRepository: WhatsOnYouRepositoryImpl,
    private val awsS3Repository: AwsS3Repository,
    private val whatsUpPreferences: WhatsUpPreferences,
) : ViewModel() {

    @Inject
    lateinit var featureProvider: FeatureProvider

    /**
     * Outcomes of whatsUp, delivered once each through _whatsUpEvent; AlreadySent carries the
     * remaining seconds taken from getRemainingTimeSeconds.
     */
    sealed class WhatsUpEvent {
        data class AlreadySent(val remainingTime: Long) : WhatsUpEvent()
        object Fail : WhatsUpEvent()
        object NotAuthorized : WhatsUpEvent()
        object NotEnoughRegisterFriends : WhatsUpEvent()
        object WhatsUp : WhatsUpEvent()
    }

    /**
     * A stamp another user sent while the sheet is open.
     */
    data class ReceivedStamp(val displayName: String) {
        fun getNotificationText(context: android.content.Context): String = displayName
    }

    /**
     * The pending long-press repeat; it is non-null only while one is scheduled on handler, and
     * setStamp, initalData and onCleared remove it from there.
     */
    private var runnable: Runnable? = null

    /**
     * Bound to the main looper, so every repeated setLongStamp runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * At most one player is held; playSoundEffect stops and releases the previous one before
     * creating the next.
     */
    private var mediaPlayer: MediaPlayer? = null

    private val _stampSheets = MutableLiveData<StampSheets>()
    val stampSheets: LiveData<StampSheets>
        get() = _stampSheets

    /** The sheets as the bottom sheet pages them; null until loaded. */
    val stampSheetList = MutableStateFlow<StampSheetsResponse?>(null)

    val savedUserDetail = MutableStateFlow<UserDetail?>(null)

    /**
     * Pairs the pressed item with its ImageView; clearStamp posts null to clear it.
     */
    private val _stamp = MutableLiveData<Pair<StampSheetItem, ImageView>?>()
    val stamp: LiveData<Pair<StampSheetItem, ImageView>?> = _stamp

    /**
     * The first value is the count accumulated by a long press, or null when none is running; the
     * second is the item last pressed, and isLast = true marks the end of a press.
     */
    private val _stampCount = MutableLiveData<Pair<Int?, StampSheetItem>>()
    val stampCount: LiveData<Pair<Int?, StampSheetItem>> = _stampCount

    /**
     * Starts half expanded and is changed only by the three state actions below.
     */
    val expandedStatus = MutableStateFlow(BottomSheetExpandedStatus.HALF_EXPANDED)

    /** The slide offset of the sheet, for the map under it. */
    val slideOffset = MutableStateFlow(0f)

    /** The friends whose markers shake when stamps fly to them. */
    private val _vibrateMarker = MutableSharedFlow<List<Long>>()
    /**
     * With no replay or buffer, emit waits for current collectors, and a value emitted while
     * nobody collects is lost.
     */
    val vibrateMarker: SharedFlow<List<Long>> = _vibrateMarker.asSharedFlow()

    private val _selectedRoom = MutableStateFlow<MessageRoomListItem?>(null)
    val selectedRoom: StateFlow<MessageRoomListItem?> = _selectedRoom.asStateFlow()

    /**
     * Null when no room is selected; each Long user id is narrowed with toInt.
     */
    val userIds: List<Int>?
        get() = selectedRoom.value?.roomMembers?.map { it.userId.toInt() }

    /**
     * The default channel has no buffer, so send suspends until a collector takes the event, and
     * each event reaches one collector of whatsUpEvent.
     */
    private val _whatsUpEvent = Channel<WhatsUpEvent>()
    val whatsUpEvent = _whatsUpEvent.receiveAsFlow()

    private val _receiveStamps = MutableSharedFlow<ReceivedStamp>()
    val receiveStamps: SharedFlow<ReceivedStamp> = _receiveStamps.asSharedFlow()

    private val _whatsOnYouReactionList = MutableSharedFlow<List<WhatsOnYouReactionStamp>>()
    val whatsOnYouReactionList: SharedFlow<List<WhatsOnYouReactionStamp>> = _whatsOnYouReactionList.asSharedFlow()

    private val _whatsOnYouReceiveReactionList = MutableSharedFlow<List<WhatsOnYouReaction>>()
    val whatsOnYouReceiveReactionList: SharedFlow<List<WhatsOnYouReaction>> =
        _whatsOnYouReceiveReactionList.asSharedFlow()

    /** Friend counts that unlock the sheets, in StampSheetKind order; none known means unlocked. */
    val unlockFriendCountConditions = MutableStateFlow<List<Int>>(emptyList())

    /**
     * Empty until loaded; an empty list also lets getStampSheetProducts fetch again without
     * isReload.
     */
    val stampProducts = MutableStateFlow<List<StampSheetProducts>>(emptyList())

    val isLoadingStampSheetPage = MutableStateFlow(false)

    /**
     * A failed fetch in getCurrentUser writes null over any user held before.
     */
    val currentUser = MutableStateFlow<User?>(null)

    /**
     * A snapshot read only in historyRefresh; updateStampHistory writes the preferences but not
     * this field, so call historyRefresh to see new sends.
     */
    var stampHistory: List<Stamp>? = null
        private set

    /**
     * False both before historyRefresh has run and when the stored history is empty.
     */
    val hasStampHistory: Boolean
        get() = !stampHistory.isNullOrEmpty()

    /**
     * One entry per sheet from load, or empty before load.
     */
    val stampSheetsAtBottomSheets: List<StampSheetsAtBottomSheet>
        get() = stampSheetList.value?.stampSheetsAtBottomSheet.orEmpty()

    val stampLength: Int
        get() = stampSheets.value?.stampSheets?.size ?: 0

    /**
     * Clears the shown stamp. If a long press is pending, it cancels the press and posts a null
     * count that keeps the item, so the next long press starts again from 1.
     */
    fun initalData() {
        clearStamp()
        runnable?.let {
            handler.removeCallbacks(it)
            _stampCount.value?.let { count -> _stampCount.postValue(null to count.second) }
        }
        runnable = null
    }

    fun historyRefresh() {
        stampHistory = sharedPreferencesHelper.getStampHistory()
    }

    fun load(isReload: Boolean) {
        viewModelScope.launch {
            // A reload fetches again even when sheets are already held.
            if (!isReload && stampSheets.value != null) return@launch
            // Only the first emission is used; on failure both sheet holders keep what they had.
            stampRepository.getStampSheet().first().onSuccess { sheets ->
                // Set before stampSheetList, whose collector builds the pages from stampLength.
                _stampSheets.value = sheets
                stampSheetList.value = StampSheetsResponse(
                    stampSheets = sheets.stampSheets,
                    recommendStampSheets = emptyList(),
                    stampSheetsAtBottomSheet = sheets.stampSheets.map { StampSheetsAtBottomSheet(it.id, null) },
                )
            }
        }
    }

    /**
     * The check runs before launching, so a filled list with isReload false starts no request.
     */
    fun getStampSheetProducts(isReload: Boolean) {
        if (!isReload && stampProducts.value.isNotEmpty()) return
        viewModelScope.launch {
            billingRepository.getStampSheetProducts(0).first().onSuccess {
                stampProducts.value = it.productItems.orEmpty()
            }
        }
    }

    fun loadingStampSheetPageAction() {
        isLoadingStampSheetPage.value = true
    }

    fun getCurrentUser() {
        viewModelScope.launch {
            // getOrNull turns a failed fetch into null.
            currentUser.value = currentUserRepository.fetch().getOrNull()
        }
    }

    fun setSelectedRoom(item: MessageRoomListItem) {
        _selectedRoom.value = item
    }

    /**
     * Selects the direct message room with friendId among the fetched rooms, or the one the server
     * finds or opens for the friend when the room list has not been loaded.
     */
    fun fetchRoomMessage(friendId: Long) {
        // If the current user cannot be fetched, the selected room is left as it was.
        viewModelScope.launch {
            val user = currentUserRepository.fetch().getOrNull() ?: return@launch
            val room = messageRoomRepository.messageRooms.value.fetchedItems
                ?.firstOrNull { it.roomType == app.whoo.api.response.Room.RoomType.DIRECT_MESSAGE.value && it.partner(user.id)?.id == friendId }
                ?: userRepository.getUsersRoomMessage(friendId).first().getOrNull()
                ?: return@launch
            // A room that fromRoom cannot convert clears the selection to null instead of
            // throwing.
            _selectedRoom.value = runCatching { MessageRoomListItem.fromRoom(room, user) }.getOrNull()
        }
    }

    fun getWhatsUp(roomId: Long): WhatsUp = WhatsUp(whatsUpPreferences.findLastSendWhatsUpDate(roomId))

    /**
     * With no room selected, no event is sent at all.
     */
    fun whatsUp() {
        val room = selectedRoom.value ?: return
        viewModelScope.launch {
            // A What's up sent less than two hours ago is not sent again.
            getWhatsUp(room.roomId).getRemainingTimeSeconds()?.let {
                _whatsUpEvent.send(WhatsUpEvent.AlreadySent(it))
                return@launch
            }
            // The sending date is saved only on success, so a failed request does not start the
            // wait checked above.
            messageRoomRepository.whatsup(room.roomId).first()
                .onSuccess {
                    whatsUpPreferences.saveSendingDate(room.roomId, Date())
                    _whatsUpEvent.send(WhatsUpEvent.WhatsUp)
                }
                .onFailure { _whatsUpEvent.send(WhatsUpEvent.Fail) }
        }
    }

    /**
     * Sends the captured media to the selected room as one message.
     */
    fun uploadMedias(mediaList: List<SelectedMedia>) {
        val room = selectedRoom.value ?: return
        viewModelScope.launch {
            // Uploads run one after another in list order, using the sender's user id as a string.
            val medias = mediaList.map { media ->
                val upload = when (media) {
                    is SelectedMedia.Photo -> awsS3Repository.putRoomMessageImage(media.uri, room.me.userId.toString()) {}
                    is SelectedMedia.Video -> awsS3Repository.putRoomMessageVideo(media.uri, room.me.userId.toString()) {}
                }
                // If any single upload fails, the whole launch returns and no message is posted.
                upload.first().getOrNull() ?: return@launch
            }
            // Each call posts with a fresh random UUID string.
            messageRepository.postMessage(room.roomId, UUID.randomUUID().toString(), medias)
        }
    }

    /**
     * A cold flow, so fetchSync runs again on each collection.
     */
    fun fetchUserLocations(userIds: List<Int>): Flow<LoadState<UserLocations>> =
        flow { emit(locationsRepository.fetchSync(userIds)) }.toLoadState()

    /**
     * A geo URI that the map app opens at the location, or "" when there is none.
     */
    fun getQueryForMap(location: UserLocations.UserLocation): String =
        "geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}"

    fun getWhatsOnYouReactionList() {
        viewModelScope.launch {
            // A failed request emits nothing.
            whatsOnYouRepository.getReactionStampList().onSuccess { _whatsOnYouReactionList.emit(it) }
        }
    }

    fun getWhatsOnYouReceiveReactionList(whatsOnYouPostId: Long) {
        viewModelScope.launch {
            whatsOnYouRepository.getReceiveReactionList(whatsOnYouPostId)
                .onSuccess { _whatsOnYouReceiveReactionList.emit(it) }
        }
    }

    fun postWhatsOnYouReaction(whatsOnYouPostId: Long, reactionStampId: Long) {
        viewModelScope.launch {
            // The result of the post is not read.
            whatsOnYouRepository.postReaction(whatsOnYouPostId, reactionStampId)
        }
    }

    fun stampFragmentStateHiddenAction() {
        expandedStatus.value = BottomSheetExpandedStatus.HIDDEN
    }

    fun stampFragmentStateExpandedAction() {
        expandedStatus.value = BottomSheetExpandedStatus.EXPANDED
    }

    fun stampFragmentStateHalfExpandedAction() {
        expandedStatus.value = BottomSheetExpandedStatus.HALF_EXPANDED
    }

    fun stampFragmentOnSlideAction(slideOffset: Float) {
        this.slideOffset.value = slideOffset
    }

    fun vibrateMarkerForSendingStampAction() {
        val room = selectedRoom.value ?: return
        viewModelScope.launch {
            // Emits the ids of every member of the selected room as Longs; nothing is emitted
            // without a room.
            _vibrateMarker.emit(room.roomMembers.map { it.userId })
        }
    }

    /** Counts from 100 on burst at every 100. */
    fun isOver100Animation(count: Int): Boolean = count >= 100 && count % 100 == 0

    /**
     * If create fails and returns null, the safe calls skip start. Any exception thrown here is
     * logged and not rethrown.
     */
    fun playSoundEffect(activity: Activity, sheetId: Int, stampHash: String) {
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(activity, StampSound.getSound(sheetId, stampHash))
            mediaPlayer?.start()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The count is read before it is reset. A tap with no long press sends 1; releasing after the
     * repeats have posted 1, 2 and 3 sends 3, if those posts have already landed.
     */
    fun setStamp(stampSheetItem: StampSheetItem, imageView: ImageView) {
        _stamp.postValue(stampSheetItem to imageView)
        // A long press sends its accumulated count; a plain tap has no count and sends 1.
        sendStamp(stampSheetItem.stampId, _stampCount.value?.first ?: 1)
        // Only after a long press does this cancel the repeat and post a null count with isLast =
        // true, so the next plain tap sends 1 again.
        runnable?.let {
            handler.removeCallbacks(it)
            runnable = null
            _stampCount.postValue(null to stampSheetItem.copy(isLast = true))
        }
        updateStampHistory(stampSheetItem.stampId)
    }

    fun clearStamp() {
        _stamp.postValue(null)
    }

    /**
     * Each call adds 1 to the current count: the first call posts 0 + 1 = 1, and the one 100 ms
     * later posts 2, so about ten are added per second held.
     */
    fun setLongStamp(stampSheetItem: StampSheetItem, imageView: ImageView) {
        _stampCount.postValue(((_stampCount.value?.first ?: 0) + 1) to stampSheetItem)
        _stamp.postValue(stampSheetItem to imageView)
        // Repeats every 100 ms until setStamp cancels it
        runnable = Runnable { setLongStamp(stampSheetItem, imageView) }
        handler.postDelayed(runnable!!, 100)
    }

    /**
     * The stamps go to every member of the selected room; nothing is sent before a room is set.
     */
    private fun sendStamp(stampId: Long, count: Int) {
        // Sends one request per member, one after another; each member id is narrowed to Int, and
        // the results are not read.
        val room = selectedRoom.value ?: return
        viewModelScope.launch {
            room.roomMembers.forEach { member ->
                stampRepository.sendStamp(stampId, count, member.userId.toInt()).first()
            }
        }
    }

    private fun updateStampHistory(stampId: Long) {
        // Looks up the id across every sheet's stamps; if the id is not found or the sheets are
        // not loaded, the history stays unchanged.
        val stamp = stampSheets.value?.stampSheets?.flatMap { it.stamps }?.firstOrNull { it.id == stampId } ?: return
        // A re-sent stamp moves to the newest end; only the newest 12 are kept.
        val list = sharedPreferencesHelper.getStampHistory().filter { it != stamp } + stamp
        // A full history of 12 that holds the stamp filters to 11 and grows back to 12. A new
        // stamp makes 13, and takeLast drops the oldest.
        sharedPreferencesHelper.setStampHistory(list.takeLast(MAX_STAMP_HISTORY_COUNT))
    }

    /**
     * Removing the callback stops a long press from repeating after the view model is gone.
     */
    override fun onCleared() {
        runnable?.let { handler.removeCallbacks(it) }
        runnable = null
        mediaPlayer?.release()
        mediaPlayer = null
        super.onCleared()
    }

    companion object {
        /**
         * The length of the history kept by updateStampHistory.
         */
        const val MAX_STAMP_HISTORY_COUNT = 12
    }
}
