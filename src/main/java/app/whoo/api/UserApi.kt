package app.whoo.api

import app.whoo.api.response.BlockUsers
import app.whoo.api.response.Bump
import app.whoo.api.response.Friends
import app.whoo.api.response.FriendsYourWorld
import app.whoo.api.response.RoomResponse
import app.whoo.api.response.UserDetail
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    /**
     * Looks a user up by name rather than by numeric id.
     */
    @GET("users/{user_name}/username")
    suspend fun user(@Path("user_name") userName: String): UserDetail

    @GET("users/{id}")
    suspend fun detail(@Path("id") id: Long): UserDetail

    /**
     * The friends of user id, one page at a time; an empty page is past the last.
     */
    @GET("users/{id}/friends")
    suspend fun friends(@Path("id") id: Long, @Query("page") page: Int?): Friends

    @GET("users/{id}/your_world")
    suspend fun yourWorld(@Path("id") id: Long): FriendsYourWorld

    /**
     * Like detail, with the first page of friends, next_page, total_count and
     * mutual_total_count.
     */
    @GET("v2/users/{id}")
    suspend fun detailV2(@Path("id") id: Long): UserDetail

    /**
     * The direct message room of the current user with user id.
     */
    @GET("users/{id}/room")
    suspend fun room(@Path("id") id: Long): RoomResponse

    @GET("users/{id}/pops")
    suspend fun pops(@Path("id") id: Long, @Query("page") page: Int, @Query("limit") limit: Int): Friends

    @GET("users/{id}/leader_board")
    suspend fun leaderBoard(@Path("id") id: Long): Friends

    /**
     * The users the current user has blocked.
     */
    @GET("user/blocks")
    suspend fun blocks(@Query("page") page: Int): BlockUsers

    /**
     * Gives the current user the app icon of that type once its conditions are met.
     */
    @POST("user/app_icons/{app_icon_type_id}")
    suspend fun getAppIcon(@Path("app_icon_type_id") appIconTypeId: Long)

    /**
     * Blocking is a POST, while releasing is a DELETE on a separate path.
     */
    @POST("users/{id}/block")
    suspend fun block(@Path("id") id: Long): Response<Void>

    @DELETE("users/{id}/block_release")
    suspend fun blockRelease(@Path("id") id: Long): Response<Void>

    /**
     * Sends part user[friend_ids], the ids of the friends bumped, joined with commas.
     */
    @Multipart
    @POST("user/bump")
    suspend fun bump(@Part part: List<MultipartBody.Part>)

    /**
     * The users who bumped the current user.
     */
    @GET("user/bump")
    suspend fun getBump(): Bump
}
