package app.whoo.api

import app.whoo.api.response.UserResponse
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part

interface AuthApi {
    /**
     * Both calls send multipart form parts rather than a serialized body.
     */
    @Multipart
    @POST("email/login")
    suspend fun login(@Part part: List<MultipartBody.Part>): UserResponse

    @Multipart
    @PATCH("user")
    suspend fun update(@Part part: List<MultipartBody.Part>): UserResponse

    /**
     * The signed-in user as the server has it now; user is null when the token is not valid.
     */
    @GET("user")
    suspend fun fetch(): UserResponse
}
