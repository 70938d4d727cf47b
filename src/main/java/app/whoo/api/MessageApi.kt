package app.whoo.api

import app.whoo.api.response.Messages
import app.whoo.api.response.PostMessage
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageApi {

    /**
     * id names the room, and page selects which slice of its messages comes back.
     */
    @GET("rooms/{id}/messages")
    suspend fun list(@Path("id") roomId: Long, @Query("page") page: Int): Messages

    /**
     * Same path as list, but sends multipart parts.
     */
    @Multipart
    @POST("rooms/{id}/messages")
    suspend fun post(@Path("id") roomId: Long, @Part part: List<MultipartBody.Part>): PostMessage
}
