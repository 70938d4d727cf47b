package app.whoo.api

import app.whoo.api.response.Rooms
import retrofit2.http.GET

interface RoomApi {
    /**
     * There is no page parameter, so all rooms come back in one call.
     */
    @GET("rooms")
    suspend fun list(): Rooms
}
