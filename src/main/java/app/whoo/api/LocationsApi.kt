package app.whoo.api

import app.whoo.api.response.UserLocations
import retrofit2.http.GET

interface LocationsApi {
    /**
     * The leading slash drops any path segment of the base URL.
     */
    @GET("/api/locations")
    suspend fun fetch(): UserLocations
}
