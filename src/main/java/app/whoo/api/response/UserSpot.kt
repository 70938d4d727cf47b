/*
 * Turns spot content from an API response into a UserSpot and then into a map marker. toUserSpot
 * copies the id, coordinates and name, and resolves the spot type through SpotType.getSpotType.
 * toSpotMarker narrows the id to Int and packs the coordinates into a LatLng.
 */
package app.whoo.api.response

import app.whoo.ui.maps.marker.MarkerItem
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.Serializable

const val INITIAL_INT_ID = -1

const val INITIAL_LONG_ID = -1L

/**
 * Supports both kotlinx serialization and Java serialization, and spotType is a var, so it can
 * change after construction.
 */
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
 * negative, marker ids.
 */
fun UserSpot.toSpotMarker(
    checkinCount: Int = 0
): MarkerItem.Stayable.Spot {
    return MarkerItem.Stayable.Spot(
        id = this.id.toInt(),
        spotType = this.spotType,
        checkinCount = checkinCount,
        location = LatLng(this.latitude, this.longitude)
    )
}
