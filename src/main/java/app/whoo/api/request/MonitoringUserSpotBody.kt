/*
 * Wraps its content under one monitoring_user_spot JSON key to form a serializable request body.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MonitoringUserSpotBody(
    @SerialName("monitoring_user_spot")
    val monitoringUserSpot: MonitoringUserSpotBodyContent
)
