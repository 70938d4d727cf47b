/*
 * Builds and updates the user page state. mergeCurrentUserData combines a fetched user detail with
 * the current user into a state holding a header and a friend recommendation row.
 * updateTargetButtonLoadingState later rewrites one recommended user's button and returns only a
 * new item list, which the caller must place into a state itself.
 */
@file:JvmName("UserPageStateKt")

package app.whoo.model

import app.whoo.R
import app.whoo.api.response.User
import app.whoo.api.response.UserDetail

/**
 * 대상 유저의 추천 버튼 상태를 갱신한다
 */
fun UserPageState.updateTargetButtonLoadingState(
    targetUserId: Long,
    isEnable: Boolean,
    isLoading: Boolean,
): List<UserPageItem> {
    // Headers pass through unchanged, and inside each FriendRecommendation row only entries whose
    // userId equals targetUserId change; with no match the output equals the input.
    return items.map { item ->
        when (item) {
            is UserPageItem.FriendRecommendation -> {
                item.copy(
                    users = item.users.map { recommendation ->
                        recommendation.copy(
                            buttonStatus = recommendation.buttonStatus.copy(
                                buttonText = when (targetUserId == recommendation.userId) {
                                    // The matched entry always gets the requesting text, whatever
                                    // flags are passed; e.g. target 5 with isLoading true makes
                                    // user 5 show requesting and loading.
                                    true -> R.string.friend__requesting
                                    else -> recommendation.buttonStatus.buttonText
                                },
                                isEnable = when (targetUserId == recommendation.userId) {
                                    true -> isEnable
                                    else -> recommendation.buttonStatus.isEnable
                                },
                                isLoading = when (targetUserId == recommendation.userId) {
                                    true -> isLoading
                                    else -> recommendation.buttonStatus.isLoading
                                },
                            )
                        )
                    }
                )
            }
            is UserPageItem.Header -> item
        }
    }
}

fun Result<UserDetail>.mergeCurrentUserData(
    currentUser: Result<User>,
): Result<UserPageState> = runCatching {
    // getOrThrow inside runCatching turns either failed input into a failed Result with that
    // exception; the detail is checked first.
    val userDetail = this@mergeCurrentUserData.getOrThrow()
    // Missing block information counts as not blocking.
    val isBlocking = userDetail.user.blockInformation?.isBlocking == true
    val me = currentUser.getOrThrow()
    val header = UserPageItem.Header(
        userImageUrl = userDetail.user.profileImage,
        myImageUrl = me.profileImage,
        relation = R.string.friend,
        userMeText = "${userDetail.user.displayName} x ${me.displayName}",
    )
    // A null friend list yields an empty recommendation row, not a missing one.
    val recommendations = userDetail.friends?.map { user ->
        UserPageItem.Recommendation(
            userId = user.id,
            username = user.username,
            imageUrl = user.profileImage,
            displayName = user.displayName,
            buttonStatus = if (user.friendship == null) {
                // No friendship gives an enabled add button.
                UserPageItem.ButtonStatus(
                    buttonText = R.string.friend__add,
                    isEnable = true,
                    isLoading = false,
                )
            } else if (user.friendship.state == 0) {
                // 신청한 상태
                UserPageItem.ButtonStatus(
                    buttonText = R.string.friend__requesting,
                    isEnable = false,
                    isLoading = false,
                )
            } else {
                // Any friendship state other than 0 hides the text and disables the button.
                UserPageItem.ButtonStatus(
                    buttonText = null,
                    isEnable = false,
                    isLoading = false,
                )
            },
        )
    } ?: listOf()
    val friendRecommendation = UserPageItem.FriendRecommendation(
        users = recommendations,
    )
    // The header always precedes the recommendation row, and shouldCloseView starts false.
    UserPageState(
        items = listOf(
            header,
            friendRecommendation,
        ),
        isBlocking = isBlocking,
        shouldCloseView = false,
    )
}
