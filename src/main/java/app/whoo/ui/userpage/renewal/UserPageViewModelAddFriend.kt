/*
 * Sends a friend request through the friend repository, either for the page's own user when
 * targetUser is null or for a given target. The loading flag and later results go to the
 * friend-state field or the page state to match. Each successful emission is followed by a user
 * detail reload.
 */
package app.whoo.ui.userpage.renewal

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun UserPageViewModel.addFriendBody(targetUser: User?) {

    val observe = kotlin.runCatching {

        if (targetUser == null ) {
            _userFriendState.value = LoadState.Loading
        }
        else {
            _uiState.value = LoadState.Loading
        }

        // A null target falls back to the page's own user.
        friendRepository.addFriend((targetUser ?: user).id)
    }.onSuccess { observe ->
        observe.collectLatest { value ->
            value.onSuccess { entity ->
                if (targetUser == null) {
                    _userFriendState.value = LoadState.Loaded(FriendState.Requesting)
                }
                else {
                    // A null entity leaves the page state unchanged here. The detail reload below
                    // still runs.
                    if (entity != null) {
                        val friendship = entity.friend.friendship
                        val blockInformation = entity.friend.blockInformation
                        val updatedFriend = targetUser
                            .copy(
                                friendship = friendship,
                                blockInformation = blockInformation
                            )
                        _uiState.value = getUserPageData(renewedUser = updatedFriend)
                    }

                }
                getUserDetail()
            }.onFailure {
                reportFailure(targetUser, "failed to add friend")
            }
        }
    }

    // Only failures raised while starting the request reach this handler.
    observe.onFailure {
        reportFailure(targetUser, "failed to add friend")
    }
}
