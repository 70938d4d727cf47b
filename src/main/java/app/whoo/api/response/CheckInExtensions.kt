/*
 * Maps a UserCheckIn to a UserSpot or a map marker; Java callers see these as static methods of
 * CheckInKt.
 */
@file:JvmName("CheckInKt")

package app.whoo.api.response

import app.whoo.ui.checkin.CheckInCategoryType
import app.whoo.ui.maps.marker.MarkerItem
import com.google.android.gms.maps.model.LatLng

/**
 * Throws NullPointerException when userSpot is null; the fourth argument is passed as an empty
 * string.
 */
fun UserCheckIn.toUserSpot(): UserSpot = UserSpot(
    userSpot!!.id.toLong(),
    latitude,
    longitude,
    "",
    SpotType.getSpotType(userSpot.spot_type.toLong())
)

/**
 * A null spot_name gives an empty marker name.
 */
fun UserCheckIn.toCheckInMarker(): MarkerItem.CheckIn {
    return MarkerItem.CheckIn(
        id = this.id.toInt(),
        name = this.spot_name.orEmpty(),
        location = LatLng(latitude, longitude),
        status = this.status,
        userCheckIn = this,
        category = CheckInCategoryType.getType(this.spotCategory.value)
    )
}
