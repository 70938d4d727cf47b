/*
 * Holds the user detail handed in through saved state and sends profile image updates, giving each
 * call its own load-state flow.
 */
package app.whoo.ui.my_page.profile_edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ProfileEditViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository,
    private val handle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once at construction; a missing entry throws, so the ViewModel cannot be created
     * without it.
     */
    val userDetail: UserDetail = handle["userDetail"]
        ?: throw Exception("illegal state exception")

    /**
     * Starts as Loading; with SharingStarted.Lazily the update runs only once something collects,
     * then stays shared until viewModelScope ends.
     */
    fun updateUserImage(profileImage: String): Flow<LoadState<User>> =
        currentUserRepository.update(
            hashMapOf(
                "profile_image" to profileImage,
            )
        )
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
}
