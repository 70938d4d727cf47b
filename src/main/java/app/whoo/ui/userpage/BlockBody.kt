/*
 * Blocks a user and shows progress in _userFriendState when isTargetUser is true, otherwise in
 * _uiState. Unlike the friend actions, the repository call is awaited directly rather than
 * collected as a flow, and only whether it throws matters. isFromFriend decides whether friend
 * counts are adjusted and refetched, and a thrown error goes to reportFailure.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.api.response.UserDetail
import app.whoo.model.FriendState
import app.whoo.model.LoadState

import kotlinx.coroutines.CoroutineScope

suspend fun UserPageViewModel.blockBody(
    scope: CoroutineScope,
    isTargetUser: Boolean,
    user: User,
    isFromFriend: Boolean
) {
    val blockResult = kotlin.runCatching {
        if (isTargetUser) {
            _userFriendState.value = LoadState.Loading
        } else {
            _uiState.value = LoadState.Loading
        }
        userRepository.block(userId = user.id)
    }
    if (blockResult.isSuccess) {
        // For the target user the state becomes Blocking, and counts are refetched only if the
        // blocked user was a friend.
        if (isTargetUser) {
            _userFriendState.value = LoadState.Loaded(FriendState.Blocking)
            if (isFromFriend){
                getUserDetailForCount(user.id)
            }
        } else {
            val currentUserDetail =
                savedUserDetail.value.let { it as? UserDetail }
            // The page is rebuilt only when the saved detail is a UserDetail, and friendship is
            // cleared in it.
            if (currentUserDetail != null) {
                // For a friend, a missing friend count is taken as 1, so it drops to 0; 4 becomes 3. isBlocking
                // is set only when blockInformation is not null.
                _uiState.value = getUserPageData(
                    userDetail = currentUserDetail,
                    renewedUser = user.copy(
                        friendship = null,
                        blockInformation = user.blockInformation?.copy(isBlocking = true),
                        friendCount = if (isFromFriend) (user.friendCount ?: 1) - 1 else user.friendCount
                    )
                )
            }
            if (isFromFriend) {
                savedTargetUserId.value?.let { getUserDetailForCount(it) }
            }
        }
    }
    blockResult.exceptionOrNull()?.let {
        reportFailure(isTargetUser, "failed to request block")
    }
}
