/*
 * Builds and updates the ghost mode page state, wrapped in LoadState or Result. The Result variant
 * makes the first state from friends and sharing sets. The LoadState variants then return a new
 * state from a loaded one, either regrouping users after new sharing sets arrive or toggling
 * checked flags and the two visibilities. Every LoadState variant answers a non-Loaded state with
 * an Error, so the first state must be loaded before they are called.
 */
package app.whoo.ui.setting.ghostmode

import android.view.View
import app.whoo.R
import app.whoo.api.response.Friends
import app.whoo.api.response.FriendsLocationSharings
import app.whoo.api.response.User
import app.whoo.model.LoadState
import app.whoo.model.UserType
import app.whoo.ui.event.halloween.Halloween
import app.whoo.ui.userpage.ghostmode.GhostModeList
import app.whoo.ui.userpage.ghostmode.GhostModeUser
import app.whoo.ui.userpage.ghostmode.Mode

/**
 * Works only on a Loaded state. The visibilities and group titles are kept; only the users of each
 * group are replaced.
 */
fun LoadState<GhostModeListPageState>.toGhostModeListPageState(
    result: Result<FriendsLocationSharings>,
): LoadState<GhostModeListPageState> {
    return when (this) {
        is LoadState.Loaded -> {
            // A failed result turns into Error. Users already loaded are
            // regrouped by the new sharing sets, and their checked flags are kept.
            val locationSharings = result.getOrElse {
                // A Throwable that is not an Exception is wrapped as the cause of a new Exception.
                return LoadState.Error((it as? Exception) ?: Exception(it))
            }
            LoadState.Loaded(
                value.copy(
                    list = listOf(
                        value.precise.copy(users = value.users.filter {
                            // A user in neither set stays precise, and one in both sets lands in
                            // both the ambiguous and frozen groups. For example, sets
                            // ambiguous={2} and freeze={3} with users 1, 2, 3 give precise [1],
                            // ambiguous [2] and frozen [3].
                            !locationSharings.ambiguous.contains(it.userId) && !locationSharings.freeze.contains(
                                it.userId
                            )
                        }),
                        value.ambiguous.copy(users = value.users.filter { locationSharings.ambiguous.contains(it.userId) }),
                        value.freeze.copy(users = value.users.filter { locationSharings.freeze.contains(it.userId) }),
                    )
                )
            )
        }

        else -> {
            // Any non-Loaded state becomes an Error rather than being passed through.
            LoadState.Error(Exception("illegal state exception"))
        }
    }
}

/**
 * Toggles the checked flag of the given user, matched by id in every group, then recomputes the
 * header and setting view visibilities.
 */
fun LoadState<GhostModeListPageState>.markUserAsChecked(user: GhostModeUser): LoadState<GhostModeListPageState> {
    return when (this) {
        is LoadState.Loaded -> {
            val list = value.list.map {
                it.copy(
                    users = it.users.map { u ->
                        if (u.userId == user.userId) {
                            u.copy(checked = !u.checked)
                        } else {
                            u
                        }
                    }
                )
            }
            // Checked flags across all groups decide here: any checked user hides the header and
            // shows the setting view. For example, unchecking the only checked user gives header
            // VISIBLE and setting view INVISIBLE.
            val hasCheckedUsers = list.any { it.users.any { it.checked } }
            val headerVisibility =
                if (hasCheckedUsers) View.INVISIBLE else View.VISIBLE
            val buttonVisibility =
                if (hasCheckedUsers) View.VISIBLE else View.INVISIBLE
            LoadState.Loaded(
                value.copy(
                    headerVisibility = headerVisibility,
                    ghostModeSettingViewVisibility = buttonVisibility,
                    list = list
                )
            )
        }

        else -> {
            LoadState.Error(Exception("illegal state exception"))
        }
    }
}

/**
 * Sets every user in the group of the given mode to the given checked value and marks that group
 * active only when unchecking. Other groups keep their users.
 */
