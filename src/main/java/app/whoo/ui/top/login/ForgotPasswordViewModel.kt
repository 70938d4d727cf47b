/*
 * Wraps the account repository's password-reset call as a flow of load states for the screen.
 */
package app.whoo.ui.top.login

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
class ForgotPasswordViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * Each call builds a new StateFlow that starts as Loading. Because sharing is lazy, the
     * request starts only when the first collector subscribes, and it then stays shared in
     * viewModelScope.
     */
    fun forgetPassword(email: String): StateFlow<LoadState<Errors>> {
        return accountRepository.forgetPassword(email)
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
    }
}
