@file:JvmName("CheckInKt")

package app.whoo.api.response

import app.whoo.ui.checkin.CheckInCategoryType
import app.whoo.ui.maps.marker.MarkerItem
import com.google.android.gms.maps.model.LatLng

/**
 * Throws when userSpot is null, so call this only on check-ins with a spot. The name is always
 * empty.
 */
fun UserCheckIn.toUserSpot(): UserSpot = UserSpot(
    userSpot!!.id,
    latitude,
    longitude,
    "",
    SpotType.getSpotType(userSpot.spot_type)
)

fun UserCheckIn.toCheckInMarker(): MarkerItem.CheckIn {
    // A missing spot_name gives an empty title.
    return MarkerItem.CheckIn(
        id = this.id.toInt(),
        title = this.spot_name.orEmpty(),
        position = LatLng(latitude, longitude),
        status = this.status,
        userCheckIn = this,
        categoryType = CheckInCategoryType.getType(this.spotCategory.value)
    )
}
