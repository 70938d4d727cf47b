/*
 * Conversions between the platform Location, the SDK PlainLocation, stored network info entities
 * and NetworkState, plus building a RawLocationEntity record. The PlainLocation round trip keeps
 * only position, accuracy, time, speed and bearing.
 */
package app.whoo.service.location

import android.location.Location
import app.whoo.App
import app.whoo.database.entity.CellularInfoEntity
import app.whoo.database.entity.RawLocationEntity
import app.whoo.database.entity.WifiInfoEntity
import app.whoo.model.DeviceInfo
import app.whoo.sdk.NetworkState
import app.whoo.sdk.PlainLocation

/**
 * Combines the fix with a device snapshot read at call time: foreground state, charging flag and
 * battery level. Two calls with the same Location can therefore produce different records.
 */
fun Location.toRawLocationEntity(
    isStaying: Boolean,
    expired: Boolean,
    valid: Boolean,
    isWifiConnected: Boolean,
    enablePost: Boolean,
    activityType: Int?,
    transitionType: Int?,
): RawLocationEntity {
    // The state field stores 1 when isStaying is true and 0 otherwise.
    return RawLocationEntity(
        latitude = this.latitude,
        longitude = this.longitude,
        horizontalAccuracy = this.accuracy,
        altitude = this.altitude,
        velocity = this.speed,
        bearing = this.bearing,
        time = this.time,
        state = if (isStaying) 1 else 0,
        isForeground = App.isForeground(),
        charging = DeviceInfo.isBatteryCharging.value,
        batteryLevel = DeviceInfo.batteryLevel.value,
        expired = expired,
        valid = valid,
        provider = this.provider,
        isWifiConnected = isWifiConnected,
        enablePost = enablePost,
        activityType = activityType,
        transitionType = transitionType,
    )
}

/**
 * A null cellId gives NetworkState.Undefined. Otherwise the id is converted with toLong for the
 * Cellular state.
 */
fun CellularInfoEntity.toNetworkState(): NetworkState {
    return cellId?.let { cellId ->
        NetworkState.Cellular(cellId.toLong())
    } ?: NetworkState.Undefined
}

/**
 * Always yields a Wifi state built from bssid, with no null or empty check here.
 */
fun WifiInfoEntity.toNetworkState(): NetworkState {
    return NetworkState.Wifi(bssid)
}

/**
 * Altitude and provider are not copied, so they are lost when converting back with toLocation.
 */
fun Location.toPlainLocation(): PlainLocation {
    return PlainLocation(
        latitude = this.latitude,
        longitude = this.longitude,
        accuracy = this.accuracy,
        time = this.time,
        speed = this.speed,
        bearing = this.bearing,
    )
}

/**
 * The returned Location has no real provider and its altitude is left unset. It carries only the
 * six fields copied here.
 */
fun PlainLocation.toLocation(): Location {
    return Location("").also {
        it.latitude = latitude
        it.longitude = longitude
        it.accuracy = accuracy
        it.time = time
        it.speed = speed
        it.bearing = bearing
    }
}
