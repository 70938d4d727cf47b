/*
 * Blocks the page's own user, or the given target, through the user repository in one call. It
 * then marks the friend state or the page state as blocked and reloads the user detail.
 */
package app.whoo.ui.userpage.renewal

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState

internal suspend fun UserPageViewModel.blockBody(targetUser: User?) {

    kotlin.runCatching {
        if (targetUser == null) _userFriendState.value = LoadState.Loading
        else _uiState.value = LoadState.Loading

        userRepository.block(targetUser?.id ?: user.id)
    }.onSuccess {
        if (targetUser == null) {
            _userFriendState.value = LoadState.Loaded(FriendState.Blocking)
        } else {
            // If the target has no block information, it stays null instead of being created.
            val blockInformation = targetUser.blockInformation?.copy(
                isBlocking = true
            )

            val updated = targetUser.copy(
                blockInformation = blockInformation,
                friendship = null,
                friendCount = (targetUser.friendCount ?: 1) - 1
            )

            _uiState.value = getUserPageData(renewedUser = updated)
        }
        getUserDetail()

    }.onFailure {
        reportFailure(targetUser, "failed to request block")

    }
}
