/*
 * Builds and updates the state of the ghost mode list page. Friends are split into three
 * GhostModeList groups (PRECISE, AMBIGUOUS and FROZEN) using the id sets in
 * FriendsLocationSharings. The Result-based builder creates this state from fresh API results,
 * with every user unchecked. markUserAsChecked flips one user's checked flag and recomputes the
 * two visibility values. The LoadState regrouping function reuses value.users, so checked flags
 * survive a sharings update. Both LoadState functions turn any state that is not Loaded into an
 * Error.
 */
package app.whoo.ui.userpage.ghostmode

import android.view.View
import app.whoo.R
import app.whoo.api.response.Friends
import app.whoo.api.response.FriendsLocationSharings
import app.whoo.model.LoadState

/**
 * If either input has failed, getOrThrow rethrows its exception and the catch returns it as a
 * failure; the friends result is unwrapped first, so its error wins when both have failed.
 * Example: ids 1, 2 and 3 with ambiguous {2} and freeze {2,3} give PRECISE [1], AMBIGUOUS [2] and
 * FROZEN [2,3], because a user in both sets lands in both lists.
 */
internal fun Result<Friends>.toGhostModeListPageState(locationSharings: Result<FriendsLocationSharings>): Result<GhostModeListPageState> {
    return try {
        val friends = getOrThrow().friends
        val sharings = locationSharings.getOrThrow()
        Result.success(
            GhostModeListPageState(
                list = listOf(
                    GhostModeList(
                        mode = Mode.PRECISE,
                        titleRes = R.string.ghost_mode_precise_location_title,
                        descRes = R.string.ghost_mode_precise_location_description,
                        publicDescRes = null,
                        iconRes = R.drawable.ic_precise_location,
                        users = friends
                            .filterNot { it.id in sharings.ambiguous || it.id in sharings.freeze }
                            .map { GhostModeUser(it.id, it.displayName, it.profileImage, false) }
                    ),
                    GhostModeList(
                        mode = Mode.AMBIGUOUS,
                        titleRes = R.string.ghost_mode_ambiguous_location_title,
                        descRes = R.string.ghost_mode_ambiguous_location_description,
                        publicDescRes = R.string.ghost_mode_ambiguous_location_caption,
                        iconRes = R.drawable.ic_ambiguous_location,
                        users = friends
                            .filter { it.id in sharings.ambiguous }
                            .map { GhostModeUser(it.id, it.displayName, it.profileImage, false) }
                    ),
                    GhostModeList(
                        mode = Mode.FROZEN,
                        titleRes = R.string.ghost_mode_frozen_location_title,
                        descRes = R.string.ghost_mode_frozen_location_description,
                        publicDescRes = R.string.ghost_mode_frozen_location_caption,
                        iconRes = R.drawable.ic_frozen_location,
                        users = friends.filter { it.id in sharings.freeze }
                            .map { GhostModeUser(it.id, it.displayName, it.profileImage, false) }
                    )
                )
            )
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/**
 * Flips the checked flag rather than only setting it, so a second call on the same user unchecks
 * them; every list holding that userId is flipped.
 */
internal fun LoadState<GhostModeListPageState>.markUserAsChecked(user: GhostModeUser): LoadState<GhostModeListPageState> = when (this) {
    is LoadState.Loaded -> {
        val list = value.list.map { list ->
            list.copy(users = list.users.map {
                if (it.userId == user.userId) {
                    it.copy(checked = !it.checked)
                } else {
                    it
                }
            })
        }
        // The two visibilities swap as soon as any user is checked
        val anyChecked = list.any { it.users.any { it.checked } }
        // The state's first two constructor arguments are passed by position, so reordering
        // GhostModeListPageState's parameters would swap these values without any compile error.
        LoadState.Loaded(value.copy(
            if (anyChecked) View.INVISIBLE else View.VISIBLE,
            if (anyChecked) View.VISIBLE else View.INVISIBLE,
            list
        ))
    }
    else -> LoadState.Error(Exception("illegal state exception"))
}

/**
 * This regroups value.users by the new sharings and keeps each user's checked flag. A failed
 * sharings result becomes an Error.
 */
internal fun LoadState<GhostModeListPageState>.toGhostModeListPageState(locationSharings: Result<FriendsLocationSharings>): LoadState<GhostModeListPageState> = when (this) {
    is LoadState.Loaded<GhostModeListPageState> -> {
        // The return inside getOrElse exits the whole function, so a failed sharings result yields
        // an Error carrying that exception and leaves the lists untouched.
        val sharings = locationSharings.getOrElse { return LoadState.Error(it) }
        val list = listOf(
            value.PRECISE.copy(users = value.users
                .filterNot { it.userId in sharings.ambiguous || it.userId in sharings.freeze }),
            value.ambiguous.copy(users = value.users.filter { it.userId in sharings.ambiguous }),
            value.FROZEN.copy(users = value.users.filter { it.userId in sharings.freeze })
        )
        LoadState.Loaded(value.copy(list = list))
    }
    else -> LoadState.Error(Exception("illegal state exception"))
}
