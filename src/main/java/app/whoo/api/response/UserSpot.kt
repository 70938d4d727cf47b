package app.whoo.api.response

import app.whoo.ui.maps.marker.MarkerItem
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.Serializable

const val INITIAL_INT_ID = -1

const val INITIAL_LONG_ID = -1L

@Serializable
data class UserSpot(
    val id: Long,
    val latitude: Double,
    val longitude: Double,
    val name: String? = null,
    var spotType: SpotType
) : java.io.Serializable

fun UserSpotResponseContent.toUserSpot(): UserSpot {
    return UserSpot(
        id = id,
        latitude = latitude,
        longitude = longitude,
        name = name,
        spotType = SpotType.getSpotType(spotType),
    )
}

/**
 * toInt keeps only the low 32 bits of id, so ids above Int.MAX_VALUE become different, possibly
 * negative, spotIds.
 */
fun UserSpot.toSpotMarker(
    checkinCount: Int = 0
): MarkerItem.Stayable.Spot {
    // Markers built by this mapper are always fully opaque.
    return MarkerItem.Stayable.Spot(
        spotId = this.id.toInt(),
        type = this.spotType,
        checkinCount = checkinCount,
        opacity = 1.0,
        latLng = LatLng(this.latitude, this.longitude)
    )
}
