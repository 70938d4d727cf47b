/*
 * Accepts a friend request and shows its progress and outcome in one of two states, chosen by
 * isTargetUser: _userFriendState for the target user, _uiState for the page. The repository
 * returns a flow whose successful results update that state and then refresh friend counts, and a
 * failure to start the request goes to reportFailure.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.model.FriendState
import app.whoo.model.LoadState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun UserPageViewModel.acceptFriendRequestBody(
    scope: CoroutineScope,
    isTargetUser: Boolean,
    user: User
) {
    // Only setting Loading and obtaining the flow are guarded here, so exceptions thrown while
    // collecting the flow are outside runCatching and reach the caller.
    val requestResult = kotlin.runCatching {
        if (isTargetUser) {
            _userFriendState.value = LoadState.Loading
        } else {
            _uiState.value = LoadState.Loading
        }
        friendRepository.request(user.id)
    }
    if (requestResult.isSuccess) {
        val result = requestResult.getOrThrow()
        // Only successful emissions change state, and a newer emission cancels the handling of one
        // still running.
        result.collectLatest {
            if (it.isSuccess) {
                if (isTargetUser) {
                    _userFriendState.value = LoadState.Loaded(FriendState.Approve)
                    // check count
                    getUserDetailForCount(user.id)
                } else {
                    val isFriendResult = it.getOrNull()
                    if (isFriendResult != null) {
                        val currentUserDetail =
                            savedUserDetail.value as? UserDetail
                        if (currentUserDetail != null) {
                            // A missing friend count is taken as 0, so null becomes 1 and 5
                            // becomes 6.
                            val updateUser = user.copy(
                                friendship = isFriendResult.friend.friendship,
                                blockInformation = isFriendResult.friend.blockInformation,
                                friendCount = (user.friendCount ?: 0).plus(1)
                            )
                            _uiState.value = getUserPageData(
                                userDetail = currentUserDetail,
                                renewedUser = updateUser
                            )
                        }
                    }
                    // Counts are refetched for the saved target user id, not for the user whose
                    // request was accepted.
                    savedTargetUserId.value?.let { targetUserId ->
                        getUserDetailForCount(targetUserId)
                    }
                }

            }
        }
    }
    // The error is written to whichever state was set to Loading.
    requestResult.exceptionOrNull()?.let {
        reportFailure(isTargetUser, "failed to accept friend")
    }
}
