/*
 * Carries one user's display fields and friendship status for a row in the request list.
 */
package app.whoo.ui.addfriend

import app.whoo.api.response.FriendShip

data class FriendshipListItem(
    val userId: Long,
    val username: String,
    val imageUrl: String,
    val displayName: String,
    val friendCount: Int = 0,
    val friendship: FriendShip?
)
