/*
 * Backs the map screen: it turns repository flows for the current user, stamp sheets, user
 * locations and friend requests into LiveData or StateFlow, with Loading as the starting state.
 * After the current user syncs, it opens one socket across three channels and acts as that
 * socket's listener. Each socket callback updates local state, such as the connection flag or a
 * recount of unread room messages, and is then passed on to an optional outside listener. Click
 * and check-in events go out as one-shot shared flows, and zoom changes are kept as a previous and
 * next pair.
 */
package app.whoo.ui.maps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.EncryptedSpHelper
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.Friends
import app.whoo.api.response.StampSheets
import app.whoo.api.response.User
import app.whoo.api.response.UserLocations
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.AppSettingsRepository
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FriendRepository
import app.whoo.repository.RoomRepository
import app.whoo.repository.StampRepository
import app.whoo.repository.action_cable.ActionCableClient
import app.whoo.repository.action_cable.ActionCableClientImpl
import app.whoo.repository.action_cable.ActionCableListener
import app.whoo.repository.locations.LocationsRepository
import app.whoo.ui.maps.marker.MarkerItem

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * As the socket client's listener, this class gets every channel callback first and forwards it
 * through actionCableListener.
 */
@HiltViewModel
class MapsViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository,
    private val locationsRepository: LocationsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val friendRepository: FriendRepository,
    private val roomRepository: RoomRepository,
    private val encryptedSpHelper: EncryptedSpHelper,
    private val stampRepository: StampRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
) : ViewModel(), ActionCableListener {
    // 4 when satellite rendering is stored as enabled, otherwise 1
    var renderMode: Int = if (encryptedSpHelper.readBool("is_rendering_by_satellite")) {
        4
    } else {
        1
    }
        set(value) {
            // Any value other than 4 is stored as false, so setting 2 reads back as 1 in the next
            // instance.
            field = value
            encryptedSpHelper.writeBool(
                "is_rendering_by_satellite",
                value == 4
            )
        }

    private val _currentUser = MutableLiveData<User>()
    val currentUser: LiveData<User> get() = _currentUser

    private val _stampSheets = MutableLiveData<StampSheets>()
    val stampSheets: LiveData<StampSheets> get() = _stampSheets

    /**
     * Created with the view model, so a socket client exists before connect is ever called.
     */
    private val actionCableClient: ActionCableClient = ActionCableClientImpl(sharedPreferencesHelper.context).apply {
        listener = this@MapsViewModel
    }

    /**
     * Forward target for socket callbacks, or null to drop them after local handling.
     */
    var actionCableListener: ActionCableListener? = null

    /**
     * Read once at construction and never refreshed afterwards.
     */
    val hasStampHistory =
        sharedPreferencesHelper.getStampHistory().isNullOrEmpty().not()

    private var _socketConnected = MutableLiveData(false)
    /**
     * Each of the three channels posts true on connect, and distinctUntilChanged makes observers
     * see true only once.
     */
    val socketConnected: LiveData<Boolean> = _socketConnected.distinctUntilChanged()
    /**
     * Counter whose value has no meaning of its own: each change only starts a new unread fetch.
     */
    private val unreadMessagesChecks = MutableStateFlow(0)

    /**
     * The rooms' unread state, fetched again at each check: when the map shows and when a room
     * changes on the socket.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val hasUnreadMessages: StateFlow<Boolean> = unreadMessagesChecks.flatMapLatest { roomRepository.getHasUnreadMessagesCount() }
        .map {it.getOrNull() ?:false }
        .stateIn(viewModelScope, started = SharingStarted.Lazily, initialValue = false)

    /**
     * Incrementing makes every call a new value, so the StateFlow emits even on repeated checks,
     * and flatMapLatest cancels any fetch still running.
     */
    fun checkUnreadMessages() = unreadMessagesChecks.update { it + 1 }

    /**
     * Set by the check-in highlight list when one of its items is tapped.
     */
    val showCheckInHighLight: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _onClickCheckInHighlightItem = MutableSharedFlow<MarkerItem.CheckIn>()
    val onClickCheckInHighlightItem: SharedFlow<MarkerItem.CheckIn> = _onClickCheckInHighlightItem

    private val _eventCheckIn = MutableSharedFlow<Unit>()
    val eventCheckIn: SharedFlow<Unit> = _eventCheckIn

    private val _zoomOffset: MutableStateFlow<ZoomOffset> = MutableStateFlow(ZoomOffset())
    val zoomOffset: StateFlow<ZoomOffset> = _zoomOffset

    /**
     * stampSheetsFlow is a getter with no backing field, so reading it here works even though it
     * is declared below.
     */
    init {
        fetchCurrentUser()
        viewModelScope.launch {
            stampSheetsFlow.collectLatest {
                // Loading and other states are skipped, so stampSheets keeps its last loaded
                // value.
                if (it is LoadState.Loaded) {
                    _stampSheets.postValue(it.value)
                }
            }
        }
    }

    /**
     * Each read builds a new StateFlow; init is the only reader here.
     */
    private val stampSheetsFlow: StateFlow<LoadState<StampSheets?>>
        get() =
            stampRepository.getStampSheet().toLoadState().stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = LoadState.Loading,
            )

    /**
     * Returns true only once, because the flag is cleared on the first true read.
     */
    fun isFirstBoot(): Boolean {
        return appSettingsRepository.isFirstBoot().also {
            if (it) {
                appSettingsRepository.setFirstBoot(false)
            }
        }
    }

    fun connect() {
        viewModelScope.launch {
            // If the sync fails, no socket is opened and nothing is reported.
            currentUserRepository.syncCurrentUser().onSuccess {
                actionCableClient.connect(
                    params = mapOf("uid" to it.uid),
                    channels = listOf(
                        ActionCableClient.CHANNEL.LOCATION,
                        ActionCableClient.CHANNEL.FriendsChannel,
                        ActionCableClient.CHANNEL.RoomsChannel,
                    )
                )
            }
        }
    }

    fun disConnect() = actionCableClient.disConnect()

    /**
     * Each call builds a new flow and adds its own collector; init's call starts the lazy upstream
     * and ignores the returned flow.
     */
    fun fetchCurrentUser(): StateFlow<LoadState<User?>> {
        return currentUserRepository.getCurrentUser().toLoadState().stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = LoadState.Loading,
        ).also {
            viewModelScope.launch {
                it.collectLatest {
                    when (it) {
                        is LoadState.Loaded -> {
                            // A loaded null user leaves currentUser unchanged instead of posting
                            // null.
                            _currentUser.postValue(it.value ?: return@collectLatest)
                        }
                        else -> {
                            // noop
                        }
                    }
                }
            }
        }
    }

    /**
     * Lazily means the fetch starts at the first collector, and the flow then stays shared until
     * viewModelScope ends.
     */
    fun fetchUserLocations(): StateFlow<LoadState<UserLocations?>> {
        return locationsRepository.fetch().toLoadState().stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = LoadState.Loading,
        )
    }

    fun getRequestedFriends(): StateFlow<LoadState<Friends?>> {
        return friendRepository.getRequests().toLoadState().stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = LoadState.Loading,
        )
    }

    /**
     * Fires once for each channel, so connecting three channels calls this up to three times.
     */
    override fun onConnected(channel: ActionCableClient.CHANNEL) {
        actionCableListener?.onConnected(channel)
        _socketConnected.postValue(true)
    }

    override fun onDisConnected(channel: ActionCableClient.CHANNEL) {
        actionCableListener?.onDisConnected(channel)
        _socketConnected.postValue(false)
    }

    override fun onReceived(data: Any?, channel: ActionCableClient.CHANNEL) {
        // Any rooms message triggers a recount of unread messages before the event is forwarded.
        if (channel == ActionCableClient.CHANNEL.RoomsChannel) checkUnreadMessages()
        actionCableListener?.onReceived(data, channel)
    }

    override fun onFailed(e: Throwable, channel: ActionCableClient.CHANNEL) {
        actionCableListener?.onFailed(e, channel)
        Timber.e(e)
    }

    /**
     * A rejection leaves socketConnected unchanged.
     */
    override fun onRejected(channel: ActionCableClient.CHANNEL) {
        actionCableListener?.onRejected(channel)
    }

    fun setOnClickCheckInHighlightItem(item: MarkerItem.CheckIn) {
        viewModelScope.launch {
            // The shared flow has no replay or buffer, so a tap emitted while nothing collects is
            // dropped.
            _onClickCheckInHighlightItem.emit(item)
        }
    }

    fun triggerEventCheckIn() {
        viewModelScope.launch {
            _eventCheckIn.emit(Unit)
        }
    }

    /**
     * With shouldResetOffset set, next is ignored. Otherwise the old next moves to prev:
     * updateOffset(12f) then updateOffset(14f) gives prev=12f, next=14f.
     */
    fun updateOffset(next: Float, shouldResetOffset: Boolean = false) {
        if (shouldResetOffset) {
            _zoomOffset.value = ZoomOffset()
        } else {
            _zoomOffset.value = ZoomOffset(
                prev = _zoomOffset.value.next,
                next = next,
            )
        }
    }
}
