/*
 * Routes a friend selection dialog press: First calls deleteFriend and Last calls block, both with
 * a trailing true argument, unlike onBlockDialogClicked. Second makes no call.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.ui.dialog.ClickedButton

fun UserPageFragment.onSelectFriendDialogClicked(
    clickedBtn: ClickedButton,
    user: User,
    isTargetUser: Boolean
) {
    when (clickedBtn) {
        ClickedButton.First -> {
            viewModel.deleteFriend(user, isTargetUser, true)
        }
        ClickedButton.Second -> {
        }
        ClickedButton.Last -> {
            viewModel.block(user, isTargetUser, true)
        }
        else -> {}
    }
}
