/*
 * Pairs the user and friends results unchanged so they travel as one value.
 */
package app.whoo.ui.mypage.renewal

import app.whoo.api.response.Friends
import app.whoo.api.response.User

internal suspend fun combineUserDetail(
    userResult: Result<User>,
    friendsResult: Result<Friends>,
): Pair<Result<User>, Result<Friends>> {
    return userResult to friendsResult
}
