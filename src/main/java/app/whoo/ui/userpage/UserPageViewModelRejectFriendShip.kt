/*
 * Rejects a user's friendship and mirrors the result in either the friend-state flow or the whole
 * page state. Loading is set first, then each emission of the delete call sets the outcome. With
 * isTargetUser the friend state becomes PrivateMode or Nothing. Otherwise the page is rebuilt from
 * saved detail with the friendship removed.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import kotlinx.coroutines.flow.collectLatest

suspend fun UserPageViewModel.rejectFriendShip(isTargetUser: Boolean, user: User) {
    runCatching {
        if (isTargetUser) {
            _userFriendState.value = LoadState.Loading
        } else {
            _uiState.value = LoadState.Loading
        }
        // The delete is keyed by the user's own id, not a friendship id.
        friendRepository.delete(id = user.id)
    }.onSuccess {
        it.collectLatest {
            // A result that is not success moves the state to Error.
            if (it.isSuccess) {
                if (isTargetUser) {
                    _userFriendState.value = LoadState.Loaded(
                        value = if (user.privateMode == true) {
                            FriendState.PrivateMode
                        } else {
                            FriendState.Nothing
                        },
                    )
                } else {
                    // Without saved user detail the page is not rebuilt and its state stays
                    // Loading.
                    savedUserDetail.value?.let { u ->
                        _uiState.value = getUserPageData(
                            userDetail = u,
                            renewedUser = user.copy(friendship = null)
                        )
                    }
                }
            } else {
                reportFailure(isTargetUser, "failed to reject friend")
            }
        }
    }.onFailure {
        reportFailure(isTargetUser, "failed to reject friend")
    }
}
