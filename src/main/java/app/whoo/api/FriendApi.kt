package app.whoo.api

import app.whoo.api.request.FriendRequest
import app.whoo.api.response.Friend
import app.whoo.api.response.FriendDetail
import app.whoo.api.response.Friends
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface FriendApi {

    @Multipart
    @POST("friends")
    suspend fun add(@Part part: List<MultipartBody.Part>): Friend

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
