/*
 * Wraps a place's detail content, read from the JSON key location_place.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaceDetail(
    @SerialName("location_place")
    val locationPlace: PlaceDetailContent
)
