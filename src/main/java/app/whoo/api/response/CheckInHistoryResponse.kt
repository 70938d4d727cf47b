/*
 * Wraps one history entry from the API; errors is null when the key is absent from the JSON.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckInHistoryResponse (
    @SerialName("checkin_history")
    val checkInHistory: CheckInHistory,

    val errors: List<String>? = null
)
