/*
 * Decodes a JSON object whose required monitoring_user_spots key holds the spot list.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MonitoringUserSpots(
    @SerialName("monitoring_user_spots")
    val monitoringUserSpots: List<MonitoringUserSpot>
)
