/*
 * Serializes a location place id nested under a user_favorite_place JSON key, forming a request
 * body.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavoritePlaceBody(
    @SerialName("user_favorite_place")
    val userFavoritePlace: FavoritePlaceContent
) {
    @Serializable
    data class FavoritePlaceContent(
        @SerialName("location_place_id")
        val locationPlaceId: Int
    )
}
