/*
 * Retrofit endpoint fetching the watch log as a WatchLogResponse.
 */
package app.whoo.api

import app.whoo.api.response.WatchLogResponse
import retrofit2.http.GET

interface WatchLogApi {
    @GET("watch_log")
    suspend fun getWatchLog(): WatchLogResponse
}
