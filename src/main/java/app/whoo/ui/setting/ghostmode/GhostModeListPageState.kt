/*
 * Immutable ghost mode page state: two view visibilities and one user group per mode. Constructing
 * it requires a group for each of the three modes.
 */
package app.whoo.ui.setting.ghostmode

import android.view.View
import app.whoo.ui.userpage.ghostmode.GhostModeList
import app.whoo.ui.userpage.ghostmode.GhostModeUser
import app.whoo.ui.userpage.ghostmode.Mode

data class GhostModeListPageState(
    val headerVisibility: Int = View.VISIBLE,
    val ghostModeSettingViewVisibility: Int = View.INVISIBLE,
    val list: List<GhostModeList>,
) {
    /**
     * Computed once at construction, in precise, ambiguous, frozen order.
     */
    val users = precise.users + ambiguous.users + freeze.users
    val selectedUserIds = users.filter { it.checked }.map { it.userId }

    val precise get() = list.first { it.mode == Mode.PRECISE }
    val ambiguous get() = list.first { it.mode == Mode.AMBIGUOUS }
    val freeze get() = list.first { it.mode == Mode.FROZEN }
}
