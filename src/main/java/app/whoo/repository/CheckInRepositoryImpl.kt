/*
 * Wraps each check-in API call in a cold Flow that emits exactly one Result: success with the
 * call's return value, or failure with the exception it threw. Nothing is sent until the flow is
 * collected, and collecting it again repeats the request. Before each call, arguments are reshaped
 * into request bodies: dates become API strings, friend ids are joined or handed to request
 * factories, and the spot type becomes a multipart form part. The methods share no state beyond
 * the injected API.
 */
package app.whoo.repository

import app.whoo.DateTimeHelper
import app.whoo.api.CheckInApi
import app.whoo.api.request.CheckInHistoryRequest
import app.whoo.api.request.CheckInRequest
import app.whoo.api.request.UserCheckInUpdateRequest
import app.whoo.api.response.UserCheckInSleepUpdateRequest
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class CheckInRepositoryImpl @Inject constructor(private val checkInApi: CheckInApi) :
    CheckInRepository {
    override fun getSpotCategories() = flow {
        emit(Result.success(checkInApi.categories()))
    }.catch {
        // Because the error is emitted as a value, collectors get a completed flow with a failure
        // Result instead of an exception.
        emit(Result.failure(it))
    }

    override fun getCheckIns() = flow {
        emit(Result.success(checkInApi.checkins()))
    }.catch {
        emit(Result.failure(it))
    }

    override fun checkIn(
        latitude: Double,
        longitude: Double,
        stayedAt: Date?,
        spotName: String,
        spotCategory: String,
        friendsIds: List<Long>,
    ) = flow {
        // An empty list becomes null rather than an empty string; for example, ids 3 and 7 become
        // "3,7".
        val friendsIdString = if (friendsIds.isNotEmpty()) friendsIds.joinToString(",") { it.toString() } else null

        // A null stayedAt stays null and is not passed to the date converter.
        emit(
            Result.success(
                checkInApi.checkin(
                    CheckInRequest(
                        userCheckIn = CheckInRequest.UserCheckIn(
                            latitude = latitude,
                            longitude = longitude,
                            stayedAt = stayedAt?.let { DateTimeHelper.convertToApiString(it) },
                            spotName = spotName,
                            spotCategory = spotCategory,
                            friendIds = friendsIdString,
                        ),
                    ),
                ),
            ),
        )
    }.catch { emit(Result.failure(it)) }

    override fun updateCheckIn(
        checkInId: Long,
        spotName: String,
        spotCategory: String,
        friendsIds: List<Long>,
        status: String?,
    ) = flow {
        // Unlike checkIn, the friend ids go through as a list, and UserCheckInUpdateRequest.create
        // decides how they are encoded.
        emit(
            Result.success(
                checkInApi.updateCheckIn(
                    checkInId = checkInId,
                    body = UserCheckInUpdateRequest.create(
                        spotName,
                        spotCategory,
                        friendsIds,
                    ),
                ),
            ),
        )
    }.catch { emit(Result.failure(it)) }

    override fun createCheckInHistory(
        checkInId: Long,
        stayedAt: Date,
        friendsIds: List<Long>,
    ) = flow {
        // Here stayedAt is non-null, so it is always converted to the API string form.
        emit(
            Result.success(
                checkInApi.createCheckInHistory(
                    checkInId = checkInId,
                    body = CheckInHistoryRequest.create(
                        stayedAt = stayedAt.let { DateTimeHelper.convertToApiString(it) },
                        friendIds = friendsIds,
                    ),
                ),
            ),
        )
    }.catch { emit(Result.failure(it)) }

    override fun updateCheckInLocation(checkInId: Long) = flow {
        emit(
            Result.success(
                checkInApi.updateCheckInLocation(
                    checkInId = checkInId,
                ),
            ),
        )
    }.catch {
        emit(Result.failure(it))
    }

    override fun spots(id: Long, type: String) = flow {
        // A single form part named user_spot[spot_type] with no filename carries the type string
        // as a UTF-8 body with no content type.
        val params = listOf(
            MultipartBody.Part.createFormData(
                "user_spot[spot_type]",
                null,
                type.toRequestBody(),
            ),
        )
        emit(
            Result.success(checkInApi.spots(id, params)),
        )
    }.catch { emit(Result.failure(it)) }

    override fun deleteCheckIn(id: Long) = flow {
        emit(Result.success(checkInApi.deleteCheckIn(id)))
    }.catch { emit(Result.failure(it)) }

    override fun getCheckInHiLights() = flow {
        emit(Result.success(checkInApi.getCheckInHiLights()))
    }.catch { emit(Result.failure(it)) }

    override fun updateLocation(
        id: Long,
        latitude: Double,
        longitude: Double,
    ) = flow {
        // Only the coordinates are wrapped in the nested UserCheckIn; the id travels as a separate
        // argument.
        emit(Result.success(checkInApi.updateLocation(id,
            UserCheckInSleepUpdateRequest(UserCheckInSleepUpdateRequest.UserCheckIn(
                latitude = latitude,
                longitude = longitude,
            )),
        )))
    }.catch { emit(Result.failure(it)) }
}
