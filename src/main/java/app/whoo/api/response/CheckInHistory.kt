/*
 * Holds one decoded check-in history entry: a position, friends, nullable stay and leave times
 * kept as raw strings, and the nested check-in.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckInHistory (
    val id: Long,
    val latitude: Double,
    val longitude: Double,
    val friends: List<CheckInFriends>,
    @SerialName("stayed_at")
    val stayedAt: String?,
    @SerialName("left_at")
    val leftAt: String?,
    @SerialName("checkin")
    val checkIn: UserCheckIn
)
