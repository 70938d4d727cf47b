/*
 * Removes a friendship through friendRepository and publishes the refreshed friend state or page
 * data.
 */
package app.whoo.ui.userpage.renewal

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import kotlinx.coroutines.flow.collectLatest

/**
 * A null targetUser acts on user and updates only _userFriendState; otherwise the whole _uiState
 * is reloaded.
 */
internal suspend fun UserPageViewModel.rejectFriendShipTask(targetUser: User?) = runCatching {
    if (targetUser == null) _userFriendState.value = LoadState.Loading
    else _uiState.value = LoadState.Loading

    // An exception thrown here, before any flow exists, goes to onFailure below.
    friendRepository.delete(targetUser?.id ?: user.id)
}.onSuccess { flow ->
    flow.collectLatest { updatedUser ->
        if (updatedUser.isFailure) {
            reportFailure(targetUser, "failed to reject friend")
        } else if (targetUser == null) {
            // With no friendship left, a null privateMode counts as false.
            _userFriendState.value = LoadState.Loaded(if (user.privateMode ?: false) FriendState.PrivateMode else FriendState.Nothing)
        } else {
            _uiState.value = getUserPageData(renewedUser = targetUser.copy(friendship = null))
        }
    }

}.onFailure {
    reportFailure(targetUser, "failed to reject friend")
}
