/*
 * Serializable request body that wraps one location spot under the JSON key user_spot.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserUpdateRequest(
    @SerialName("user_spot")
    val userSpot: UserSpot
) {
    /**
     * The property names here are the JSON keys as written, which is why spot_type stays in
     * snake_case.
     */
    @Serializable
    data class UserSpot(
        val latitude: Double,
        val longitude: Double,
        val spot_type: String,
        val name: String
    )
}
