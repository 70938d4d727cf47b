/*
 * Puts a friendship on hold for a target user or the view model's own user, and applies each
 * result the repository flow emits. holdFriendShipTask shows Loading, calls holdFriendship with
 * the friendship id, and collects the results into onHoldFriendShipResult. That function updates
 * _uiState for a target and _userFriendState otherwise.
 */
package app.whoo.ui.userpage.renewal

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import java.util.Date
import kotlinx.coroutines.flow.collectLatest

suspend fun UserPageViewModel.holdFriendShipTask(targetUser: User? = null) {
    // If the user has no friendship, this block yields null, so onSuccess collects nothing.
    runCatching {
        if (targetUser != null) _uiState.value = LoadState.Loading else _userFriendState.value = LoadState.Loading
        (targetUser ?: user).friendship?.let { friendshipRepository.holdFriendship(it.id) }
    }.onSuccess { result ->
        result?.collectLatest { onHoldFriendShipResult(it, targetUser) }
    }.onFailure {
        reportFailure(targetUser, "failed to hold friend")
    }
}

fun UserPageViewModel.onHoldFriendShipResult(
    result: Result<*>,
    targetUser: User?,
) = result.let {
    // Failed results replace the Loading state with an error.
    if(it.isSuccess) {
        targetUser?.let {
            // Only holdedAt changes, set to the current time.
            _uiState.value = getUserPageData(renewedUser = it.copy(friendship = it.friendship?.copy(
                holdedAt = Date().toString())))
        } ?: run {
            _userFriendState.value = LoadState.Loaded(FriendState.Holding)
        }
    } else {
        reportFailure(targetUser, "failed to hold friend")
    }
}
