/*
 * Asks the server for its maintenance status, answered in the Errors shape.
 */
package app.whoo.api

import app.whoo.api.response.Errors
import retrofit2.http.GET

interface MaintenanceApi {
    @GET("api/maintenance")
    suspend fun maintenance(): Errors
}
