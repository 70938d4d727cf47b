/*
 * Loads the current user into a screen state for editing the user name, and saves a new name back
 * through the repository. The initial load and each save both collect a repository flow, convert
 * it with toLoadState, and write into the one _uiState, so whichever emits last decides what the
 * screen shows.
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
class EditUserNameViewModel @Inject constructor(
    val currentUserRepository: CurrentUserRepository,
) : ViewModel() {
    /**
     * Starts as Loading until the first value from the current-user flow arrives.
     */
    private val _uiState = MutableStateFlow<LoadState<EditUserNameScreenState>>(LoadState.Loading)
    val uiState: StateFlow<LoadState<EditUserNameScreenState>> = _uiState

    init {
        // Collects each emission of the current user within viewModelScope.
        viewModelScope.launch {
            currentUserRepository.getCurrentUser()
                .map {
                    it.toEditUserNameScreenState()
                }.toLoadState().collect {
                    _uiState.value = it
                }
        }
    }

    fun updateUserName(userName: String) {
        viewModelScope.launch {
            // The update call receives a map holding just the new name, keyed as display_name.
            val paramUserMap = HashMap<String, String>()
            paramUserMap.put("display_name", userName)
            currentUserRepository.update(paramUserMap)
                .map {
                    // shouldCloseScreen = true lets the screen tell a finished save apart from the initial
                    // load.
                    it.toEditUserNameScreenState(shouldCloseScreen = true)
                }.toLoadState().collect() {
                    _uiState.value = it
                }
        }
    }

}
