/*
 * Backs the friend-list settings screen by loading the current user, the user's detail,
 * recommendations, friends and message rooms, and exposing friends ordered by recent conversation
 * plus recommendations, both narrowed by the search text. fetchData combines four flows and writes
 * the LiveData lists only on the first load or after loadCurrentUser(isReload = true) raises the
 * reload flag. addFriend, deleteFriend and block report progress through operationLoadState and
 * then drop the user from the local lists instead of refetching. Clicks are forwarded as
 * SharedFlow events for the screen to collect.
 */
package app.whoo.ui.setting.account.friendList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.DateTimeHelper
import app.whoo.api.response.FriendDetail
import app.whoo.api.response.Friends
import app.whoo.api.response.Room
import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.extensions.combineLatest
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FriendRepository
import app.whoo.repository.MessageRoomRepository
import app.whoo.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch

@HiltViewModel
class SettingFriendListViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val friendRepository: FriendRepository,
    private val messageRoomRepository: MessageRoomRepository,
    private val currentUserRepository: CurrentUserRepository
) : ViewModel() {
    /**
     * Set only after a successful delete or block, for the screen to read; nothing here resets it.
     */
    var shouldCloseScreen = false
    /**
     * A MutableSharedFlow with default settings has no replay or buffer, so emit suspends until
     * current collectors take the user, and the event is lost if none is collecting.
     */
    private val _onSettingClick = MutableSharedFlow<User>()
    val onSettingClick: SharedFlow<User>
        get() = _onSettingClick

    private val _onItemClick = MutableSharedFlow<User>()
    val onItemClick: SharedFlow<User>
        get() = _onItemClick

    /**
     * Filled with postValue, so it can be updated from any thread, unlike the other LiveData here,
     * which use value and need the main thread.
     */
    private val _currentUser = MutableLiveData<Result<User>>()
    val currentUser: LiveData<Result<User>>
        get() = _currentUser

    private val _myself = MutableLiveData<User>()
    private val myself: LiveData<User>
        get() = _myself

    private val _friendList = MutableLiveData<List<User>>()
    /**
     * Keeps only users whose displayName contains the filter text, ignoring case; a null filter or
     * a null list yields all users or an empty list. Each read of this getter builds a new
     * combined LiveData.
     */
    val friendList: LiveData<List<User>>
        get() = combineLatest(_friendList, filterText) { list, text ->
            list?.filter { user ->
                text == null || user.displayName.contains(text, ignoreCase = true)
            }.orEmpty()
        }

    private val _friendEmpty = MutableLiveData(false)
    val friendEmpty: LiveData<Boolean>
        get() = _friendEmpty

    private val _recommendations = MutableLiveData<List<User>>()
    val recommendations: LiveData<List<User>>
        get() = combineLatest(_recommendations, filterText) { list, text ->
            list?.filter { user ->
                text == null || user.displayName.contains(text, ignoreCase = true)
            }.orEmpty()
        }

    private val _searchLoadState = MutableLiveData<LoadState<Friends>>()
    val searchLoadState: LiveData<LoadState<Friends>>
        get() = _searchLoadState
    private val _requestLoadState = MutableLiveData<LoadState<FriendDetail>>()
    val requestLoadState: LiveData<LoadState<FriendDetail>>
        get() = _requestLoadState

    /**
     * Each call makes a new StateFlow that starts Loading and begins collecting the repository on
     * its first subscriber, then stays active until viewModelScope is cancelled.
     */
    private fun userDetailFlow(userId: Long): StateFlow<LoadState<UserDetail>> =
        userRepository.getDetail(userId).toLoadState().stateIn(
            viewModelScope, SharingStarted.Lazily, LoadState.Loading
        )

    private fun getFriendsFlow(): StateFlow<LoadState<Friends>> =
        friendRepository.getRecommend(0).toLoadState().stateIn(
            viewModelScope, SharingStarted.Lazily, LoadState.Loading
        )

    private fun getFriendsListFlow(): StateFlow<LoadState<Friends>> =
        friendRepository.getListFlow().toLoadState().stateIn(
            viewModelScope, SharingStarted.Lazily, LoadState.Loading
        )

    var filterText = MutableLiveData("")
    var searchTextFocused = MutableLiveData(false)
    /**
     * True only while the search field is focused and holds text; shouldSearchTextExpand drops
     * repeated equal values.
     */
    private val _shouldExpand: LiveData<Boolean>
        get() = combineLatest(filterText, searchTextFocused) { text, focused ->
            focused == true && !text.isNullOrEmpty()
        }
    val shouldSearchTextExpand: LiveData<Boolean> = _shouldExpand.distinctUntilChanged()
    private val isReloading = MutableStateFlow(false)

    fun fetchData(userId: Long): Flow<Boolean?> {
        // 메시지 방 목록 갱신
        viewModelScope.launch { messageRoomRepository.fetchMessageRoom() }

        // The result is false if any source is in error, null while any is still loading or
        // nothing usable arrived, and true once the lists have been updated.
        return combine(
            userDetailFlow(userId),
            getFriendsFlow(),
            messageRoomRepository.getMessageRooms(),
            getFriendsListFlow()
        ) { meResult, friendsResult, messageRoomsResult, friendsListResult ->
            if (meResult is LoadState.Error || friendsResult is LoadState.Error || messageRoomsResult is MessageRoomRepository.MessageRoomState.Error || friendsListResult is LoadState.Error) return@combine false
            if (meResult is LoadState.Loading || friendsResult is LoadState.Loading || messageRoomsResult is MessageRoomRepository.MessageRoomState.Loading || friendsListResult is LoadState.Loading) return@combine null

            val me = (meResult as? LoadState.Loaded<UserDetail>)?.value
            val friends = (friendsListResult as? LoadState.Loaded<Friends>)?.value?.friends
            val recommendations = (friendsResult as? LoadState.Loaded<Friends>)?.value?.friends
            val messageRooms =
                (messageRoomsResult as? MessageRoomRepository.MessageRoomState.Fetched)?.items

            // After the Loading and Error checks, a null here means the source reached some state
            // other than Loaded or Fetched.
            if (me == null && recommendations == null && messageRooms == null) return@combine null

            if (me != null) _myself.value = me.user
            // The list is built only on the first load or after a reload request, so later
            // emissions don't overwrite local removals. The flag is read once and cleared before
            // building so only this emission counts as the reload.
            val reloading = isReloading.value
            // Both friends and rooms are required because the ordering below needs the rooms.
            if (friends != null && messageRooms != null && (_friendList.value == null || reloading)) {
                isReloading.value = false
                // Rooms are sorted by last message time, newest first; rooms with no last message
                // use the epoch start, so they sort last. Only enabled rooms are kept, and each is
                // mapped to the friend who is its partner; rooms whose partner is not a friend are
                // skipped.
                val pinList = messageRooms.sortedByDescending {
                    it.lastMessage?.createdAt?.let { DateTimeHelper.formatRawDate(it) }
                        ?: DateTimeHelper.getEpochStartDateTime()
                }.filter {
                    it.state == Room.State.ENABLED.value
                }.mapNotNull { room ->
                    friends.find {
                        it.id == room.partner(userId)?.id
                    }
                }

                // Example: friends [A, B, C] with enabled rooms for B (newer message) and A
                // (older) gives pinList [B, A], otherList [C], and a final list of [B, A, C].
                val otherList = friends.minus(pinList.toSet())
                _friendList.value = pinList + otherList
            }

            // myself was set earlier in this same emission when the detail loaded, so the
            // relationship check has the current user. If myself is still null, the comparison
            // fails and every recommendation is dropped.
            if (recommendations != null && (_recommendations.value == null || reloading)) {
                _recommendations.value =
                    recommendations.filter {
                        myself.value?.relationshipWith(it) == FriendState.Nothing
                    }
            }

            // Stays null until the friend list has been built once.
            _friendEmpty.value = _friendList.value?.isEmpty()
            true
        }
    }

    private val _operationLoadState = MutableLiveData<LoadState<Any>>()
    val operationLoadState: LiveData<LoadState<Any>>
        get() = _operationLoadState

    init {
        loadCurrentUser()
    }

    /**
     * The flag is set after the collection is launched and is consumed by the next fetchData
     * emission that builds the lists.
     */
    fun loadCurrentUser(isReload: Boolean = false) {
        viewModelScope.launch {
            currentUserRepository.getCurrentUser().collect {
                _currentUser.postValue(it)
            }
        }
        isReloading.value = isReload
    }

    /**
     * Because stateIn starts at Loading, collectors see Loading first; transformWhile passes on
     * every value up to and including the first non-Loading one, then completes. Like the other
     * operations, it writes LiveData through value, so it must run on the main thread.
     */
    suspend fun addFriend(user: User) {
        friendRepository.request(user.id)
            .toLoadState()
            .stateIn(
                viewModelScope, SharingStarted.Lazily, LoadState.Loading
            ).transformWhile { emit(it); it is LoadState.Loading }
            .collectLatest {
                _operationLoadState.value = it
                when (it) {
                    is LoadState.Loaded -> {
                        // Removes the user the server returns, not the argument, from
                        // recommendations only; the friend list is left as it is.
                        removeUserFromList(it.value.friend)
                    }

                    else -> {}
                }
            }
    }

    /**
     * Loading is published before the request so that the screen reacts at once. On success, the
     * user is removed from both lists.
     */
    suspend fun deleteFriend(user: User) {
        _operationLoadState.value = LoadState.Loading
        friendRepository.delete(user.id)
            .toLoadState()
            .stateIn(
                viewModelScope, SharingStarted.Lazily, LoadState.Loading
            ).transformWhile { emit(it); it is LoadState.Loading }
            .collectLatest {
                _operationLoadState.value = it
                when (it) {
                    is LoadState.Loaded -> {
                        shouldCloseScreen = true
                        removeUserFromList(user)
                        removeFriendList(user)
                    }

                    else -> {}
                }
            }
    }

    /**
     * runCatching catches any exception from userRepository.block, and it also catches an
     * exception from the first assignment, which would then be reported as a failed block.
     */
    suspend fun block(user: User) {
        viewModelScope.runCatching {
            _operationLoadState.value = LoadState.Loading
            userRepository.block(user.id)
        }.onSuccess {
            shouldCloseScreen = true
            _operationLoadState.value = LoadState.Loaded(true)
            removeUserFromList(user)
            removeFriendList(user)
        }.onFailure {
            // The caught exception is discarded, and a generic error is published instead.
            _operationLoadState.value = LoadState.Error(Throwable("failed to request block"))
        }
    }

    /**
     * Both removal helpers match by id, leave a null list null, and are no-ops when the id is
     * absent.
     */
    private fun removeUserFromList(user: User) {
        _recommendations.value = _recommendations.value?.filter { it.id != user.id }
    }

    private fun removeFriendList(user: User) {
        _friendList.value = _friendList.value?.filter { it.id != user.id }
    }

    /**
     * Launched so that a caller that is not suspending can emit; see the delivery rules on
     * _onSettingClick.
     */
    fun onItemClick(user: User) {
        viewModelScope.launch {
            _onItemClick.emit(user)
        }
    }

    fun onSettingClick(user: User) {
        viewModelScope.launch {
            _onSettingClick.emit(user)
        }
    }
}
