/*
 * Applies a friendship rejection result: a target user is redrawn with no friendship; otherwise
 * the own friend state becomes PrivateMode or Nothing. Failed results change nothing.
 */
package app.whoo.ui.userpage.renewal

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState

fun UserPageViewModel.onRejectFriendShipResult(
    result: Result<*>,
    targetUser: User?,
) = result.let {
    if(it.isSuccess) {
        targetUser?.let {
            _uiState.value = getUserPageData(renewedUser = it.copy(friendship = null))
        } ?: run {
            _userFriendState.value = LoadState.Loaded(
                if(user.privateMode == true) FriendState.PrivateMode
                else FriendState.Nothing
            )
        }
    }
}
