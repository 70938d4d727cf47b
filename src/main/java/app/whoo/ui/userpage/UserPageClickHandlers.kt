/*
 * Top-level handlers that turn clicks on the user page into calls on UserPageFragment, which each
 * one receives as an argument; none of them holds state. Only handleOpenYourWorldClick decides
 * anything: it reads the current user's disclosure scope from the fragment's view model and picks
 * one of two navigations. The dialog handlers pass the clicked button, the user and isTargetUser
 * on unchanged, so the fragment decides what each button means.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.databinding.FragmentUserPageBinding
import app.whoo.extensions.navigate
import app.whoo.ui.dialog.ClickedButton
import app.whoo.ui.setting.account.yourworld.YourWorldDisclosureScope

/**
 * Click handlers of the user page, run from the view's coroutine scope.
 */
internal fun handleRemainingTimeClick(binding: FragmentUserPageBinding, fragment: UserPageFragment) {
    fragment.showRegisteredTimeCountDown(binding)
}

/**
 * A closed world of the current user opens the share dialog first; otherwise the friend's world
 * opens.
 */
internal fun handleOpenYourWorldClick(fragment: UserPageFragment) {
    // If currentUser has no value yet, the left side is null and the comparison is false, so the
    // world opens without the share dialog.
    val isYourWorldPrivate = fragment.viewModel.currentUser.value?.yourWorldDisclosureScope ==
        YourWorldDisclosureScope.YOUR_WORLD_CLOSED.intValue
    if (isYourWorldPrivate) {
        fragment.navigate(UserPageFragmentDirections.actionUserPageToShareYourWorldDialog())
    } else {
        fragment.navigateToYourWorld()
    }
}

/**
 * Opens the world with no disclosure check, unlike handleOpenYourWorldClick.
 */
internal fun handleShareYourWorldClosed(fragment: UserPageFragment) {
    fragment.navigateToYourWorld()
}

/**
 * Same shape as the five handlers below: a direct forward to the fragment method for the matching
 * dialog.
 */
internal fun handleSelectFriendDialogClick(clickedButton: ClickedButton, fragment: UserPageFragment, user: User, isTargetUser: Boolean) {
    fragment.onSelectFriendDialogClicked(clickedButton, user, isTargetUser)
}

internal fun handleBlockDialogClick(clickedButton: ClickedButton, fragment: UserPageFragment, user: User, isTargetUser: Boolean) {
    fragment.onBlockDialogClicked(clickedButton, user, isTargetUser)
}

internal fun handleRequestedDialogClick(clickedButton: ClickedButton, fragment: UserPageFragment, user: User, isTargetUser: Boolean) {
    fragment.onRequestedDialogClicked(clickedButton, user, isTargetUser)
}

internal fun handleRequestingDialogClick(clickedButton: ClickedButton, fragment: UserPageFragment, user: User, isTargetUser: Boolean) {
    fragment.onRequestingDialogClicked(clickedButton, user, isTargetUser)
}

internal fun handleBlockingDialogClick(clickedButton: ClickedButton, fragment: UserPageFragment, user: User, isTargetUser: Boolean) {
    fragment.onBlockingDialogClicked(clickedButton, user, isTargetUser)
}

internal fun handleHoldingDialogClick(clickedButton: ClickedButton, fragment: UserPageFragment, user: User, isTargetUser: Boolean) {
    fragment.onHoldingDialogClicked(clickedButton, user, isTargetUser)
}
