/*
 * Declares Retrofit calls for the premium subscription: subscribing with a product, and reading
 * premium status, recommendations, notification settings, WhatsUp image history and user settings,
 * plus posting screenshots.
 */
package app.whoo.api

import app.whoo.api.request.NotificationSettingBody
import app.whoo.api.request.PremiumUserSettingRequestBody
import app.whoo.api.request.ScreenshotBody
import app.whoo.api.request.SubscriptionProduct
import app.whoo.api.response.NotificationSettings
import app.whoo.api.response.PremiumUserResponse
import app.whoo.api.response.PremiumUserSettingResponse
import app.whoo.api.response.WhatsUpHistories
import app.whoo.api.response.WhooPremiumRecommendResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface PremiumApi {
    /**
     * Posts the product under the android path and returns the same PremiumUserResponse type that
     * premium() reads.
     */
    @POST("whoo_premium/android/premium_users")
    suspend fun subscribe(@Body body: SubscriptionProduct) : PremiumUserResponse

    @GET("whoo_premium/premium_user")
    suspend fun premium() : PremiumUserResponse

    /**
     * Same POST screenshot call as ScreenshotApi.screenshot.
     */
    @POST("screenshot")
    suspend fun screenshot(@Body body: ScreenshotBody)

    /**
     * POST and GET share the whoo_premium/recommend path; this POST sends no body and returns
     * nothing.
     */
    @POST("whoo_premium/recommend")
    suspend fun postRecommend()

    @GET("whoo_premium/recommend")
    suspend fun recommend() : WhooPremiumRecommendResponse

    @GET("whoo_premium/notification_settings")
    suspend fun notificationSettings(): NotificationSettings

    @POST("whoo_premium/notification_settings")
    suspend fun updateNotificationSetting(
        @Body body: NotificationSettingBody,
    ): NotificationSettings

    @GET("whoo_premium/whatsup_images")
    suspend fun whatsUpHistories(): WhatsUpHistories

    @GET("whoo_premium/premium_user_settings")
    suspend fun premiumUserSettings(): PremiumUserSettingResponse

    /**
     * Returns Response<Void>, so a non-2xx status reaches the caller as a value instead of an
     * exception.
     */
    @PATCH("whoo_premium/premium_user_settings")
    suspend fun updatePremiumUserSettings(@Body body: PremiumUserSettingRequestBody): Response<Void>
}
