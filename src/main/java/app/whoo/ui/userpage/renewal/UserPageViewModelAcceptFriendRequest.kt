/*
 * Accepts a friend request for the page's own user when targetUser is null, or for the given
 * target user otherwise. The loading flag goes to the friend-state field in the first case and to
 * the whole page state in the second. Each result the repository flow emits updates that same
 * field, and the user detail is then reloaded.
 */
package app.whoo.ui.userpage.renewal

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun UserPageViewModel.acceptFriendRequestBody(targetUser: User?) {

    val observe = kotlin.runCatching {
        if (targetUser == null) _userFriendState.value = LoadState.Loading
        else _uiState.value = LoadState.Loading

        // With no target, the page's own user id is sent.
        friendRepository.request(targetUser?.id ?: user.id)
    }.onSuccess { observe ->
        observe.collectLatest {
            it.onSuccess { response ->
                if (targetUser == null) {
                    _userFriendState.value = LoadState.Loaded(FriendState.Approve)
                    getUserDetail()
                }
                else {
                    if (response != null) {
                        val friendship = response.friend.friendship
                        val blockInformation = response.friend.blockInformation
                        // A missing friend count counts as zero, so null becomes 1 and 3 becomes
                        // 4.
                        val friendCount = targetUser.friendCount
                        val updatedFriend = targetUser
                            .copy(
                                friendship = friendship,
                                blockInformation = blockInformation,
                                friendCount = (friendCount ?: 0) + 1
                            )
                        _uiState.value = getUserPageData(renewedUser = updatedFriend)
                    }

                }
                getUserDetail()
            }.onFailure {
                reportFailure(targetUser, "failed to accept friend")
            }
        }
    }

    // Only exceptions thrown while starting the request reach here. Failed emissions are reported
    // inside the collector.
    observe.onFailure {
        reportFailure(targetUser, "failed to accept friend")
    }
}
