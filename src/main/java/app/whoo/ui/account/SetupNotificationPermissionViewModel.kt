/*
 * Saves the device's messaging token, together with the notification permission answer, to the
 * current user and reports progress as LoadState.
 */
package app.whoo.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.api.response.User
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FirebaseRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SetupNotificationPermissionViewModel @Inject constructor(
    private val firebaseRepository: FirebaseRepository,
    private val currentUserRepository: CurrentUserRepository
    ) : ViewModel() {

    /**
     * Each call builds a new flow. Lazily starts the work at the first collector, Loading is the
     * initial value, and the work runs in viewModelScope.
     */
    fun saveMessagingToken(granted: Boolean): StateFlow<LoadState<User>> = firebaseRepository.getMessagingToken()
        .flatMapConcat {
            // getOrThrow rethrows a failed token result, so no update is sent for it; "permission"
            // is "authorized" or "denied".
            currentUserRepository.update(
                hashMapOf(
                    "fcm_token" to it.getOrThrow(),
                    "permission" to if (granted) "authorized" else "denied"
                )
            )
        }.toLoadState()
        .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
}
