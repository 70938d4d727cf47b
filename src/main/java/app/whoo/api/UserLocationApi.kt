/*
 * Sends the user's location to the server as a PATCH body and returns its response.
 */
package app.whoo.api

import app.whoo.api.request.UserLocationRequest
import app.whoo.api.response.UpdateUserLocationResponse
import retrofit2.http.Body
import retrofit2.http.PATCH

interface UserLocationApi {
    @PATCH("user/location")
    suspend fun update(@Body body: UserLocationRequest): UpdateUserLocationResponse
}
