/*
 * Builds a location update request from raw device readings and sends it through the API inside a
 * cold flow. Success and failure both arrive as one emitted Result, and errors are logged.
 */
package app.whoo.repository.user_location

import app.whoo.api.UserLocationApi
import app.whoo.api.request.UserLocationRequest
import app.whoo.api.response.UpdateUserLocationResponse
import app.whoo.extensions.toApiString
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class UserLocationRepositoryImpl @Inject constructor(
    private val userLocationApi: UserLocationApi,
) : UserLocationRepository {

    override fun update(
        latitude: Double,
        longitude: Double,
        isOnline: Boolean,
        speed: Double?,
        stayedAt: Date?,
        batteryLevel: Double,
        isCharging: Boolean,
    ): Flow<Result<UpdateUserLocationResponse>> = flow {
        // Charging is sent as a code, 2 when charging and 1 otherwise. stayedAt is formatted with
        // toApiString only when present and is otherwise passed as null.
        emit(
            userLocationApi.update(
                UserLocationRequest(
                    UserLocationRequest.UserLocation(latitude, longitude, speed, stayedAt?.toApiString()),
                    UserLocationRequest.UserBattery(batteryLevel, if (isCharging) 2 else 1),
                    UserLocationRequest.AppState(isOnline)
                )
            ).let {
                Result.success(it)
            }
        )
    }.catch { cause: Throwable ->
        Timber.e(cause)
        // Because catch follows the flow builder, an exception from the API call becomes a failure
        // emission instead of being thrown to the collector.
        emit(Result.failure(cause))
    }
}
