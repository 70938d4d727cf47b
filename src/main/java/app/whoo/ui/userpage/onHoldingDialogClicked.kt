/*
 * Routes a holding dialog button press: First accepts the friend request, Last rejects the
 * friendship, and Second or any other value makes no call.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.ui.dialog.ClickedButton

fun UserPageFragment.onHoldingDialogClicked(clickedBtn: ClickedButton, user: User, isTargetUser: Boolean) {
    when (clickedBtn) {
        ClickedButton.First -> {
            viewModel.acceptFriendRequest(user, isTargetUser)
        }
        ClickedButton.Second -> {
        }
        ClickedButton.Last -> {
            viewModel.rejectFriendShip(user, isTargetUser)
        }
        else -> {}
    }
}
