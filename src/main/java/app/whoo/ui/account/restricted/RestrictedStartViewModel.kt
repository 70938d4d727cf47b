/*
 * Wraps AccountRepository's registered-count and registration-validation streams as StateFlows of
 * LoadState for the restricted-start screen. Each flow starts with Loading, so collectors can show
 * progress right away.
 */
package app.whoo.ui.account.restricted

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.Errors
import app.whoo.api.response.Registered
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class RestrictedStartViewModel @Inject constructor(
    private val accountRepository: AccountRepository
): ViewModel() {

    /**
     * As a getter, every read builds a new StateFlow. With Lazily, its upstream starts at the
     * first collection and runs in viewModelScope until the ViewModel is cleared.
     */
    val registeredCount: StateFlow<LoadState<Registered>>
        get() = accountRepository.registeredCount.toLoadState().stateIn(
            viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = LoadState.Loading
        )

    /**
     * Each call starts its own validation flow. The fragment collects it once per tap and cancels
     * it after the first result that is not Loading.
     */
    fun validateRegistration(): StateFlow<LoadState<Errors>> {
        return accountRepository.validateRegistration().toLoadState().stateIn(
            viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = LoadState.Loading
        )
    }
}
