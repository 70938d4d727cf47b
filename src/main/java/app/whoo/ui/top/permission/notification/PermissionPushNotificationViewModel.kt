/*
 * Saves the device's messaging token and the notification permission outcome to the current user,
 * exposing progress as a load state for the permission screen.
 */
package app.whoo.ui.top.permission.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.User
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FirebaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class PermissionPushNotificationViewModel @Inject constructor(
    private val firebaseRepository: FirebaseRepository,
    private val currentUserRepository: CurrentUserRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : ViewModel() {

    /**
     * Each call builds a new StateFlow that starts the token fetch on its first collector and
     * holds Loading until then; each token result becomes one user update, and a failed token
     * result throws from getOrThrow inside the flow.
     */
    fun saveMessagingToken(granted: Boolean): StateFlow<LoadState<User>> = firebaseRepository.getMessagingToken()
        .flatMapConcat {
            currentUserRepository.update(
                HashMap<String, String>().apply {
                    put("fcm_token", it.getOrThrow())
                    put("permission", if (granted) "authorized" else "denied")
                }
            )
        }
        .toLoadState()
        .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)

    fun setAppealPushNotificationAlready() {
        sharedPreferencesHelper.setAppealPushNotificationNotYet(false)
    }
}
