/*
 * Exposes account deletion as a StateFlow of LoadState and clears the stored current user. The
 * fragment collects the flow after the user confirms, and it calls resetCurrentUser once it sees
 * Loaded.
 */
package app.whoo.ui.my_page.settings.delete_account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.AccountRepository
import app.whoo.repository.CurrentUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val currentUserRepository: CurrentUserRepository,
    private val handle: SavedStateHandle,
) : ViewModel() {
    /**
     * アカウント削除（フローを公開するだけ）
     *
     * フラグメントのコンテキストでサブスクライブしてください
     * lifecycleScope.launch { viewModel.deleteAccountFlow....collectLatest }
     */
    val deleteAccountFlow: StateFlow<LoadState<Unit>>
        get() {
            // The getter has no backing field, so each read calls delete() again. The result is
            // shared in viewModelScope, starting only with the first collector and holding Loading
            // until then.
            return accountRepository.delete().toLoadState().stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                LoadState.Loading,
            )
        }

    /**
     * アカウント削除に伴い、currentUserを削除
     */
    fun resetCurrentUser() {
        // The fragment calls this only after deletion has reached Loaded.
        currentUserRepository.resetCurrentUser()
    }
}
