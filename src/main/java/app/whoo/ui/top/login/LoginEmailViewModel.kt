/*
 * Offers a login call to the email screen as a state stream.
 */
package app.whoo.ui.top.login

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
class LoginEmailViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : ViewModel() {
    /**
     * Each call builds a new flow. With SharingStarted.Lazily, the repository login starts only
     * when the first collector arrives. Readers see LoadState.Loading until the first converted
     * value, and sharing lasts until viewModelScope is cleared.
     */
    fun login(email: String, password: String): StateFlow<LoadState<UserResponse>> = accountRepository.login(email, password)
        .toLoadState()
        .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
}
