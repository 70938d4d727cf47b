/*
 * Builds the request body for updating a user check-in, serialized with kotlinx.serialization as a
 * user_checkin object holding the spot details and friend IDs.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserCheckInUpdateRequest(
        @SerialName("user_checkin") val userCheckIn: UserCheckIn
) {
    companion object {
        /**
         * Friend IDs are joined into one comma-separated string, so [3, 7] becomes "3,7"; an empty
         * list gives null instead of an empty string.
         */
        fun create(
                spotName: String,
                spotCategory: String,
                friendsIds: List<Long>
        ): UserCheckInUpdateRequest {
            return UserCheckInUpdateRequest(
                    UserCheckIn(
                            spotName = spotName,
                            spotCategory = spotCategory,
                            friendIds =
                                    friendsIds.takeUnless { it.isEmpty() }?.joinToString(",") {
                                        it.toString()
                                    }
                    )
            )
        }
    }

    /**
     * create never sets stayedAt, so it keeps its null default.
     */
    @Serializable
    data class UserCheckIn(
            @SerialName("spot_name") val spotName: String?,
            @SerialName("spot_category") val spotCategory: String?,
            @SerialName("stayed_at") val stayedAt: String? = null,
            @SerialName("friend_ids") val friendIds: String?
    )
}
