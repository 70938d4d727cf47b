/*
 * Converts a UserLocations.UserLocation either into a map MarkerStatus or into a LocationEntity
 * row, and both conversions stamp the current UTC time from DateTimeHelper.
 */
package app.whoo.api.response

import app.whoo.DateTimeHelper
import app.whoo.JsonSerializer
import app.whoo.database.entity.LocationEntity
import app.whoo.ui.userpage.ghostmode.Mode
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.encodeToString

fun UserLocations.UserLocation.toMarkerStatus(): MarkerStatus{
    // The marker starts active with no unread messages, and a null accuracy or bearing becomes 0f.
    return MarkerStatus(
        user = user,
        battery = battery,
        location = LatLng(latitude,longitude),
        stayedAt = stayedAt,
        speed = speed,
        sharingType = Mode.getModeId(sharingType ?: Mode.PRECISE.ordinal),
        isActive = true,
        lastUpdatedAt = DateTimeHelper.getCurrentUTCDateTime(),
        unreadMessageCount = 0,
        horizontalAccuracy = horizontalAccuracy?.toFloat() ?: 0f,
        bearing = bearing?.toFloat() ?: 0f
    )
}


/**
 * The whole location is stored as a JSON string. createdAt and updatedAt both take the current
 * UTC time.
 */
fun UserLocations.UserLocation.toLocationEntity(): LocationEntity {
    return LocationEntity(
        userId = user.id.toInt(),
        locationJson = JsonSerializer.jsonInstance.encodeToString(this),
        createdAt = DateTimeHelper.getCurrentUTCDateTime(),
        updatedAt = DateTimeHelper.getCurrentUTCDateTime()

    )
}
