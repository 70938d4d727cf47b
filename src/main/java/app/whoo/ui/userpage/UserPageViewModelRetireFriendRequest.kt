/*
 * Retires a friend request and mirrors the result in the same two states that rejecting uses. The
 * chosen state goes to Loading, then each emission of the retire call moves it to a settled friend
 * state or to a rebuilt page. A failed emission or a thrown start both go through reportFailure
 * with the same message.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import kotlinx.coroutines.flow.collectLatest

suspend fun UserPageViewModel.retireFriendRequest(isTargetUser: Boolean, user: User) {
    runCatching {
        if (isTargetUser) {
            _userFriendState.value = LoadState.Loading
        } else {
            _uiState.value = LoadState.Loading
        }
        // The request is identified by user.id, which is passed as the friendship id argument.
        friendshipRepository.retireFriendship(id = user.id)
    }.onSuccess {
        it.collectLatest {
            if (it.isSuccess) {
                if (isTargetUser) {
                    // A private-mode user falls back to PrivateMode rather than Nothing once the
                    // request is gone.
                    _userFriendState.value = LoadState.Loaded(
                        value = if (user.privateMode == true) {
                            FriendState.PrivateMode
                        } else {
                            FriendState.Nothing
                        },
                    )
                } else {
                    // Clearing friendship on a copy leaves the caller's user object unchanged.
                    savedUserDetail.value?.let { u ->
                        _uiState.value = getUserPageData(
                            userDetail = u,
                            renewedUser = user.copy(friendship = null)
                        )
                    }
                }
            } else {
                reportFailure(isTargetUser, "failed to retire friend")
            }
        }
    }.onFailure {
        // Reported on whichever state was set to Loading.
        reportFailure(isTargetUser, "failed to retire friend")
    }
}
