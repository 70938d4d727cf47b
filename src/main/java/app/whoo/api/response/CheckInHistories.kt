/*
 * Wraps the list of check-in histories found under the JSON key checkin_histories.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckInHistories (
    @SerialName("checkin_histories") val checkInHistories: List<CheckInHistory>
        )
