/*
 * Holds one decoded page of location places plus the next page number, which may be null.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Places(
    @SerialName("location_places")
    val locationPlaces: List<Place>,
    @SerialName("next_page")
    val nextPage: Int?,
)
