/*
 * Supports the password screen with a login state stream and a single preference write.
 */
package app.whoo.ui.top.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.SharedPreferencesHelper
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
class LoginPasswordViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : ViewModel() {
    /**
     * Builds a fresh StateFlow on every call. It starts at LoadState.Loading and runs the
     * repository login only once something collects it. Calling it twice starts two separate
     * logins.
     */
    fun login(email: String, password: String): StateFlow<LoadState<UserResponse>> = accountRepository.login(email, password)
        .toLoadState()
        .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)

    /**
     * Always passes true, so the flag is stored through the preferences helper instead of being
     * held in this ViewModel.
     */
    fun initializeAppealPushNotificationNotYet() = sharedPreferencesHelper.setAppealPushNotificationNotYet(true)
}
