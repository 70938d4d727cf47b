/*
 * Sends a friend request and reports its progress in _userFriendState when isTargetUser is true,
 * otherwise in _uiState. Each successful flow emission either marks the target as Requesting and
 * syncs the current user, or rebuilds the page data with the returned friendship and block
 * information. A failure to start the call goes to reportFailure.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.model.FriendState
import app.whoo.model.LoadState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun UserPageViewModel.addFriendBody(
    scope: CoroutineScope,
    isTargetUser: Boolean,
    user: User
) {
    val afterAddFriend = kotlin.runCatching {
        if (isTargetUser) {
            _userFriendState.value = LoadState.Loading
        } else {
            _uiState.value = LoadState.Loading
        }
        friendRepository.addFriend(user.id)
    }
    if (afterAddFriend.isSuccess) {
        val result = afterAddFriend.getOrThrow()
        result.collectLatest {
            if (it.isSuccess) {
                if (isTargetUser) {
                    _userFriendState.value = LoadState.Loaded(FriendState.Requesting)
                    syncCurrentUser()
                } else {
                    // These returns end the handling of the current emission only, and collection
                    // of the flow goes on.
                    val currentUserDetail =
                        savedUserDetail.value.let { it as? UserDetail } ?: return@collectLatest
                    val isFriendResult = it.getOrNull() ?: return@collectLatest
                    // The friend count is left unchanged here, unlike when a request is accepted.
                    _uiState.value = getUserPageData(
                        userDetail = currentUserDetail,
                        renewedUser = user.copy(
                            friendship = isFriendResult.friend.friendship,
                            blockInformation = isFriendResult.friend.blockInformation,
                        )
                    )
                }
            }
        }
    }
    // The error is written to whichever state was set to Loading.
    afterAddFriend.exceptionOrNull()
        ?.let {
            reportFailure(isTargetUser, "failed to add friend")
        }
}
