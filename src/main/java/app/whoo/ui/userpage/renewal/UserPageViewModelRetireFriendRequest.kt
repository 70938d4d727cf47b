/*
 * Withdraws a pending friend request and then rebuilds whichever state the call set to Loading,
 * reporting failures through reportFailure.
 */
package app.whoo.ui.userpage.renewal

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun UserPageViewModel.retireFriendRequestTask(targetUser: User?) = runCatching {
    if (targetUser == null) _userFriendState.value = LoadState.Loading
    else _uiState.value = LoadState.Loading
    
    // The returned flow emits Result values, and collectLatest handles each of them in turn.
    friendshipRepository.retireFriendship(targetUser?.id ?: user.id)
}.onSuccess { flow ->
    flow.collectLatest { result ->
        result.onSuccess {
                if (targetUser == null) {
                    // With targetUser null, the state falls back to PrivateMode or Nothing,
                    // depending on user.privateMode.
                    _userFriendState.value = LoadState.Loaded(if (user.privateMode ?: false) FriendState.PrivateMode else FriendState.Nothing)
                } else {
                    // The request is gone, so the page is rebuilt without a friendship
                    _uiState.value = getUserPageData(renewedUser = targetUser.copy(friendship = null))
                }
        }.onFailure {
            // A failed Result and an exception thrown while starting the call both report the same
            // message.
            reportFailure(targetUser, "failed to retire friend")
        }
    }
}.onFailure {
    reportFailure(targetUser, "failed to retire friend")
}
