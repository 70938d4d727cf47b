/*
 * Deletes a friendship through friendRepository. Depending on isTargetUser, it then updates either
 * the friend-state flow or the whole page state.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState

internal suspend fun UserPageViewModel.deleteFriend(
    isTargetUser: Boolean,
    user: User,
    isFromFriend: Boolean,
) {
    // Setting Loading sits inside runCatching, so a throw from deleteFriend, or from anything else
    // in this block, goes to onFailure.
    runCatching {
        if (isTargetUser) {
            _userFriendState.value = LoadState.Loading
        } else {
            _uiState.value = LoadState.Loading
        }
        friendRepository.deleteFriend(user.id)
    }.onSuccess {
        if (isTargetUser) {
            // The cached total is lowered by one only when a total is already cached.
            if (savedUserDetail.value?.totalCount != null) {
                // For example, a cached total of 5 becomes 4.
                savedUserDetail.value = savedUserDetail.value?.copy(
                    totalCount = (savedUserDetail.value?.totalCount ?: 1) - 1
                )
            }
            _userFriendState.value = if (user.privateMode == true) {
                LoadState.Loaded(FriendState.PrivateMode)
            } else {
                LoadState.Loaded(FriendState.Nothing)
            }
            // A delete from the friend list also refetches counts, for this user or for the saved
            // target user.
            if (isFromFriend) {
                getUserDetailForCount(user.id)
            }
        } else {
            if (savedUserDetail.value != null) {
                // The page is rebuilt with the friendship cleared and the friend count lowered by
                // one. A null friendCount is taken as 1, so the result is 0.
                _uiState.value = getUserPageData(
                    userDetail = savedUserDetail.value!!,
                    renewedUser = user.copy(
                        friendship = null,
                        friendCount = (user.friendCount ?: 1) - 1,
                    )
                )
            }
            if (isFromFriend) {
                // Counts are refetched for the saved target user, and only if one is saved.
                savedTargetUserId.value?.let { getUserDetailForCount(it) }
            }
        }
    }.onFailure {
        reportFailure(isTargetUser, "failed to request delete")
    }
}
