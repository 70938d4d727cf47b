package app.whoo.ui.notifications

import kotlinx.serialization.Serializable

/**
 * Result of the user's response to a friendship request notification.
 *
 * @property notificationId The ID of the notification that represented the
 *                          friendship request, if any.
 * @property state          The user's response: [FriendshipRequestState.ACCEPT],
 *                          [FriendshipRequestState.REJECT], or [FriendshipRequestState.HOLD].
 */
@Serializable
data class FriendShipRequestResult(
    val notificationId: Long?,
    val state: FriendshipRequestState,
) : java.io.Serializable
