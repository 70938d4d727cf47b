/*
 * Serializable request payload holding a named spot's latitude and longitude, with JSON keys
 * matching property names.
 */
package app.whoo.api.request

import kotlinx.serialization.Serializable

@Serializable
data class MonitoringUserSpotBodyContent(
    val latitude: Double,
    val longitude: Double,
    val name: String,
)
