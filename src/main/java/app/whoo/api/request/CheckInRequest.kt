/*
 * Builds the check-in request body as a single user_checkin object holding coordinates, with
 * optional stay time, spot details and friend ids, serialized through kotlinx.serialization.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckInRequest(
    @SerialName("user_checkin") val userCheckIn: UserCheckIn
) {
    /**
     * Friend ids are carried as one string rather than a list, and null fields are written as JSON
     * nulls unless the Json instance disables explicitNulls.
     */
    @Serializable
    data class UserCheckIn(
        val latitude: Double,
        val longitude: Double,
        @SerialName("stayed_at") val stayedAt: String?,
        @SerialName("spot_name") val spotName: String?,
        @SerialName("spot_category") val spotCategory: String?,
        @SerialName("friend_ids") val friendIds: String?
    )
}
