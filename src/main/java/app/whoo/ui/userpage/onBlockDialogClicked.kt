/*
 * Routes a block dialog button press to the view model: only Last blocks the user, while First,
 * Second and any other value make no call.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.ui.dialog.ClickedButton

fun UserPageFragment.onBlockDialogClicked(clickedBtn: ClickedButton, user: User, isTargetUser: Boolean) {
    when (clickedBtn) {
        ClickedButton.First -> {
        }
        ClickedButton.Second -> {
        }
        ClickedButton.Last -> {
            viewModel.block(user, isTargetUser)
        }
        else -> {

        }
    }
}
