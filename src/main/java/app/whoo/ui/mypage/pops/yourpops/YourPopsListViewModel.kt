/*
 * Exposes the current user's pops as a load state for the UI. On creation it syncs the current
 * user, then collects getPops for that user's id into a state flow. Calling start again launches
 * another collector alongside any earlier one still running, and both write to the same state.
 */
package app.whoo.ui.mypage.pops.yourpops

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
class YourPopsListViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val currentUserRepository: CurrentUserRepository
) : ViewModel() {

    /**
     * Holds Loading until getPops first emits or the current user cannot be read.
     */
    private val _state = MutableStateFlow<LoadState<Friends>>(LoadState.Loading)
    val state: StateFlow<LoadState<Friends>> = _state.asStateFlow()

    init {
        start()
    }

    fun start() {
        // The coroutine is cancelled with viewModelScope when the ViewModel is cleared, which also
        // stops collecting from getPops.
        viewModelScope.launch {
            // If syncing the current user fails, nothing is collected and state becomes Error.
            currentUserRepository.syncCurrentUser().onSuccess { me ->
                userRepository.getPops(me.id, 1, 999999999).toLoadState().collect {
                    _state.value = it
                }
            }.onFailure { _state.value = LoadState.Error(it) }
        }
    }
}
