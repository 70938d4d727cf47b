/*
 * Runs the password change through the account repository as a state flow, using a reset token
 * taken once from encrypted storage.
 */
package app.whoo.ui.top.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.EncryptedSpHelper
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
class ChangePasswordViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val encryptedSpHelper: EncryptedSpHelper
) : ViewModel() {

    /**
     * Read and removed when the ViewModel is built, before any changePassword call.
     */
    private val token: String? = getAndRemoveResetToken()

    fun changePassword(
        password: String
    ): StateFlow<LoadState<Errors>> = accountRepository.changePassword(token ?: "", password).toLoadState().stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)

    private fun getAndRemoveResetToken(): String? {
        val token = encryptedSpHelper.read("reset_token")
        if (token != null) {
            // The key is deleted only when a token was found.
            encryptedSpHelper.deleteKey("reset_token")
        }
        return token
    }
}
