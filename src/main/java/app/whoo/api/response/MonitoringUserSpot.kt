/*
 * Models one monitored spot decoded from JSON, mapping snake_case keys onto properties.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted optional keys decode as null.
 */
@Serializable
data class MonitoringUserSpot(
    val latitude: Double,
    val longitude: Double,
    @SerialName("spot_type") val spotType: String,
    val enable: Boolean? = null,
    val id: Long? = null,
    @SerialName("user_spot_id") val userSpotId: Long? = null
)
