/*
 * Opens the best-friend screen with this user's current name, icon URL and id, plus the given
 * user's name and profile image.
 */
package app.whoo.ui.mypage

import app.whoo.api.response.User
import app.whoo.extensions.navigate

fun MyPageFragment.navigateToBestFriend(user: User) {
    this.navigate(
        MyPageFragmentDirections.actionMyPageToBestFriend(
            viewModel.displayName.value,
            user.displayName,
            viewModel.iconUrl.value,
            user.profileImage,
            viewModel.whooId
        )
    )
}
