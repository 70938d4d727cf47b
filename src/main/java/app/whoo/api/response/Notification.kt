/*
 * Models a notification payload decoded with kotlinx.serialization, mapping snake_case JSON keys
 * to properties through SerialName. The friendship and monitored-spot objects may be absent and
 * then default to null, while the friend and creation time are required. Friendship derives a
 * state from its raw code and hold timestamp.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Notification(
    val id: Long,
    @SerialName("notification_type") val notificationType: String,
    val friend: Friend,
    val friendship: Friendship? = null,
    @SerialName("monitoring_user_spot") val monitoringUserSpot: MonitoringUserSpot? = null,
    @SerialName("created_at") val createdAt: String,
) {
    @Serializable
    data class Friend(
        val id: Int,
        @SerialName("display_name") val displayName: String,
        @SerialName("profile_image") val profileImage: String,
    )

    @Serializable
    data class Friendship(
        val id: Long,
        @SerialName("user_id") val userId: Long,
        @SerialName("friend_id") val friendId: Long,
        val state: Int,
        @SerialName("holded_at") val holdAt: String?,
    ) {
        /**
         * Getter with no backing field, so it is recomputed on each access and not part of the
         * serialized form.
         */
        val friendshipState: FriendshipState
            get() {
                // State 0 gives REQUESTED without a hold time and HOLD with one, state 1 gives
                // ACCEPT either way, and any other code, such as 2, falls to UNDEFINED.
                return if (holdAt == null && state == 0) {
                    FriendshipState.REQUESTED
                } else if (holdAt == null && state == 1) {
                    FriendshipState.ACCEPT
                } else if (holdAt != null && state == 0) {
                    FriendshipState.HOLD
                } else if (holdAt != null && state == 1) {
                    FriendshipState.ACCEPT
                } else {
                    FriendshipState.UNDEFINED
                }
            }

        enum class FriendshipState {
            REQUESTED, ACCEPT, HOLD, UNDEFINED
        }
    }

    @Serializable
    data class MonitoringUserSpot(
        val id: Int,
        @SerialName("spot_type") val spotType: String,
    )
}
