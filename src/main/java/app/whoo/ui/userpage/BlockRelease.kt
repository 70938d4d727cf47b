/*
 * Lifts a block on a user through the repository, showing progress and outcome either on the
 * friend-state flow or on the whole page state.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState

/**
 * When isTargetUser, only the friend-state flow shows progress and result; otherwise the whole
 * page does, and so does a failure.
 */
internal suspend fun UserPageViewModel.blockRelease(isTargetUser: Boolean, user: User) {
    runCatching {
        if (isTargetUser) {
            _userFriendState.value = LoadState.Loading
        } else {
            _uiState.value = LoadState.Loading
        }
        userRepository.blockRelease(user.id)
    }.onSuccess {
        if (isTargetUser) {
            // After release, a user with privateMode true shows as PrivateMode; null or false
            // gives Nothing.
            _userFriendState.value = if (user.privateMode == true) {
                LoadState.Loaded(FriendState.PrivateMode)
            } else {
                LoadState.Loaded(FriendState.Nothing)
            }
        } else {
            if (savedUserDetail.value != null) {
                // The page is rebuilt with a copy of the user marked not blocking; a null
                // blockInformation stays null.
                _uiState.value = getUserPageData(
                    userDetail = savedUserDetail.value!!,
                    renewedUser = user.copy(
                        blockInformation = user.blockInformation?.copy(
                            isBlocking = false
                        )
                    )
                )
            }
        }
    }.onFailure {
        // Any exception from the repository call lands here.
        reportFailure(isTargetUser, "failed to request block release")
    }
}
