package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps properties to snake_case JSON keys. The first nullable fields have no defaults,
 * so callers must pass null explicitly; the device details and user_spot after them default to
 * null.
 */
@Serializable
data class UserLocationRequest(
    @SerialName("user_location")
    val userLocation: UserLocation,
    @SerialName("user_battery")
    val userBattery: UserBattery?,
    @SerialName("app_state")
    val appState: AppState,
    @SerialName("user_spot")
    val userSpot: UserSpot? = null,
) {
    /**
     * stayedAt is sent as an already formatted string, not parsed here.
     */
    @Serializable
    data class UserLocation(
        val latitude: Double,
        val longitude: Double,
        val speed: Double?,
        @SerialName("stayed_at")
        val stayedAt: String?,
        val bearing: Float? = null,
        @SerialName("horizontal_accuracy")
        val horizontalAccuracy: Float? = null,
        @SerialName("getting_location_type")
        val gettingLocationType: Int? = null
    )

    @Serializable
    data class UserBattery(
        val level: Double,
        val state: Int
    )

    @Serializable
    data class AppState(val active: Boolean)

    /**
     * The id of the user's own spot the location is at, or null when it is at none.
     */
    @Serializable
    data class UserSpot(val id: Long?)
}
