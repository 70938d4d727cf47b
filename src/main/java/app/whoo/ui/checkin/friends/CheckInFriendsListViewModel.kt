/*
 * Loads the current user, builds a friend list ordered by recent message-room activity, filters it
 * by name and shows whether the filtered result is empty. flowFriend combines the user's detail
 * with the message-room state. The first time both are loaded, it writes the ordered friends into
 * _friendList once. friendList derives from _friendList and filterText, and notFoundVisible
 * follows friendList. fetchData and moreReadFriend only start room fetches in viewModelScope, so
 * the list order depends on whichever room state flowFriend is collecting when it first fills
 * _friendList.
 */
package app.whoo.ui.checkin.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.DateTimeHelper
import app.whoo.api.response.Room
import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.extensions.combineLatest
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.MessageRoomRepository
import app.whoo.repository.MessageRoomRepository.MessageRoomState
import app.whoo.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * チェックイン用のフレンド一覧を提供するVM
 */
@HiltViewModel
class CheckInFriendsListViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val messageRoomRepository: MessageRoomRepository,
    private val currentUserRepository: CurrentUserRepository
) : ViewModel() {
    private val _currentUser = MutableLiveData<Result<User>>()
    val currentUser: LiveData<Result<User>>
        get() = _currentUser

    private val _friendList = MutableLiveData<List<User>>()
    /**
     * Each read of this getter builds a new combined LiveData. A null filter keeps every friend,
     * otherwise names match case-insensitively by substring.
     */
    val friendList: LiveData<List<User>?>
        get() = combineLatest(_friendList, filterText) { l, t ->
            l?.filter { (t == null) || (it.displayName.contains(t, true)) }
        }

    /**
     * Each call creates a separate StateFlow in viewModelScope that starts as Loading and begins
     * collecting on its first subscriber.
     */
    private fun userDetailFlow(userId: Long): StateFlow<LoadState<UserDetail>> {
        val userDetailStateFlow =
            userRepository.getDetail(userId).toLoadState()
                .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
        return userDetailStateFlow
    }

    var filterText = MutableLiveData("")

    val checkedFriend = MutableLiveData<List<User>>(listOf())

    /**
     * Emits false on any error, null while loading and true once both sources are loaded.
     */
    fun flowFriend(userId: Long): Flow<Boolean?> {
        return combine(
            userDetailFlow(userId),
            messageRoomRepository.getMessageRooms()
        ) { userDetailState, roomState ->
            if (userDetailState is LoadState.Error || roomState is MessageRoomState.Error) return@combine false
            if (userDetailState is LoadState.Loading || roomState is MessageRoomState.Loading) return@combine null
            val userDetail =
                (userDetailState as? LoadState.Loaded<UserDetail>)?.value
            val rooms =
                (roomState as? MessageRoomState.Fetched)?.items
            if (userDetail == null && rooms == null) return@combine null
            // Runs only while _friendList is unset, so later room updates never reorder an already
            // built list.
            if (userDetail != null && rooms != null && _friendList.value == null) {
                val allFriends = userDetail.friends
                if (allFriends != null) {
                    // ルームの順番でフレンドをSortして、ルームの無い残りフレンドを後方に追加する
                    val sortedRooms = rooms.sortedByDescending {
                        // Rooms without a last message sort as the epoch start and end up last.
                        // Only enabled rooms are kept after sorting.
                        it.lastMessage?.let { message -> DateTimeHelper.formatRawDate(message.createdAt) }
                            ?: DateTimeHelper.epochStartDateTime
                    }
                        .filter {
                            it.state == Room.State.ENABLED.value
                        }

                    // Each room maps to the friend whose id equals the room's partner for userId.
                    // Rooms whose partner is not a friend are dropped.
                    val sortedFriends = sortedRooms.mapNotNull { room ->
                        allFriends.firstOrNull { friend ->
                            friend.id == room.partner(
                                userId
                            )?.id
                        }
                    }
                    // ルームの無いフレンド
                    val nonRoomFriends = allFriends.minus(sortedFriends.toSet())
                    // Example: for friends [A, B, C] with rooms B (newer) then A (older), the list
                    // becomes [B, A, C], and friends without a room keep their original order.
                    _friendList.value = sortedFriends + nonRoomFriends
                }
            }
            // Also reached when the detail has no friends list, leaving _friendList unset.
            return@combine true
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            messageRoomRepository.fetchMessageRoom()
        }
    }

    fun moreReadFriend() {
        viewModelScope.launch {
            messageRoomRepository.fetchMoreMessageRoom()
        }
    }

    /**
     * NOT FOUND
     */
    val notFoundVisible = MediatorLiveData<Boolean>()

    init {
        viewModelScope.launch {
            // Every result from the repository, success or failure, is posted.
            currentUserRepository.getCurrentUser().collect {
                _currentUser.postValue(it)
            }
        }

        notFoundVisible.addSource(friendList) {
            // Becomes true only for a non-null empty list. A null list posts false.
            notFoundVisible.postValue(it != null && it.isEmpty())
        }
    }
}