fun LoadState<GhostModeListPageState>.markAllUserAsChecked(
    mode: Mode, checked: Boolean,
): LoadState<GhostModeListPageState> {
    return when (this) {
        is LoadState.Loaded -> {
            val list = value.list.map {
                if (it.mode == mode) {
                    it.copy(
                        users = it.users.map { u -> u.copy(checked = checked) },
                        isActive = !checked
                    )
                } else {
                    it
                }
            }

            // Visibilities depend on all groups, not just the changed one. Setting checked=false
            // on AMBIGUOUS while a PRECISE user is still checked keeps the header INVISIBLE, and
            // checked=true on an empty group leaves the header VISIBLE if nothing else is checked.
            val hasCheckedUsers = list.any { it.users.any { it.checked } }
            val headerVisibility =
                if (hasCheckedUsers) View.INVISIBLE else View.VISIBLE
            val buttonVisibility =
                if (hasCheckedUsers) View.VISIBLE else View.INVISIBLE
            LoadState.Loaded(
                value.copy(
                    headerVisibility = headerVisibility,
                    ghostModeSettingViewVisibility = buttonVisibility,
                    list = list
                )
            )
        }

        else -> {
            LoadState.Error(Exception("illegal state exception"))
        }
    }
}

/**
 * Builds the first page state from friends and sharing sets. Every user starts unchecked, and the
 * visibilities take their defaults: header visible and setting view invisible.
 */
fun Result<Friends>.toGhostModeListPageState(
    locationSharings: Result<FriendsLocationSharings>,
): Result<GhostModeListPageState> {
    // Failures of the inputs are wrapped into the returned result
    return try {
        // getOrThrow rethrows a failed input's exception, which the catch below turns into a
        // failure; a Throwable that is not an Exception escapes the catch.
        val friends = getOrThrow().friends
        val sharings = locationSharings.getOrThrow()
        Result.success(
            GhostModeListPageState(
                list = listOf(
                    GhostModeList(
                        mode = Mode.PRECISE,
                        title = R.string.ghost_mode_precise_location_title,
                        description = R.string.ghost_mode_precise_location_description,
                        caption = null,
                        image = R.drawable.ic_precise_location,
                        users = friends.filter {
                            // Only the precise group excludes campaign accounts and Halloween
                            // event accounts; the ambiguous and frozen groups take any friend
                            // listed in their set.
                            !sharings.ambiguous.contains(it.id) &&
                                    !sharings.freeze.contains(it.id) &&
                                    (it.userType != UserType.CAMPAIGN.value) &&
                                    !Halloween.isHalloweenEventAccount(user_id = it.id)
                        }.map { it: User ->
                            GhostModeUser(
                                it.id,
                                it.displayName,
                                it.profileImage,
                                false,
                            )
                        }
                    ),
                    GhostModeList(
                        mode = Mode.AMBIGUOUS,
                        title = R.string.ghost_mode_ambiguous_location_title,
                        description = R.string.ghost_mode_ambiguous_location_description,
                        caption = R.string.ghost_mode_ambiguous_location_caption,
                        image = R.drawable.ic_ambiguous_location,
                        users = friends.filter { sharings.ambiguous.contains(it.id) }
                            .map { it: User ->
                                GhostModeUser(
                                    it.id,
                                    it.displayName,
                                    it.profileImage,
                                    false,
                                )
                            }

                    ),
                    GhostModeList(
                        mode = Mode.FROZEN,
                        title = R.string.ghost_mode_frozen_location_title,
                        description = R.string.ghost_mode_frozen_location_description,
                        caption = R.string.ghost_mode_frozen_location_caption,
                        image = R.drawable.ic_frozen_location,
                        users = friends.filter { sharings.freeze.contains(it.id) }
                            .map { it: User ->
                                GhostModeUser(
                                    it.id,
                                    it.displayName,
                                    it.profileImage,
                                    false,
                                )
                            }
                    )
                ),
            )
        )
    } catch (e: Exception) {
        // Input failures and errors thrown while building the state end up here.
        Result.failure(e)
    }
}
