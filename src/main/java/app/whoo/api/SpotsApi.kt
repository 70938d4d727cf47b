/*
 * Declares Retrofit calls for the user's own spots and for premium monitoring spots kept per user
 * id. Own spots are created as multipart forms but updated with a JSON body, and monitoring spots
 * use user_id and spot id path segments.
 */
package app.whoo.api

import app.whoo.api.request.EnableUserSpotMonitoringBody
import app.whoo.api.request.MonitoringUserSpotBody
import app.whoo.api.response.MonitoringUserSpots
import app.whoo.api.response.UserSpot
import app.whoo.api.response.UserSpotResponse
import app.whoo.api.response.UserSpots
import app.whoo.api.response.UserUpdateRequest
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

interface SpotsApi {
    @GET("user/spots")
    suspend fun fetch(): UserSpots

    @Multipart
    @POST("user/spots")
    suspend fun createMySpot(@Part part: List<MultipartBody.Part>): UserSpot

    @PATCH("user/spots/{id}")
    suspend fun updateMySpot(
        @Path("id") id: Long,
        @Body body: UserUpdateRequest,
    ): UserSpotResponse

    /**
     * Returns Response<Void>, letting the caller check the status without an exception.
     */
    @DELETE("user/spots/{id}")
    suspend fun deleteMySpot(@Path("id") id: Long): Response<Void>

    @GET("whoo_premium/users/{user_id}/monitoring_user_spots")
    suspend fun monitoringUserSpots(@Path("user_id") userId: Long): MonitoringUserSpots

    @POST("whoo_premium/users/{user_id}/monitoring_user_spots")
    suspend fun createMonitoringUserSpot(@Path("user_id") userId: Long, @Body body: MonitoringUserSpotBody)

    /**
     * userId picks the owner in the path and id picks the monitoring spot; the body has the same
     * type as on create.
     */
    @PATCH("whoo_premium/users/{user_id}/monitoring_user_spots/{id}")
    suspend fun updateMonitoringUserSpot(@Path("user_id") userId: Long, @Path("id") id: Long, @Body body:  MonitoringUserSpotBody)

    @DELETE("whoo_premium/users/{user_id}/monitoring_user_spots/{id}")
    suspend fun deleteMonitoringUserSpot(@Path("user_id") userId: Long, @Path("id") id: Long)

    /**
     * Sends EnableUserSpotMonitoringBody to the fixed update_spot segment, with no spot id in the
     * path.
     */
    @PATCH("whoo_premium/users/{user_id}/monitoring_user_spots/update_spot")
    suspend fun updateMonitoringUserSpotEnabled(@Path("user_id") userId: Long, @Body body: EnableUserSpotMonitoringBody)
}
