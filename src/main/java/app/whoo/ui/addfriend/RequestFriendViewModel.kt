/*
 * Runs two load flows, the current user from CurrentUserRepository at construction and a friend
 * request on demand, and mirrors both into one uiState. Results also go out through LiveData: the
 * user once loaded, addedFriend on success and a localized message on error. acceptFriendRequest
 * suspends while it collects, so the caller chooses the coroutine scope.
 */
package app.whoo.ui.addfriend

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FriendRepository
import app.whoo.repository.UserRepository
import app.whoo.repository.currentUser
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for the friend request sheet: holds the current user and sends the request.
 */
@HiltViewModel
class RequestFriendViewModel @Inject constructor(
    @ApplicationContext private val application: Context,
    currentUserRepository: CurrentUserRepository,
    private val userRepository: UserRepository,
    private val friendRepository: FriendRepository
) : ViewModel() {

    private val _currentUser = MutableLiveData<User?>()
    val currentUser: LiveData<User?> = _currentUser

    private val _addedFriend = MutableLiveData<Boolean>()
    val addedFriend: LiveData<Boolean> = _addedFriend

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    /**
     * Starts as Loading, and both flows write it, so it holds whichever state was emitted last.
     */
    private val _uiState = MutableStateFlow<LoadState<Any?>>(LoadState.Loading)
    val uiState: StateFlow<LoadState<Any?>> = _uiState

    init {
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
            currentUserRepository.currentUser.toLoadState().collectLatest { loadState ->
                _uiState.value = loadState
                // Only Loaded emissions reach currentUser, and postValue delivers the value to
                // observers on the main thread later rather than at once.
                if (loadState is LoadState.Loaded) _currentUser.postValue(loadState.value)
            }
        }
    }

    /**
     * Sends the friend request to the user; addedFriend is set once the server accepted it.
     */
    suspend fun acceptFriendRequest(userId: Long) {
        friendRepository.addFriend(userId).toLoadState().collectLatest { loadState ->
            _uiState.value = loadState
            when (loadState) {
                is LoadState.Loaded -> _addedFriend.postValue(true)
                is LoadState.Error -> {
                    Timber.e(loadState.t)
                    // The throwable only goes to the log; the user sees the generic message from
                    // resources.
                    _error.postValue(application.getString(R.string.unexpected_error_msg))
                }
                LoadState.Loading -> {
                    // nothing
                }
            }
        }
    }
}
