/*
 * Holds the QR screen's state. The current user is collected into uiState as soon as the view
 * model exists. The screen can also observe a chosen friend's name and User, per-call friend
 * lookups and error text, which stays until clearError replaces it.
 */
package app.whoo.ui.qr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class QrViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Starts as Loading and is overwritten by each value the current-user collector emits.
     */
    val uiState = MutableStateFlow<LoadState<ShareQrCodeScreenState>>(LoadState.Loading)

    private val _friendName = MutableLiveData<String>()
    private val _friend = MutableLiveData<User>()
    private val _error = MutableLiveData<String>()

    /**
     * This block comes after uiState's declaration because initializers run in source order and
     * the collector writes to uiState.
     */
    init {
        collectState()
    }

    val friendName: LiveData<String> get() = _friendName
    val friend: LiveData<User> get() = _friend
    val error: LiveData<String> get() = _error

    /**
     * Each call builds a new StateFlow that starts as Loading, subscribes upstream only on first
     * collection, and keeps running until viewModelScope ends.
     */
    fun fetchFriendFlow(friendId: String): StateFlow<LoadState<UserDetail>> {
        return userRepository.getUser(friendId)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
    }

    fun fetchFriend(friendName: String) {
        // postValue hands the value to the main thread, so if several calls come quickly,
        // observers may see only the last one.
        _friendName.postValue(friendName)
    }

    fun friendDetail(user: User) {
        _friend.postValue(user)
    }

    // Mirrors the current user into uiState as a QR screen state.
    fun collectState(): Job = viewModelScope.launch {
        currentUserRepository.getCurrentUser()
            .map { it.toShareQrCodeScreenState() }
            .toLoadState()
            .collect { uiState.value = it }
    }

    fun onError(errorText: String) {
        _error.postValue(errorText)
    }

    fun clearError() {
        _error.postValue(null)
    }
}
