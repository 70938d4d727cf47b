/*
 * Routes a requesting dialog button press: only Last acts, calling retireFriendRequest, while
 * First, Second and any other value make no call.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.ui.dialog.ClickedButton

fun UserPageFragment.onRequestingDialogClicked(clickedBtn: ClickedButton, user: User, isTargetUser: Boolean) {
    when (clickedBtn) {
        ClickedButton.First -> {
        }
        ClickedButton.Second -> {
        }
        ClickedButton.Last -> {
            viewModel.retireFriendRequest(user, isTargetUser)
        }
        else -> {}
    }
}
