/*
 * Holds the user_checkins array of a response as a UserCheckIn list.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserCheckIns(
    @SerialName("user_checkins")
    val userCheckIns:List<UserCheckIn>,
)
