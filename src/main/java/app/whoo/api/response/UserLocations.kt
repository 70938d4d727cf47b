package app.whoo.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserLocations(
    val locations: List<UserLocation>
) {

    /**
     * Both Gson and kotlinx.serialization map stayedAt to the "stayed_at" key, so keep its two
     * name annotations in sync.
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
        val speed: Double
    ) {

        @Serializable
        data class Battery(
            val level: Double,
            val state: Int
        )
    }
}
