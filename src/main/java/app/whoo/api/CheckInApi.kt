/*
 * Declares Retrofit calls for check-ins: listing, creating, editing and deleting them, reading
 * spot categories, attaching spots, adjusting locations and recording highlights. Calls returning
 * plain types throw on non-2xx replies, while the one returning Response<Void> hands the status to
 * the caller.
 */
package app.whoo.api

import app.whoo.api.request.CheckInHistoryRequest
import app.whoo.api.request.CheckInRequest
import app.whoo.api.request.UserCheckInUpdateRequest
import app.whoo.api.response.CheckInHistories
import app.whoo.api.response.CheckInHistoryResponse
import app.whoo.api.response.CheckInSpotResponse
import app.whoo.api.response.CheckedIn
import app.whoo.api.response.SpotCategories
import app.whoo.api.response.UserCheckIn
import app.whoo.api.response.UserCheckInSleepUpdateRequest
import app.whoo.api.response.UserCheckIns
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface CheckInApi {
    @GET("checkins")
    suspend fun checkins(): UserCheckIns

    @GET("checkins/spot_categories")
    suspend fun categories(): SpotCategories

    @POST("checkins")
    suspend fun checkin(@Body body: CheckInRequest): CheckedIn

    /**
     * checkInId fills the {id} path segment, and the body carries the changes; the reply is a
     * CheckedIn.
     */
    @PATCH("checkins/{id}")
    suspend fun updateCheckIn(
            @Path("id")checkInId: Long,
            @Body body: UserCheckInUpdateRequest,
    ): CheckedIn

    @DELETE("checkins/{checkin_id}")
    suspend fun deleteCheckIn(@Path("checkin_id")id: Long): UserCheckIn

    /**
     * Sends a PATCH to user/{id} with no body, putting checkInId in the path.
     */
    @PATCH("user/{id}")
    suspend fun updateCheckInLocation(@Path("id")checkInId: Long): Response<Void>

    @PATCH("checkins/{checkin_id}/adjust_location")
    suspend fun updateLocation(
        @Path("checkin_id") id: Long,
        @Body body: UserCheckInSleepUpdateRequest,
    ): UserCheckIn

    /**
     * Multipart upload of spot data for the check-in named by id.
     */
    @Multipart
    @POST("checkins/{checkin_id}/spots")
    suspend fun spots(@Path("checkin_id") id: Long, @Part part: List<MultipartBody.Part>): CheckInSpotResponse

    /**
     * Posts a highlight for one check-in, while getCheckInHiLights reads CheckInHistories from a
     * separate checkin/ path.
     */
    @POST("checkins/{id}/highlights")
    suspend fun createCheckInHistory(
        @Path("id") checkInId: Long,
        @Body body: CheckInHistoryRequest
    ): CheckInHistoryResponse

    @GET("checkin/checkin_highlights")
    suspend fun getCheckInHiLights(): CheckInHistories
}
