/*
 * Serializable response mapping JSON keys footprint_uuid and user_checkins onto a string and a
 * UserCheckIn list.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendsYourWorld(
    @SerialName("footprint_uuid") val footprintUuid: String,
    @SerialName("user_checkins") val userCheckins: List<UserCheckIn>,
)
