/*
 * Turns a server MarkerStatus into a friend map marker. It derives the battery, staying-time,
 * speed and activity values from the status, and keeps whatsOnYou from the previous marker state.
 */
package app.whoo.api.response

import app.whoo.DateTimeHelper
import app.whoo.extensions.convertMetersPerSecToKiloMetersPerHour
import app.whoo.extensions.toDateWithApiFormat
import app.whoo.model.UserType
import app.whoo.ui.maps.marker.MarkerItem
import app.whoo.ui.userpage.ghostmode.Mode

import java.util.Date

fun MarkerStatus.toFriendMarker(oldMarkerState: MarkerItem.MarkerState?): MarkerItem.User.Friend {
    val id = this.user.id.toInt()
    val userName = this.user.displayName
    val coordinates = this.location
    // A missing battery reading shows as level 0.0.
    val batteryLevel = this.battery?.level ?: 0.0
    // The battery counts as charging only when its state equals 2, so a null battery gives false.
    val isCharging = this.battery?.state == 2
    val isPhoneActive = this.isOnline
    // If stayedAt is null, the duration becomes 0. Otherwise, staying since 90 minutes ago gives
    // 5,400,000 ms / 60000 = 90, and integer division drops partial minutes.
    val lastStayedAt = this.stayedAt?.toDateWithApiFormat()
    // minutes since the user started staying at the current place
    val duration = lastStayedAt?.let {
        ((Date().time - it.time) / 60000).toInt()
    } ?: 0
    val speed = this.speed.convertMetersPerSecToKiloMetersPerHour()
    val horizontalAccuracy = this.horizontalAccuracy
    val bearing = this.bearing
    val sharingType = this.sharingType
    // A frozen sharing mode makes the user inactive even when isActive is true.
    val isUserActive = this.sharingType != Mode.FROZEN && this.isActive
    // If lastUpdatedAt is missing, the current UTC time stands in, so the marker always has a
    // timestamp.
    val lastUpdatedAt = this.lastUpdatedAt ?: DateTimeHelper.getCurrentUTCDateTime()

    // whatsOnYou is the only value taken from the old state, and it is null when no old state is
    // passed.
    val markerState = MarkerItem.MarkerState(
        batteryLevel = batteryLevel,
        isBatteryCharging = isCharging,
        isOnline = isPhoneActive,
        stayingMinutes = duration,
        speedKiloMetersPerHour = speed,
        sharingType = sharingType,
        horizontalAccuracy = horizontalAccuracy,
        bearing = bearing,
        lastUpdatedAt = lastUpdatedAt,
        active = isUserActive,
        whatsOnYou = oldMarkerState?.whatsOnYou,
    )

    // userSpot and stayableId are always null here; a missing userType becomes NORMAL.
    return MarkerItem.User.Friend(
        id = id,
        state = markerState,
        displayName = userName,
        userSpot = null,
        location = coordinates,
        imageUrl = user.profileImage,
        unreadMessagesCount = this.unreadMessageCount,
        stayableId = null,
        userType = this.user.userType?.let { UserType.fromString(it) } ?: UserType.NORMAL,
        sharingType = sharingType,
    )
}
