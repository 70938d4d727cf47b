/*
 * Loads the current user into one load-state flow for the ID edit screen and, on request, sends a
 * username update whose results are written into that same flow. The update replaces whatever the
 * flow held before.
 */
package app.whoo.ui.my_page.profile_edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class EditWhooIdViewModel @Inject constructor(
    val currentUserRepository: CurrentUserRepository,
) : ViewModel() {
    /**
     * Starts as Loading until the first value from the init collection arrives.
     */
    private val _uiState = MutableStateFlow<LoadState<EditWhooIdScreenState>>(LoadState.Loading)
    val uiState: StateFlow<LoadState<EditWhooIdScreenState>> = _uiState

    init {
        viewModelScope.launch {
            currentUserRepository.getCurrentUser()
                .map { result ->
                    result.toEditWhooIdScreenState()
                }.toLoadState().collect { _uiState.value = it }
        }
    }

    fun updateWhooId(whooId: String) {
        // Each call starts its own coroutine, so an update can overlap the initial load or an
        // earlier update; all of them write to _uiState, and the last value written wins.
        viewModelScope.launch {
            currentUserRepository.update(
                hashMapOf(
                    "username" to whooId,
                )
            )
                .map { result ->
                    result.toEditWhooIdScreenState(true)
                }
                .toLoadState()
                .collect { _uiState.value = it }
        }
    }
}
