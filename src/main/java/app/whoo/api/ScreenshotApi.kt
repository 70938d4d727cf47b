/*
 * Retrofit endpoint posting a ScreenshotBody to the screenshot path.
 */
package app.whoo.api

import app.whoo.api.request.ScreenshotBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ScreenshotApi {
    @POST("screenshot")
    suspend fun screenshot(@Body body: ScreenshotBody)
}
