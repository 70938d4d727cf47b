/*
 * Runs a user name check through the account repository and exposes its progress as an observable
 * state stream. The repository flow is mapped to LoadState and shared in viewModelScope.
 */
package app.whoo.ui.top.register.whooId

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.api.response.Errors
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.AccountRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class RegisterWhooIdViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : ViewModel() {
    /**
     * Each call builds a new StateFlow that starts at Loading. With Lazily, the repository check
     * runs only once something collects it, and sharing then lasts until the ViewModel is cleared.
     */
    fun validateUserName(userName: String): StateFlow<LoadState<Errors>> =
        accountRepository.validateUserName(userName)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
}
