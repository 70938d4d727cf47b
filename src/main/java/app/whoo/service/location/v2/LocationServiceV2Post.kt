/*
 * Decides whether a location fix is far enough from the last posted one, then sends it with device
 * and staying details through the raw-data repository. When the fix is sent, it first becomes the
 * service's lastPostLocation. It then builds PostParams from the fix, the staying flag and
 * DeviceInfo battery values, and collects the repository's states. Only a success state reaches
 * wentyService and dispatchTriggerForUpdate; every other state is just logged.
 */
package app.whoo.service.location.v2

import app.whoo.App
import app.whoo.api.DataState
import app.whoo.model.DeviceInfo
import app.whoo.sdk.PlainLocation
import app.whoo.sdk.Transportation
import app.whoo.service.location.PostParams
import app.whoo.service.location.toLocation
import app.whoo.util.WhooLog
import java.util.Date
import kotlinx.coroutines.flow.collectLatest

internal suspend fun LocationServiceV2.postLocation(
    location: PlainLocation,
    ignoreDistanceFilter: Boolean,
    service: LocationServiceV2,
    isStaying: Boolean,
    startDateOfStaying: Date?,
    gettingLocationType: Int
) {
    // The mode is derived from the fix's speed and selects which distance threshold applies.
    var transportation = Transportation.of(location.speed)

    // Skip the post while the device hasn't moved past the filter distance for its transportation mode
    if (!ignoreDistanceFilter) {
        // Each branch either breaks, which continues to the post, or returns, which skips it, so
        // the loop never repeats.
        while (true) {
            when (transportation) {
                Transportation.WALK -> {
                    // WALK uses the service's distanceFilter, or the mode default when no filter
                    // is set; with a filter of 50, a fix 30 from the last post returns here.
                    if (service.lastPostLocation.distanceTo(location.toLocation())
                        >= (service.distanceFilter?.distanceFilter
                            ?: transportation.defaultDistanceFilter).toDouble()
                    ) {
                        break
                    } else return
                }
                Transportation.RUN -> {
                    // RUN reads runDistanceFilter, with the same fallback to the mode default.
                    if (service.lastPostLocation.distanceTo(location.toLocation())
                        >= (service.distanceFilter?.runDistanceFilter
                            ?: transportation.defaultDistanceFilter).toDouble()
                    ) {
                        break
                    } else return
                }
                else -> {
                    // Every other mode compares only against its default threshold.
                    if (service.lastPostLocation.distanceTo(location.toLocation())
                        >= transportation.defaultDistanceFilter.toDouble()
                    ) {
                        break
                    } else return
                }
            }
        }
    }

    // This is set before the request, so later calls measure from this fix even when the post
    // fails.
    service.lastPostLocation = location.toLocation()

    var params: PostParams?

    DeviceInfo.save(service.applicationContext)

    // A staying fix sends no speed but sends the stay start date, and a moving fix does the
    // reverse; missing battery values become 0.0 and false.
    params = PostParams(
        location.latitude,
        location.longitude,
        App.isForeground(),
        if (isStaying) null else location.speed.toDouble(),
        if (isStaying) startDateOfStaying else null,
        DeviceInfo.batteryLevel.value ?: 0.0,
        DeviceInfo.isBatteryCharging.value ?: false,
        App.isForeground(),
        isStaying,
        location.bearing,
        location.accuracy
    )

    // The null argument and gettingLocationType go only to the repository, not into PostParams.
    // collectLatest cancels handling of an earlier state once a newer one arrives.
    service.locationRawDataRepository.update(
        params.latitude,
        params.longitude,
        params.isOnline,
        params.speed,
        params.stayedAt,
        params.batteryLevel,
        params.isCharging,
        params.bearing,
        params.horizontalAccuracy,
        null,
        gettingLocationType
    ).collectLatest {
        when (it) {
            is DataState.Loading -> {
                WhooLog.d("DEBUG/LOC", "Post is loading...")
            }
            is DataState.Success -> {
                // The success result is forwarded to wentyService, if present, before listeners
                // are triggered.
                service.wentyService?.updateLocation(it.result)
                WhooLog.d("DEBUG/LOC", "Post is success.")
                service.dispatchTriggerForUpdate()
            }
            is DataState.Error -> {
                WhooLog.d("DEBUG/LOC", "Post is error!")
            }
            is DataState.NetworkError -> {
                WhooLog.d("DEBUG/LOC", "Post is error!")
            }
            else -> Unit
        }
    }
}
