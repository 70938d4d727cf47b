/*
 * Pairs one ghost mode user with the mode in which their location is shared.
 */
package app.whoo.ui.userpage.ghostmode

data class GhostModePageState(
    val user: GhostModeUser,
    val mode: Mode
)
