/*
 * Keeps the account-edit screen's load state in one StateFlow and refreshes it from the
 * current-user repository. The initial read and each field update follow the same path: map the
 * returned user into screen state, wrap it with toLoadState, and overwrite the shared flow on each
 * emission. Whichever collection emits last decides what the screen shows. Updates pass true to
 * the mapper, while the initial sync uses its default argument.
 */
package app.whoo.ui.setting.account.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.FeatureProvider
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class AccountEditViewModel @Inject constructor(
    val currentUserRepository: CurrentUserRepository,
) : ViewModel() {

    @Inject
    lateinit var featureProvider: FeatureProvider

    /**
     * Starts as Loading, so the screen shows a loading state until syncUserData or an update emits
     * a value.
     */
    private val _uiState =
        MutableStateFlow<LoadState<AccountEditScreenState>>(LoadState.Loading)
    val uiState: StateFlow<LoadState<AccountEditScreenState>> = _uiState

    fun syncUserData() {
        // The collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch {
            currentUserRepository.getCurrentUser()
                .map { user -> user.toEditUserNameScreenState() }
                .toLoadState()
                .collect {
                    _uiState.value = it
                }
        }
    }

    fun updateBirthDay(birthDay: String) {
        viewModelScope.launch {
            // The map key names the field sent to the repository, and only this key differs
            // between the three update methods.
            currentUserRepository.update(hashMapOf("birthday" to birthDay))
                .map { user -> user.toEditUserNameScreenState(true) }
                .toLoadState()
                .collect {
                    _uiState.value = it
                }
        }
    }

    fun updateUserName(userName: String) {
        viewModelScope.launch {
            currentUserRepository.update(hashMapOf("display_name" to userName))
                .map { user -> user.toEditUserNameScreenState(true) }
                .toLoadState()
                .collect {
                    _uiState.value = it
                }
        }
    }

    fun updateWhooId(whooId: String) {
        viewModelScope.launch {
            currentUserRepository.update(hashMapOf("username" to whooId))
                .map { user -> user.toEditUserNameScreenState(true) }
                .toLoadState()
                .collect {
                    _uiState.value = it
                }
        }
    }
}
