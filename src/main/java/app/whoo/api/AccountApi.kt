/*
 * Declares the account endpoints as Retrofit suspend functions: Retrofit builds the implementation
 * from these annotations, resolves each relative path against its base URL and decodes each
 * response body into the declared type. Form-encoded methods send their @Field arguments as an
 * application/x-www-form-urlencoded body, while createAccount sends its UserAccount through the
 * configured converter.
 */
package app.whoo.api

import app.whoo.api.request.UserAccount
import app.whoo.api.response.AuthInfoResponse
import app.whoo.api.response.AuthUserResponse
import app.whoo.api.response.Errors
import app.whoo.api.response.FeatureFlags
import app.whoo.api.response.NewNotification
import app.whoo.api.response.Notifications
import app.whoo.api.response.Registered
import app.whoo.api.response.UserResponse
import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface AccountApi {

    /**
     * As with the other Errors-returning calls, the body is decoded as Errors, while a non-2xx
     * status throws from the suspend call instead.
     */
    @FormUrlEncoded
    @POST("validate/username")
    suspend fun validateUserName(@Field("username") userName: String): Errors

    @FormUrlEncoded
    @POST("validate/email")
    suspend fun validateMailAddress(@Field("email") mail: String): Errors

    /**
     * Sends a POST with no fields or body attached.
     */
    @POST("validate/android")
    suspend fun validateRegistration(): Errors

    @POST("email/users")
    suspend fun createAccount(@Body user: UserAccount): UserResponse

    @GET("android/register")
    suspend fun getRegisteredCount(): Registered

    /**
     * Returning Unit discards any response body, so only a failure status surfaces, as an
     * exception.
     */
    @DELETE("user")
    suspend fun deleteAccount()

    /**
     * Pages start at 1; next_page is null on the last page.
     */
    @GET("notifications")
    suspend fun getNotifications(@Query("page") page: Int): Notifications

    @GET("notifications/new")
    suspend fun getHasNewNotification(): NewNotification

    /**
     * Asks the server to mail a password reset link to email.
     */
    @FormUrlEncoded
    @POST("email/password_reset")
    suspend fun forgetPassword(@Field("email") email: String): Errors

    /**
     * token is the one from the reset link.
     */
    @FormUrlEncoded
    @PATCH("email/password_reset")
    suspend fun changePassword(@Field("token") token: String, @Field("password") password: String): Errors

    /**
     * Shares its path with updateAuthInfo: this GET reads, the multipart PATCH below writes.
     */
    @GET("user/auth_info")
    suspend fun getAuthInfo(): AuthInfoResponse

    /**
     * One part user[<key>] per value, e.g. user[email], or user[old_password] and
     * user[new_password].
     */
    @Multipart
    @PATCH("user/auth_info")
    suspend fun updateAuthInfo(@Part part: List<MultipartBody.Part>): AuthUserResponse

    @GET("feature_flags")
    suspend fun getFeatureFlags(): FeatureFlags
}
