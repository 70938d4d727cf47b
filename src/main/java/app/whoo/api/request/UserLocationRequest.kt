package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps properties to snake_case JSON keys; nullable fields have no defaults, so callers
 * must pass null explicitly.
 */
@Serializable
data class UserLocationRequest(
    @SerialName("user_location")
    val userLocation: UserLocation,
    @SerialName("user_battery")
    val userBattery: UserBattery?,
    @SerialName("app_state")
    val appState: AppState,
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
        val stayedAt: String?
    )

    @Serializable
    data class UserBattery(
        val level: Double,
        val state: Int
    )

    @Serializable
    data class AppState(val active: Boolean)
}
