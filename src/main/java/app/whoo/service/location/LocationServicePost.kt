/*
 * Throttles a location fix by distance and uploads it together with device state. A fix is
 * compared with lastPostLocation against a threshold chosen by transportation mode, and returns
 * early when the move is too short. Accepted fixes replace lastPostLocation before posting through
 * locationRawDataRepository. Successful responses refresh distanceFilter, which the next call's
 * threshold check reads.
 */
package app.whoo.service.location

import app.whoo.App
import app.whoo.model.DeviceInfo
import app.whoo.sdk.PlainLocation
import app.whoo.sdk.Transportation
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun LocationService.postLocation(
    location: PlainLocation,
    ignoreDistanceFilter: Boolean,
    isStaying: Boolean,
    startDateOfStaying: Date?,
    gettingLocationType: Int
) {
    val transportation = Transportation.of(location.speed)
    // Setting ignoreDistanceFilter skips the threshold check, so the fix is posted even when the
    // device has not moved.
    if (!ignoreDistanceFilter) {
        when (transportation) {
            Transportation.WALK -> {
                // Walking uses the server's distanceFilter once one has been received, and the
                // mode's default until then.
                if (lastPostLocation.distanceTo(location.toLocation()) < (distanceFilter?.distanceFilter ?: transportation.defaultDistanceFilter)) return
            }
            Transportation.RUN -> {
                if (lastPostLocation.distanceTo(location.toLocation()) < (distanceFilter?.runDistanceFilter ?: transportation.defaultDistanceFilter)) return
            }
            else -> {
                // Other modes always use the default, ignoring any server values.
                if (lastPostLocation.distanceTo(location.toLocation()) < transportation.defaultDistanceFilter) return
            }
        }
    }

    // 保存下来，下次用于判断距离
    lastPostLocation = location.toLocation()

    DeviceInfo.save(applicationContext)

    // Speed is sent only while moving and stayedAt only while staying. Missing battery readings
    // become 0.0 and false.
    val params = PostParams(
        location.latitude,
        location.longitude,
        isOnline,
        if (!isStaying) location.speed.toDouble() else null,
        if (isStaying) startDateOfStaying else null,
        DeviceInfo.batteryLevel.value ?: 0.0,
        DeviceInfo.isBatteryCharging.value ?: false,
        App.isForeground(),
        isStaying,
        location.bearing,
        location.accuracy
    )

    locationRawDataRepository
        .update(
            params.latitude,
            params.longitude,
            params.isOnline,
            params.speed,
            params.stayedAt,
            params.batteryLevel,
            params.isCharging,
            params.bearing,
            params.horizontalAccuracy,
            userSpotId = null,
            gettingLocationType = gettingLocationType
        )
        .collectLatest { result ->
            if (result.isSuccess) {
                // A success with no filter sets distanceFilter to null, so later checks fall back
                // to the defaults.
                distanceFilter = result.getOrNull()?.filter
            } else {
                result.exceptionOrNull()?.let { Timber.e(it.message) }
            }
        }
}
