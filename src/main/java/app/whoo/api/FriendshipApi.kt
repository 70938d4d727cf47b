/*
 * Declares Retrofit calls to list friendships by state and page, and to hold, retire or reject one
 * by friendship id. The three writes return Response<Void>, so callers read the status instead of
 * catching an exception.
 */
package app.whoo.api

import app.whoo.api.response.Friends
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface FriendshipApi {
    @GET("friendships/list")
    suspend fun friendshipList(@Query("state") state: String, @Query("page") page: Int) : Friends

    @PATCH("friendships/{id}/hold")
    suspend fun holdFriendship(@Path("id") id: Long): Response<Void>

    @DELETE("friendships/{id}/retire")
    suspend fun retireFriendship(@Path("id") id: Long): Response<Void>

    /**
     * Turns down the friend request of friendship id.
     */
    @DELETE("friendships/{id}/reject")
    suspend fun rejectFriendship(@Path("id") id: Long): Response<Void>
}
