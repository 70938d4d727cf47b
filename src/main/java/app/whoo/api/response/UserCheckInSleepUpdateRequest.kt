/*
 * Builds a request body that wraps coordinates under a user_checkin key and is encoded to JSON
 * with kotlinx.serialization.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserCheckInSleepUpdateRequest(
    @SerialName("user_checkin")
    val userCheckin: UserCheckIn
) {
    /**
     * Encodes as the object under user_checkin, and both coordinates are required because neither
     * has a default.
     */
    @Serializable
    data class UserCheckIn(
        val latitude: Double,
        val longitude: Double
    )
}
