/*
 * Holds one user's id, name, image URL and selection flag for ghost mode lists.
 */
package app.whoo.ui.userpage.ghostmode

data class GhostModeUser(
    val userId: Long,
    val name: String,
    val imageUrl: String,
    val checked: Boolean
)
