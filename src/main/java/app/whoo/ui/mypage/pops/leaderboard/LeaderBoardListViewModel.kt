/*
 * Loads the leaderboard for the signed-in user and publishes it as a StateFlow of LoadState that
 * starts at Loading. Construction calls start at once. start syncs the current user, then collects
 * the leaderboard flow for that user's id and copies each emitted state into the flow. If the sync
 * fails, the flow holds Error instead.
 */
package app.whoo.ui.mypage.pops.leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.Friends
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LeaderBoardListViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val currentUserRepository: CurrentUserRepository,
) : ViewModel() {

    /**
     * Starting at Loading means collectors show progress before any request has finished.
     */
    private val _state: MutableStateFlow<LoadState<Friends>> = MutableStateFlow(LoadState.Loading)
    /**
     * This is the read-only view of _state; only this class writes to it.
     */
    val state: StateFlow<LoadState<Friends>> = _state.asStateFlow()

    init {
        // Loading begins as soon as the view model is created, so observers do not need to trigger
        // it.
        start()
    }

    fun start() {
        // The work runs in viewModelScope, so the sync and the collection are cancelled when the
        // view model is cleared. start itself never resets the state to Loading.
        viewModelScope.launch {
            // The leaderboard needs the current user's id, so it is fetched only after a
            // successful sync; a failed sync becomes Error.
            currentUserRepository
                .syncCurrentUser()
                .onSuccess { currentUser ->
                    userRepository
                        .getLeaderBoard(currentUser.id)
                        .toLoadState()
                        .collect { state ->
                            _state.value = state
                        }
                }
                .onFailure { _state.value = LoadState.Error(it) }
        }
    }
}
