/*
 * Tracks the state of a screen for editing login credentials. Each update call sends a map of
 * fields to the account repository, maps each response to screen state and wraps it as a load
 * state. Every emitted value replaces one shared state flow, so email and password updates
 * overwrite each other's results.
 */
package app.whoo.ui.setting.help.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.FeatureProvider
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class AuthInfoEditViewModel @Inject constructor(
    val accountRepository: AccountRepository,
) : ViewModel() {
    @Inject
    lateinit var featureProvider: FeatureProvider

    /**
     * Starts as Loading and stays there until an update call emits, because nothing here fetches
     * initial data.
     */
    private val _uiState =
        MutableStateFlow<LoadState<AuthInfoEditScreenState>>(LoadState.Loading)
    val uiState: StateFlow<LoadState<AuthInfoEditScreenState>> = _uiState

    fun updateEmail(email: String) {
        viewModelScope.launch {
            accountRepository.updateAuthInfo(hashMapOf("email" to email))
                .map { it.toEditUserNameScreenState(true) }.toLoadState()
                .collect {
                    // Every value the wrapped flow emits replaces the current state, so the UI
                    // sees each stage in order.
                    _uiState.value = it
                }
        }
    }


    fun updatePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            accountRepository.updateAuthInfo(hashMapOf("old_password" to oldPassword,"new_password" to newPassword))
                .map { it.toEditUserNameScreenState(true) }.toLoadState()
                .collect {
                    _uiState.value = it
                }
        }
    }
}
