/*
 * Holds the nested JSON fields user_spot_id, enable and name that go inside the monitoring request
 * body.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnableUserSpotMonitoringBodyContent(
    @SerialName("user_spot_id") val userSpotId: Int,
    val enable: Boolean,
    val name: String
)
