/*
 * Models a location-list response that either kotlinx.serialization or Gson can parse; each
 * renamed field carries both annotations so both libraries map the same snake_case keys.
 */
package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserLocations(
    val locations: List<UserLocation>
) {

    /**
     * One entry pairs a user with coordinates and speed; under kotlinx.serialization, the fields
     * given defaults may be absent from the payload, while battery and stayedAt must appear but
     * may be null.
     */
    @Serializable
    data class UserLocation(
        val user: User,
        val battery: Battery?,
        val latitude: Double,
        val longitude: Double,
        @SerialName("stayed_at")
        @SerializedName("stayed_at")
        val stayedAt: String?,
        val speed: Double,
        /** A Mode value; null is read as PRECISE. */
        @SerialName("sharing_type")
        @SerializedName("sharing_type")
        val sharingType: Int? = null,
        @SerialName("horizontal_accuracy")
        @SerializedName("horizontal_accuracy")
        val horizontalAccuracy: Double? = null,
        val bearing: Double? = null,
        /** When the location was last confirmed, in the API date format. */
        @SerialName("last_checked_at")
        @SerializedName("last_checked_at")
        val lastCheckedAt: String? = null,
    ) {

        /**
         * The battery reading nested in a location entry.
         */
        @Serializable
        data class Battery(
            val level: Double,
            val state: Int
        )
    }
}
