/*
 * Retrofit endpoint fetching the current event as an EventResponse.
 */
package app.whoo.api

import app.whoo.api.response.EventResponse
import retrofit2.http.GET

interface EventApi {
    @GET("events/current")
    suspend fun getCurrentEvent(): EventResponse
}
