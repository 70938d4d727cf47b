package app.whoo.api

import app.whoo.api.request.FriendRequest
import app.whoo.api.response.Friend
import app.whoo.api.response.FriendDetail
import app.whoo.api.response.Friends
import app.whoo.api.response.FriendsLocationSharings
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
import retrofit2.http.Query

interface FriendApi {

    @Multipart
    @POST("friends")
    suspend fun add(@Part part: List<MultipartBody.Part>): Friend

    /**
     * The current user's friends. name narrows them by display name; required_type
     * "monitoring_user" also fills monitored_user_ids; page picks a page (the first when null).
     */
    @GET("friends")
    suspend fun list(
        @Query("name") name: String? = null,
        @Query("required_type") requiredType: String? = null,
        @Query("page") page: Int? = null
    ): Friends

    /**
     * The current user's friends, most recent friendship first, each with its friendship.
     */
    @GET("friends/history")
    suspend fun history(): Friends

    @GET("friends/best")
    suspend fun best(): Friends

    /**
     * The ids of the friends the current user shows an ambiguous location to, and of those the
     * location is frozen for.
     */
    @GET("friends/location_sharings")
    suspend fun locationSharings(): FriendsLocationSharings

    /**
     * Parts location_sharing[mode] (the Mode value), location_sharing[user_ids] (ids joined with
     * commas) and, for a limited time, location_sharing[expire_time_in_ms].
     */
    @Multipart
    @PATCH("friends/location_sharings")
    suspend fun updateLocationSharings(@Part part: List<MultipartBody.Part>): FriendsLocationSharings

    @GET("friends/recommend")
    suspend fun recommend(@Query("page") page: Int): Friends

    @GET("friends/requested")
    suspend fun requests(): Friends

    @GET("friends/search")
    suspend fun search(@Query("display_name") displayName: String): Friends

    /**
     * Same path as add, but sends a serialized body instead of multipart parts and returns
     * FriendDetail.
     */
    @POST("friends")
    suspend fun request(@Body friend: FriendRequest): FriendDetail

    /**
     * Returns the raw Response, so callers judge success by status code; no body is parsed.
     */
    @DELETE("friends/{id}")
    suspend fun delete(@Path("id") id: Long): Response<Void>
}
