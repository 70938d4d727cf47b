/*
 * Converts an API User into an unchecked GhostModeUser. Once the location sharings have loaded, it
 * builds the single-user page state, picking the mode by checking ambiguous membership before
 * freeze. Error and Loading states pass through unchanged.
 */
package app.whoo.ui.userpage.ghostmode

import app.whoo.api.response.FriendsLocationSharings
import app.whoo.api.response.User
import app.whoo.model.LoadState

internal fun User.toGhostModeUser() = GhostModeUser(
    userId = id,
    name = displayName,
    imageUrl = profileImage,
    checked = false
)

internal fun LoadState<FriendsLocationSharings>.toGhostModePageState(user: User): LoadState<GhostModePageState> = when (this) {
    is LoadState.Error, is LoadState.Loading -> this
    is LoadState.Loaded -> LoadState.Loaded(
        value = GhostModePageState(
            user = user.toGhostModeUser(),
            mode = when (user.id) {
                in value.ambiguous -> Mode.AMBIGUOUS
                in value.freeze -> Mode.FROZEN
                else -> Mode.PRECISE
            }
        )
    )
}
