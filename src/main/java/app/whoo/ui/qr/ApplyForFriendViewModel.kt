/*
 * Loads the user named by the saved-state key "friendName", works out how the signed-in user
 * relates to them, and lets the signed-in user send them a friend request. On creation, init
 * collects a lazily started StateFlow that combines the user lookup with the current-user lookup.
 * The combine step caches the current user as a side effect, and each load state is posted into
 * the friend, friendState, isLoading and error LiveData. getFriendState needs that cached current
 * user. applyForFriend reads the posted friend and friendState, so it logs and returns early until
 * a load has succeeded with state Nothing or Rejected.
 */
package app.whoo.ui.qr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.R
import app.whoo.api.response.FriendDetail
import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FriendRepository
import app.whoo.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.net.HttpURLConnection
import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

@HiltViewModel
class ApplyForFriendViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository,
    private val userRepository: UserRepository,
    private val friendRepository: FriendRepository,
    private val handle: SavedStateHandle,
) : ViewModel() {

    private val _friend = MutableLiveData<User>()
    /**
     * Holds a string resource id for the message to show; clearError resets it to null.
     */
    private val _error = MutableLiveData<Int>()
    private val _isLoading = MutableLiveData(false)
    private val _friendState = MutableLiveData<FriendState>()

    // Name of the friend, taken from the saved state
    val friendName: String = handle.get<String>("friendName") ?: throw Exception("illegal state exception")

    /**
     * Get friend
     * @return Friend
     */
    val friend: LiveData<User> get() = _friend

    /**
     * Get error
     * @return Error
     */
    val error: LiveData<Int> get() = _error

    /**
     * Is loading
     * @return Is loading
     */
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * Get friend state
     * @return Friend state of application
     */
    val friendState: LiveData<FriendState> get() = _friendState

    // Current user
    private val _currentUser = MutableLiveData<User?>()

    private val currentUser: LiveData<User?> get() = _currentUser

    // Flow for friend
    private val fetchFriendFlow: StateFlow<LoadState<UserDetail>> =
        userRepository.getUser(friendName)
            .combine(
                currentUserRepository.getCurrentUser(),
            ) { userState, currentUserState ->
                if (currentUserState.isSuccess) {
                    // The combined flow emits again whenever either source emits; only a
                    // successful current-user result replaces the cache, and the friend's load
                    // state passes through unchanged.
                    _currentUser.value = currentUserState.getOrNull()
                }
                userState
            }
            .toLoadState()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = LoadState.Loading,
            )

    init {
        // Collecting here is the first subscription, which starts the Lazily shared upstream
        // lookups.
        viewModelScope.launch {
            // Start collecting the friend data
            fetchFriend()
        }
    }

    /**
     * `fetchFriend` fetches the friend from the server and updates the friend state
     */
    private suspend fun fetchFriend() {
        // collectLatest cancels handling of an older state if a newer one arrives first.
        fetchFriendFlow.collectLatest { state ->
            when (state) {
                is LoadState.Loaded -> {
                    _friend.postValue(state.value.user)
                    val newFriendState = getFriendState(state.value.user)
                    _friendState.postValue(newFriendState)
                    _isLoading.postValue(false)
                }

                is LoadState.Error -> {
                    _isLoading.postValue(false)
                    Timber.e("${state.t}")
                    // A 404 from the server maps to the user-not-found message; every other
                    // failure gets the generic message.
                    if (state.t is HttpException && state.t.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        _error.postValue(R.string.user_not_found)
                    } else {
                        _error.postValue(R.string.unexpected_error_msg)
                    }
                }

                else -> {
                    // Any other state, including the initial Loading value of the StateFlow, shows
                    // the loading indicator.
                    _isLoading.postValue(true)
                }
            }
        }
    }

    private fun getFriendState(friend: User?): FriendState? {
        if (friend == null) return null

        // The current user is only known after the combine step has cached a successful result, so
        // the relation stays null until then.
        val currentUserId = currentUser.value?.id ?: return null

        if (friend.id == currentUserId) return FriendState.Own

        // Block flags are checked before friendship, so a blocked pair reports Blocked or Blocking
        // even if a friendship record exists.
        if (friend.blockInformation?.isBlocked == true) return FriendState.Blocked
        if (friend.blockInformation?.isBlocking == true) return FriendState.Blocking

        if (friend.friendship == null) return FriendState.Nothing

        val state = FriendState.byValue(friend.friendship!!.state)

        // A pending request is split by direction. With friend id 7 and friendship.userId 7 the
        // result is Requested; with friendship.userId 3 it is Requesting.
        return if (state == FriendState.Requested) {
            if (friend.friendship!!.userId == friend.id) FriendState.Requested else FriendState.Requesting
        } else {
            state
        }
    }

    /**
     * Clear error msg
     */
    fun clearError() {
        _error.postValue(null)
    }

    /**
     * Apply for friend
     * Take the id of the loaded friend and post apply for friend request to the server
     *
     */
    fun applyForFriend() {
        // friend is only set by a successful load in fetchFriend, so a null here means nothing has
        // loaded yet.
        val friendId = this.friend.value?.id
        if (friendId == null) {
            Timber.e("No friendId")
            return
        }

        // Check if friend is in the correct state
        if (friendState.value != FriendState.Nothing && friendState.value != FriendState.Rejected) {
            Timber.e("Illegal state")
            return
        }

        // A new StateFlow is built for each call, and its request starts only when the launch
        // below begins collecting it.
        val applyForFriendFlow: StateFlow<LoadState<FriendDetail>> =
            friendRepository.request(friendId)
                .toLoadState()
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.Lazily,
                    initialValue = LoadState.Loading,
                )

        viewModelScope.launch {
            applyForFriendFlow.collect { state ->
                when (state) {
                    is LoadState.Loaded -> {
                        _isLoading.postValue(false)
                        val friendState = FriendState.byValue(state.value.friend.friendship?.state)
                        _friendState.postValue(friendState)

                        // getFriendState applies the self, block and direction checks to the
                        // returned friend. The value posted here comes after the raw mapping
                        // above.
                        val newFriendState = getFriendState(state.value.friend)
                        _friendState.postValue(newFriendState)
                    }

                    is LoadState.Error -> {
                        // Unlike fetchFriend, every request failure, including a 404, gets the
                        // generic message.
                        _isLoading.postValue(false)
                        Timber.e(state.t)
                        _error.postValue(R.string.unexpected_error_msg)
                    }

                    else -> {
                        _isLoading.postValue(true)
                    }
                }
            }
        }
    }
}
