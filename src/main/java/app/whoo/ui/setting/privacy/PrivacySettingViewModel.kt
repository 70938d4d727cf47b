/*
 * Exposes the current user's load state to the privacy settings screen and sends the private-mode
 * and recommended-users toggles to the repository. Each toggle builds a one-entry string map and
 * launches in viewModelScope. Every state the converted update flow emits is then pushed into
 * uiState.
 */
package app.whoo.ui.setting.privacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.User
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PrivacySettingViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow<LoadState<User>>(LoadState.Loading)
    val uiState: StateFlow<LoadState<User>> = _uiState

    /**
     * Only delegates to the repository; nothing here writes uiState, so it stays Loading until an
     * update emits.
     */
    fun fetch() = currentUserRepository.syncCurrentUser()

    fun updatePrivateMode(privateMode: Boolean) {
        viewModelScope.launch {
            val query = hashMapOf<String, String>().apply {
                // Booleans are sent in their string form, so true becomes "true".
                put("private_mode", privateMode.toString())
            }
            currentUserRepository.update(query).toLoadState()
                .collect { _uiState.value = it }
        }
    }

    fun updateAllowRecommended(allow_recommended: Boolean) {
        viewModelScope.launch {
            val query = hashMapOf<String, String>().apply {
                put("allow_recommended_users", allow_recommended.toString())
            }
            currentUserRepository.update(query).toLoadState()
                .collect { _uiState.value = it }
        }
    }
}
