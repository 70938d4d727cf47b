/*
 * Saves the device's messaging token to the current user's record. saveMessagingToken takes each
 * token from the Firebase repository and sends it with permission "authorized" in a user update.
 * The result is exposed as a StateFlow of LoadState that starts at Loading.
 */
package app.whoo.ui.top.permission.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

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
class AppealPushNotificationViewModel @Inject constructor(
    private val firebaseRepository: FirebaseRepository,
    private val currentUserRepository: CurrentUserRepository,
) : ViewModel() {
    fun saveMessagingToken(): StateFlow<LoadState<User>> {
        // flatMapConcat handles tokens one at a time in order, so each update finishes before the
        // next token is used. A failed token result throws through getOrThrow instead of being
        // skipped.
        return firebaseRepository.getMessagingToken().flatMapConcat { token ->
            currentUserRepository.update(
                hashMapOf(
                    "fcm_token" to token.getOrThrow(),
                    "permission" to "authorized"
                )
            )
        }.toLoadState().stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
    }
}
