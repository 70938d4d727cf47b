/*
 * Maps each of the requested dialog's three buttons to a view model call: First accepts, Second
 * holds and Last rejects, each passing isTargetUser unchanged.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.ui.dialog.ClickedButton

fun UserPageFragment.onRequestedDialogClicked(clickedBtn: ClickedButton, user: User, isTargetUser: Boolean) {
    when (clickedBtn) {
        ClickedButton.First -> {
            viewModel.acceptFriendRequest(user, isTargetUser)
        }
        ClickedButton.Second -> {
            viewModel.holdFriendShip(user, isTargetUser)
        }
        ClickedButton.Last -> {
            viewModel.rejectFriendShip(user, isTargetUser)
        }
        else -> {}
    }
}
