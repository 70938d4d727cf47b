/*
 * Makes one GET to the host-root path and returns only the status and headers.
 */
package app.whoo.api

import retrofit2.Response
import retrofit2.http.GET

interface HogeService {
    @GET("/hoge")
    suspend fun call(): Response<Void>
}
