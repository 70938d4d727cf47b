/*
 * Wraps SpotsApi calls for the user's own spots and for monitored spots, turning exceptions into
 * Result failures instead of letting them propagate. Own-spot operations return cold Flows that
 * make the request only when collected and emit one success or one failure. Monitoring operations
 * are suspend functions wrapped in runCatching. The only shared state is the injected API.
 */
package app.whoo.repository

import app.whoo.api.SpotsApi
import app.whoo.api.request.EnableUserSpotMonitoringBody
import app.whoo.api.request.EnableUserSpotMonitoringBodyContent
import app.whoo.api.request.MonitoringUserSpotBody
import app.whoo.api.request.MonitoringUserSpotBodyContent
import app.whoo.api.response.MonitoringUserSpots
import app.whoo.api.response.UserSpot
import app.whoo.api.response.UserSpots
import app.whoo.api.response.arrange
import app.whoo.api.response.toUserSpot
import app.whoo.api.response.UserUpdateRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class SpotsRepositoryImpl @Inject constructor(
    private val spotsApi: SpotsApi
) : SpotsRepository {
    /**
     * The catch operator covers exceptions thrown inside the flow block, such as network or
     * parsing errors, but not those thrown by the collector.
     */
    override fun fetch(): Flow<Result<UserSpots>> = flow {
        val spots = spotsApi.fetch()
        // The result of arrange is discarded, so it only affects what is emitted through its
        // effect on spots itself.
        spots.arrange()
        emit(Result.success(spots))
    }.catch {
        emit(Result.failure(it))
    }

    override fun createMySpot(
        latitude: Double,
        longitude: Double,
        spotType: String,
        name: String,
    ): Flow<Result<UserSpot>> = flow {
        // Each field is sent as a multipart form part with no filename, using the user_spot[...]
        // key style; doubles are sent as their toString text, e.g. 35.68 becomes "35.68".
        val part = listOf(
            MultipartBody.Part.createFormData("user_spot[latitude]", null, latitude.toString().toRequestBody()),
            MultipartBody.Part.createFormData("user_spot[longitude]", null, longitude.toString().toRequestBody()),
            MultipartBody.Part.createFormData("user_spot[spot_type]", null, spotType.toRequestBody()),
            MultipartBody.Part.createFormData("user_spot[name]", null, name.toRequestBody())
        )
        val createdSpot = spotsApi.createMySpot(part)
        emit(Result.success(createdSpot))
    }.catch {
        emit(Result.failure(it))
    }

    override fun updateMySpot(
        id: Long,
        latitude: Double,
        longitude: Double,
        spot_type: String,
        name: String
    ): Flow<Result<UserSpot>>  = flow {
        // Unlike createMySpot, the update sends these same four fields as a request object rather
        // than as multipart parts.
        val body = UserUpdateRequest(
            UserUpdateRequest.UserSpot(latitude, longitude, spot_type, name)
        )
        val spotResponse = spotsApi.updateMySpot(id, body)
        // The response wraps the spot, so it is unwrapped and converted with toUserSpot to give
        // callers the same type that createMySpot emits.
        emit(Result.success(spotResponse.spot.toUserSpot()))
    }.catch {
        emit(Result.failure(it))
    }

    override fun deleteMySpot(id: Long): Flow<Result<Response<Void>>>  = flow {
        // The Retrofit Response is passed on as is, so the HTTP status is not checked here and
        // callers read it from the Response.
        emit(Result.success(spotsApi.deleteMySpot(id)))
    }.catch {
        emit(Result.failure(it))
    }

    override suspend fun monitoringUserSpots(userId: Long): Result<MonitoringUserSpots> {
        // Any exception thrown by the call becomes Result.failure.
        return runCatching {
            spotsApi.monitoringUserSpots(userId)
        }
    }

    override suspend fun enableMonitoringUserSpot(userId: Long, userSpotId: Long, enable: Boolean): Result<Unit> {
        return runCatching {
            // The spot id is narrowed from Long to Int when building the body.
            val body = EnableUserSpotMonitoringBody(
                EnableUserSpotMonitoringBodyContent(
                    userSpotId.toInt(),
                    enable,
                    ""
                )
            )
            // The call's return value is dropped, and the Result carries Unit on success.
            spotsApi.updateMonitoringUserSpotEnabled(userId, body)
        }
    }

    override suspend fun createMonitoringUserSpot(
        userId: Long, latitude: Double, longitude: Double, name: String
    ): Result<Unit> {
        return runCatching {
            spotsApi.createMonitoringUserSpot(
                userId,
                MonitoringUserSpotBody(
                    MonitoringUserSpotBodyContent(latitude, longitude, name)
                )
            )
        }
    }

    override suspend fun updateMonitoringUserSpot(
        userId: Long, id: Long, latitude: Double, longitude: Double, name: String
    ): Result<Unit> {
        return runCatching {
            spotsApi.updateMonitoringUserSpot(
                userId,
                id,
                MonitoringUserSpotBody(
                    MonitoringUserSpotBodyContent( latitude, longitude, name)
                )
            )
        }
    }

    override suspend fun deleteMonitoringUserSpot(
        userId: Long,
        id: Long
    ): Result<Unit> {
        return runCatching {
            spotsApi.deleteMonitoringUserSpot(
                userId,
                id
            )
        }
    }
}
