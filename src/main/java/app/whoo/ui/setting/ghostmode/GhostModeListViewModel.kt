/*
 * Keeps the ghost-mode page state, wrapped in LoadState, for the screen. It combines the friend
 * list with location-sharing data from FriendRepository. Selection changes are applied locally to
 * that state. makeSelectedUsersAs sends the selected ids to the repository and merges the reply.
 */
package app.whoo.ui.setting.ghostmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.FriendRepository
import app.whoo.ui.userpage.ghostmode.GhostModeUser
import app.whoo.ui.userpage.ghostmode.Mode

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class GhostModeListViewModel @Inject constructor(val friendRepository: FriendRepository) :
    ViewModel() {
    /**
     * Stays Loading until the combined repository flow first emits.
     */
    private val _state = MutableStateFlow<LoadState<GhostModeListPageState>>(LoadState.Loading)
    val state: StateFlow<LoadState<GhostModeListPageState>> = _state

    init {
        viewModelScope.launch {
            // combine waits until both repository flows have emitted, then re-emits on every
            // change of either; each emission replaces the whole state.
            combine(
                friendRepository.getListFlow(),
                friendRepository.getListFriendsLocationSharing(),
            ) { friends, sharings -> friends.toGhostModeListPageState(sharings) }
                .toLoadState()
                .collect {
                    _state.value = it
                }
        }
    }

    /**
     * The change is delegated to an extension on LoadState, and its result becomes the new state
     * value.
     */
    fun markUserAsChecked(user: GhostModeUser) {
        _state.value = _state.value.markUserAsChecked(user = user)
    }

    fun markAllUserAsChecked(mode: Mode, checked: Boolean) {
        _state.value = _state.value.markAllUserAsChecked(mode = mode, checked = checked)
    }

    /**
     * Does nothing unless the state is Loaded. durations is passed as expireTimeInMs and defaults
     * to null.
     */
    fun makeSelectedUsersAs(mode: Mode, durations: Int? = null) {
        (state.value as? LoadState.Loaded<GhostModeListPageState>)?.let {
            viewModelScope.launch {
                friendRepository.updateFriendsLocationSharing(
                    mode = mode,
                    userIds = it.value.selectedUserIds,
                    expireTimeInMs = durations
                ).collect { tmp ->
                    // Apply the updated sharings and clear the selection for this mode
                    _state.value = _state.value.toGhostModeListPageState(
                        tmp
                    ).markAllUserAsChecked(mode, false)
                }
            }
        }
    }
}
