package app.whoo.api

import app.whoo.api.response.UserDetail
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {

    /**
     * Looks a user up by name rather than by numeric id.
     */
    @GET("users/{user_name}/username")
    suspend fun user(@Path("user_name") userName: String): UserDetail

    @GET("users/{id}")
    suspend fun detail(@Path("id") id: Long): UserDetail

    /**
     * Blocking is a POST, while releasing is a DELETE on a separate path.
     */
    @POST("users/{id}/block")
    suspend fun block(@Path("id") id: Long): Response<Void>

    @DELETE("users/{id}/block_release")
    suspend fun blockRelease(@Path("id") id: Long): Response<Void>
}
