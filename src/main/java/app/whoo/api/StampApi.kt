/*
 * Sends a stamp as multipart parts and fetches the stamp sheets; the send returns only the status.
 */
package app.whoo.api

import app.whoo.api.response.StampSheets
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface StampApi {
    @Multipart
    @POST("stamp_messages")
    suspend fun stampMessages(@Part part: List<MultipartBody.Part>): Response<Void>

    /**
     * Same endpoint as MessageApi.stampSheets.
     */
    @GET("stamp_sheets")
    suspend fun stampSheet(): StampSheets
}
