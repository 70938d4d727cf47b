/*
 * Reacts to the friend-state load result: an error shows a one-button dialog, and a loaded state
 * is stored on the fragment and drives the status button and friend sections.
 */
package app.whoo.ui.userpage

import androidx.appcompat.app.AlertDialog
import app.whoo.R
import app.whoo.model.FriendState
import app.whoo.model.LoadState

internal fun UserPageFragment.handleFriendState(state: LoadState<FriendState>) {
    when (state) {
        is LoadState.Loading -> {}
        is LoadState.Error -> AlertDialog.Builder(requireContext())
            .setTitle(R.string.unexpected_error_msg)
            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
            .show()
        is LoadState.Loaded -> {
            // Stored so a later handleLoadState call uses it instead of deriving a state from the
            // user.
            userFriendState = state.value
            showUserStatusButton(state.value)
            // Skipped until handleLoadState has set user.
            user?.let { showYourWorldAndUserFriends(it) }
        }
    }
}
