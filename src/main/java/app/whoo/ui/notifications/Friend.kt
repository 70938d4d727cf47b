package app.whoo.ui.notifications

import app.whoo.api.response.Notification

/**
 * Represents a friend with their identifying information and friendship status.
 *
 * @property id          Identifier of the user.
 * @property name        Display name of the user.
 * @property profileImage Profile image of the user.
 * @property friendship  Friendship with this user, or `null` if there is none.
 */
data class Friend(
    val id: Int,
    val name: String,
    val profileImage: String,
    val friendship: Notification.Friendship?,
)
