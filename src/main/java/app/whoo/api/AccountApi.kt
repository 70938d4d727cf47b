package app.whoo.api

import app.whoo.api.request.UserAccount
import app.whoo.api.response.Errors
import app.whoo.api.response.Registered
import app.whoo.api.response.UserResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AccountApi {

    @FormUrlEncoded
    @POST("validate/username")
    suspend fun validateUserName(@Field("username") userName: String): Errors

    @FormUrlEncoded
    @POST("validate/email")
    suspend fun validateMailAddress(@Field("email") mail: String): Errors

    @POST("validate/android")
    suspend fun validateRegistration(): Errors

    @POST("email/users")
    suspend fun createAccount(@Body user: UserAccount): UserResponse

    @GET("android/register")
    suspend fun getRegisteredCount(): Registered

    /**
     * Returns Unit, so any response body is discarded; a non-2xx status throws HttpException.
     */
    @DELETE("user")
    suspend fun deleteAccount()
}
