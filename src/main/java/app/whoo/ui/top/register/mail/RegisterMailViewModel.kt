/*
 * Turns the repository's mail validation result into a StateFlow of load states, held in the
 * view-model scope for the registration screen.
 */
package app.whoo.ui.top.register.mail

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
class RegisterMailViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
) : ViewModel() {

    /**
     * Each call builds a new StateFlow that starts as Loading, subscribes to the repository only
     * when first collected, and then keeps collecting until the view model is cleared.
     */
    fun validateMailAddress(mail: String): StateFlow<LoadState<Errors>> {
        return accountRepository.validateMail(mail)
            .toLoadState()
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                LoadState.Loading
            )
    }
}
