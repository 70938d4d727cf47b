/*
 * Serializes to a JSON object that nests the spot monitoring settings under the key
 * monitoring_user_spot.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnableUserSpotMonitoringBody(
    @SerialName("monitoring_user_spot") val monitoringUserSpot: EnableUserSpotMonitoringBodyContent
)
