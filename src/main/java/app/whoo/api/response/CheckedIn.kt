/*
 * Decodes a check-in reply: the user_checkin object, which may be null, plus error strings that
 * default to null when absent.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckedIn(
    @SerialName("user_checkin")
    val userCheckIn: UserCheckIn?,
    val errors: List<String>? = null
)
