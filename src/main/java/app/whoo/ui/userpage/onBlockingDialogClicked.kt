/*
 * Routes a blocking dialog button press: First lifts the block through blockRelease, while Second,
 * Last and any other value make no call.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.ui.dialog.ClickedButton

fun UserPageFragment.onBlockingDialogClicked(clickedBtn: ClickedButton, user: User, isTargetUser: Boolean) {
    when (clickedBtn) {
        ClickedButton.First -> {
            viewModel.blockRelease(user, isTargetUser)
        }
        ClickedButton.Second -> {
        }
        ClickedButton.Last -> {
        }
        else -> {}
    }
}
