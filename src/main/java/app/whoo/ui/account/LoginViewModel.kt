/*
 * Exposes login to the UI as load state by mapping the repository's login result to LoadState and
 * sharing it as a StateFlow in the ViewModel's scope.
 */
package app.whoo.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.UserResponse
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
) : ViewModel() {
    /**
     * Each call builds a new flow, and Lazily starts it at the first collector, which sees Loading
     * until the repository emits.
     */
    fun login(email: String, password: String): StateFlow<LoadState<UserResponse>> =
        accountRepository.login(email, password)
            .toLoadState()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = LoadState.Loading
            )
}
