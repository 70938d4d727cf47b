/*
 * Backs the delete sheet by exposing account deletion as a flow of load states and forwarding
 * local cleanup to LocalDataCleaner.
 */
package app.whoo.ui.setting.help.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.AccountRepository
import app.whoo.ui.setting.help.LocalDataCleaner
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The delete flow's getter maps accountRepository.delete() through toLoadState and stateIn. With
 * SharingStarted.Lazily, the request starts only when the first collector arrives, then keeps
 * running in viewModelScope, starting from LoadState.Loading.
 */
@HiltViewModel
class SettingDeleteViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val localDataCleaner: LocalDataCleaner
) : ViewModel() {
    // Each access starts a new delete request
    val deleteAccountFlow: StateFlow<LoadState<Unit>>
        get() = accountRepository
            .delete()
            .toLoadState()
            .stateIn(viewModelScope,SharingStarted.Lazily,LoadState.Loading)

    fun clearLocalData() {
        localDataCleaner.clearWithLDeleteAccount()
    }
}
