/*
 * Maps a Notification API response to the UI's NotificationItem, choosing the variant by the
 * notificationType string. The JvmName annotation exposes these top-level functions to Java as the
 * class NotificationsViewModelKt. Every Friend is built the same way from the response's friend
 * fields plus its friendship. A type whose required nested data is null maps to
 * NotificationItem.Undefined rather than failing.
 */
@file:JvmName("NotificationsViewModelKt")

package app.whoo.ui.notifications

import app.whoo.api.response.Notification
import app.whoo.api.response.SpotType

/**
 * The mapper reads id, createdAt, friend and friendship from the receiver. Only the monitoring
 * types read monitoringUserSpot.
 */
fun Notification.toDomainModel(): NotificationItem {
    // Matching is on the exact string, so any unlisted or differently spelled type becomes
    // Undefined.
    return when (this.notificationType) {
        "accept_friendship" ->
            NotificationItem.FriendRequest.Accepted(
                id = this.id,
                friend = Friend(
                    id = this.friend.id,
                    name = this.friend.displayName,
                    profileImage = this.friend.profileImage,
                    friendship = this.friendship
                ),
                createdAt = this.createdAt
            )

        "leave_monitoring_spot" -> {
            // A leave notification without monitoringUserSpot becomes Undefined. Otherwise the raw
            // spotType is converted through SpotType.getSpotType.
            this.monitoringUserSpot?.let {
                NotificationItem.MonitoringSpot.Leave(
                    id = this.id,
                    type = SpotType.getSpotType(it.spotType),
                    friend = Friend(
                        id = this.friend.id,
                        name = this.friend.displayName,
                        profileImage = this.friend.profileImage,
                        friendship = this.friendship
                    ),
                    createdAt = this.createdAt
                )
            } ?: NotificationItem.Undefined
        }

        "enter_monitoring_spot" -> {
            // This mirrors the leave branch but produces the Enter variant, with the same null
            // fallback.
            this.monitoringUserSpot?.let {
                NotificationItem.MonitoringSpot.Enter(
                    id = this.id,
                    type = SpotType.getSpotType(it.spotType),
                    friend = Friend(
                        id = this.friend.id,
                        name = this.friend.displayName,
                        profileImage = this.friend.profileImage,
                        friendship = this.friendship
                    ),
                    createdAt = this.createdAt
                )
            } ?: NotificationItem.Undefined
        }

        "request_friendship" -> {
            // A friend request with a null friendship cannot be classified, so it becomes
            // Undefined.
            this.friendship?.let {
                val friend = Friend(
                    id = this.friend.id,
                    name = this.friend.displayName,
                    profileImage = this.friend.profileImage,
                    friendship = this.friendship
                )

                // The friendship state picks the variant: REQUESTED gives Requested, ACCEPT gives
                // Accept and HOLD gives Hold. For example, a request_friendship notification whose
                // state is HOLD becomes FriendRequest.Hold. This Accept type is separate from the
                // Accepted variant that accept_friendship produces.
                when (it.friendshipState) {
                    Notification.Friendship.FriendshipState.REQUESTED ->
                        NotificationItem.FriendRequest.Requested(
                            id = this.id,
                            friend = friend,
                            createdAt = this.createdAt
                        )


                    Notification.Friendship.FriendshipState.ACCEPT ->
                        NotificationItem.FriendRequest.Accept(
                            id = this.id,
                            friend = friend,
                            createdAt = this.createdAt
                        )

                    Notification.Friendship.FriendshipState.HOLD ->
                        NotificationItem.FriendRequest.Hold(
                            id = this.id,
                            friend = friend,
                            createdAt = this.createdAt
                        )

                    else -> NotificationItem.Undefined
                }
            } ?: NotificationItem.Undefined
        }

        else -> NotificationItem.Undefined
    }
}
