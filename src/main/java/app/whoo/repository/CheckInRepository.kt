/*
 * Declares the check-in operations. They cover listing the user's check-ins, spot categories and
 * highlights, and creating, updating and deleting check-ins. They also cover moving a check-in's
 * location, looking up spots and recording a stay with friends. Every method returns a Flow of
 * Result, and most carry the affected check-in or a response type.
 */
package app.whoo.repository

import app.whoo.api.response.CheckInHistories
import app.whoo.api.response.CheckInHistoryResponse
import app.whoo.api.response.CheckInSpotResponse
import app.whoo.api.response.CheckedIn
import app.whoo.api.response.SpotCategories
import app.whoo.api.response.UserCheckIn
import app.whoo.api.response.UserCheckIns
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import java.util.Date
import kotlin.Result

interface CheckInRepository {

    fun getCheckIns(
    ): Flow<Result<UserCheckIns>>

    fun getSpotCategories(
    ): Flow<Result<SpotCategories>>

    /**
     * stayedAt may be null here but is required in createCheckInHistory; friendsIds holds the
     * friend IDs sent with the check-in.
     */
    fun checkIn(
        latitude: Double,
        longitude: Double,
        stayedAt: Date?,
        spotName: String,
        spotCategory: String,
        friendsIds: List<Long>
    ): Flow<Result<CheckedIn>>

    fun deleteCheckIn(
        id: Long
    ): Flow<Result<UserCheckIn>>

    /**
     * Takes explicit coordinates, whereas updateCheckInLocation takes only the check-in ID.
     */
    fun updateLocation(
        id: Long,
        latitude: Double,
        longitude: Double
    ): Flow<Result<UserCheckIn>>

    /**
     * Returns the raw Retrofit Response with no body, so callers must check its status themselves.
     */
    fun updateCheckInLocation(checkInId: Long): Flow<Result<Response<Void>>>

    fun getCheckInHiLights(
    ): Flow<Result<CheckInHistories>>

    /**
     * Only the status may be null, and it defaults to null.
     */
    fun updateCheckIn(
        checkInId: Long,
        spotName: String,
        spotCategory: String,
        friendsIds: List<Long>,
        status: String? = null
    ): Flow<Result<CheckedIn>>

    fun spots(
        id: Long,
        type: String
    ): Flow<Result<CheckInSpotResponse>>

    fun createCheckInHistory(
        checkInId: Long,
        stayedAt: Date,
        friendsIds: List<Long>
    ): Flow<Result<CheckInHistoryResponse>>
}
