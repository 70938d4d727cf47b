/*
 * Decodes a location-update response whose optional distance values map from snake_case JSON keys,
 * and pairs two of them into one filter value.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserLocationResponse(
    val updating: Boolean,

    @SerialName("distance_filter")
    val distanceFilter: Double?,

    @SerialName("stop_distance_filter")
    val stopDistanceFilter: Double?,

    @SerialName("run_distance_filter")
    val runDistanceFilter: Double?,

    @SerialName("exit_distance")
    val exitDistance: Double?,
) {

    /**
     * Built anew on each read from distanceFilter and runDistanceFilter only; nulls are carried
     * through unchanged.
     */
    val filter: DistanceFilter
        get() = DistanceFilter(
            distanceFilter = distanceFilter,
            runDistanceFilter = runDistanceFilter,
        )

    data class DistanceFilter(
        val distanceFilter: Double?,
        val runDistanceFilter: Double?,
    )
}
