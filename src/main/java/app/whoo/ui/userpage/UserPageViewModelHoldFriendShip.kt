/*
 * Holds a user's friendship and shows the result in the view model's state. The flag picks which
 * state goes to Loading and later to Holding or to a rebuilt page. runCatching covers only the
 * Loading step and the start of the call, so a failed emission is reported from inside the
 * collection.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import kotlinx.coroutines.flow.collectLatest
import java.util.Date

suspend fun UserPageViewModel.holdFriendShip(isTargetUser: Boolean, user: User) {
    runCatching {
        if (isTargetUser) {
            _userFriendState.value = LoadState.Loading
        } else {
            _uiState.value = LoadState.Loading
        }
        // With no friendship on the user this yields null, so nothing is collected below and the
        // Loading state stays.
        user.friendship?.let { friendshipRepository.holdFriendship(it.id) }
    }.onSuccess {
        it?.collectLatest {
            if (it.isSuccess) {
                if (isTargetUser) {
                    _userFriendState.value = LoadState.Loaded(value = FriendState.Holding)
                } else {
                    // The rebuilt page gets the user's friendship with holdedAt stamped from
                    // Date().toString() at the moment of success.
                    savedUserDetail.value?.let { u ->
                        _uiState.value = getUserPageData(
                            userDetail = u,
                            renewedUser = user.copy(friendship = user.friendship?.copy(holdedAt = Date().toString())),
                        )
                    }
                }
            } else {
                reportFailure(isTargetUser, "failed to hold friend")
            }
        }
    }.onFailure {
        reportFailure(isTargetUser, "failed to hold friend")
    }
}
