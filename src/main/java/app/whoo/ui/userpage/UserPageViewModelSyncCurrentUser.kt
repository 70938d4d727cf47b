/*
 * Copies the user into the current-user state only when loading has finished; Loading and other
 * states are ignored.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.model.LoadState

fun UserPageViewModel.syncCurrentUser(state: LoadState<User>) {
    if (state is LoadState.Loaded) {
        val user = state.value
        updateCurrentUser(user = user)
    }
}
