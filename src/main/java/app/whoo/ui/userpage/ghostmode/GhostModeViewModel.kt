/*
 * Keeps the ghost-mode page state for one target user: init stores the user and streams the
 * friends location-sharing list into uiState, and makeSelectedUsersAs sends a mode change for that
 * user and streams its result the same way. Call init first, because until then the stored user is
 * null and makeSelectedUsersAs does nothing.
 */
package app.whoo.ui.userpage.ghostmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.User
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.FriendRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GhostModeViewModel @Inject constructor(
    private val friendRepository: FriendRepository,
) : ViewModel() {

    /**
     * Stays Loading until the first repository emission has been mapped into page state.
     */
    private val _uiState = MutableStateFlow<LoadState<GhostModePageState>>(LoadState.Loading)
    val uiState: StateFlow<LoadState<GhostModePageState>> = _uiState

    private val user = MutableStateFlow<User?>(null)

    fun init(targetUser: User) {
        viewModelScope.launch {
            user.value = targetUser
            // Each emitted response replaces the whole page state and is mapped against the
            // targetUser passed in.
            friendRepository.getListFriendsLocationSharing()
                .toLoadState()
                .collect { response ->
                    _uiState.value = response.toGhostModePageState(targetUser)
                }
        }
    }

    /**
     * Applies mode only to the stored user, sent as a one-element id list. durations is passed
     * through unchanged and defaults to null.
     */
    fun makeSelectedUsersAs(mode: Mode, durations: Int? = null) {
        viewModelScope.launch {
            user.value?.let { targetUser ->
                friendRepository.updateFriendsLocationSharing(
                    mode, listOf(targetUser.id), durations
                )
                    .toLoadState()
                    .collect { response ->
                        _uiState.value = response.toGhostModePageState(targetUser)
                    }
            }
        }
    }
}
