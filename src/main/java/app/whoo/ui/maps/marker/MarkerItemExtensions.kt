/*
 * Helpers for map markers that turn the device's battery, stay and motion readings into a marker
 * state, turn a spot marker into a user spot, and style a number with a unit. They also pick the
 * nearest updatable check-in by distance. The radius form of findByNear builds on the plain one,
 * and both measure with the private distanceTo.
 */
package app.whoo.ui.maps.marker

import android.content.Context
import android.location.Location
import android.os.BatteryManager
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import app.whoo.DateTimeHelper
import app.whoo.api.response.SpotType
import app.whoo.api.response.UserSpot
import app.whoo.model.DeviceInfo
import com.google.android.gms.maps.model.LatLng
import java.util.Date

fun String.spannable(unit: String, breakLine: Boolean): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(this)
    // Only the value text, from 0 to its current length, is enlarged by 1.25, so the unit appended
    // afterward keeps normal size; "12" with "km" gives a larger 12 then a plain km.
    spannableStringBuilder.setSpan(RelativeSizeSpan(1.25f), 0, spannableStringBuilder.length, 0);
    spannableStringBuilder.append(unit)
    if (breakLine)
        spannableStringBuilder.append("\n");
    return spannableStringBuilder
}


fun MarkerItem.Stayable.Spot.toUserSpot(): UserSpot {
    // Without a spot type, the name falls back to an empty string and the type to HOUSE.
    return UserSpot(
        id.toLong(),
        this.location.latitude,
        this.location.longitude,
        this.spotType?.typeName ?: "",
        this.spotType ?: SpotType.HOUSE
    )
}


/**
 * The last device location's speed (meters per second) in whole kilometers per hour; 0 without a
 * location.
 */
private val DeviceInfo.speedKilometersPerHour: Int
    get() = deviceLocation.value?.speed?.let { (it * 3.6f).toInt() } ?: 0

fun DeviceInfo.toMarkerState(
    context: Context,
    oldMarkerState: MarkerItem.MarkerState?
): MarkerItem.MarkerState {
    val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    // Capacity is a percentage, so 80 becomes a 0.8 fraction. Stay minutes are whole minutes since
    // the stay began (150000 ms gives 2) and count only while staying, whereas speed counts only
    // while not staying, so at most one is nonzero. whatsOnYou carries over from the old state and
    // is null without one.
    return MarkerItem.MarkerState(
        batteryLevel = (0.01 * batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toDouble()),
        isBatteryCharging = batteryManager.isCharging,
        isOnline = true,
        stayingMinutes = startDateOfStay.value?.let { start ->
            if (isLocationUpdateStaying.value == true) ((Date().time - start.time) / 60000).toInt() else 0
        } ?: 0,
        speedKiloMetersPerHour = if (isLocationUpdateStaying.value != true) speedKilometersPerHour
        else 0,
        horizontalAccuracy = deviceLocation.value?.accuracy ?: 0.toFloat(),
        bearing = deviceLocation.value?.bearing ?: 0.toFloat(),
        lastUpdatedAt = DateTimeHelper.currentUTCDateTime,
        whatsOnYou = oldMarkerState?.whatsOnYou
    )
}

fun List<MarkerItem.CheckIn>.findById(id: Int): MarkerItem.CheckIn? {
    for (marker in this) {
        if (marker.id == id)
            return marker
    }

    return null
}

fun List<MarkerItem.CheckIn>.findByNear(location: Location): MarkerItem.CheckIn? {

    val markersCheckIn = this.filter { marker ->
        marker.category.updatable
    }

    // Starts from the first updatable check-in and swaps only on a strictly smaller distance, so
    // ties keep the earlier one; with none updatable the result is null.
    if (!markersCheckIn.isEmpty()) {
        var near: MarkerItem.CheckIn? = markersCheckIn.first()
        var distance = location.distanceTo(near!!.location)
        for (marker in markersCheckIn) {
            val markerDistance = location.distanceTo(marker.location)
            if (distance > markerDistance) {
                near = marker
                distance = markerDistance
            }
        }
        return near
    }
    return null
}


fun List<MarkerItem.CheckIn>.findByNear(location: Location, radiusMeters: Float): MarkerItem.CheckIn? {
    val near = this.findByNear(location)
    if (near != null) {
        val distance = location.distanceTo(near.location)
        // Inclusive, so a check-in exactly radiusMeters away still matches.
        if (distance <= radiusMeters)
            return near
    }
    return null
}

private fun Location.distanceTo(location: LatLng): Float {
    // distanceBetween writes the distance in meters into index 0.
    var distances = FloatArray(1)
    Location.distanceBetween(
        latitude,
        longitude,
        location.latitude,
        location.longitude,
        distances
    )
    return distances[0]
}
