/*
 * Lifts a block on a given target user or on the view model's own user, then refreshes the page. A
 * target decides which state shows Loading and which gets the result; getUserDetail runs after
 * either success path.
 */
package app.whoo.ui.userpage.renewal

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState

suspend fun UserPageViewModel.blockReleaseTask(targetUser: User? = null){
    runCatching {
        if (targetUser != null) _uiState.value = LoadState.Loading else _userFriendState.value = LoadState.Loading
        userRepository.blockRelease(targetUser?.id ?: user.id)
    }
        .onSuccess {
            targetUser?.let {
                // Rebuild the page locally with isBlocking cleared before getUserDetail refreshes
                // it.
                _uiState.value = getUserPageData(renewedUser = it.copy(blockInformation = it.blockInformation?.copy(isBlocking = false)))
            } ?: run {
                // With no target, the friend state becomes PrivateMode only when user.privateMode
                // is true; null counts as false, giving Nothing.
                _userFriendState.value = LoadState.Loaded(
                    if(user.privateMode == true) FriendState.PrivateMode
                    else FriendState.Nothing
                )
            }
            getUserDetail()
        }
        .onFailure {
            reportFailure(targetUser, "failed to request block release")
        }
}
