package app.whoo.api

import app.whoo.api.request.PinnedRoomRequestBody
import app.whoo.api.request.RoomRequestBody
import app.whoo.api.request.RoomWhatsupBody
import app.whoo.api.response.RoomResponse
import app.whoo.api.response.RoomWhatsupResponse
import app.whoo.api.response.Rooms
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RoomApi {
    /**
     * There is no page parameter, so all rooms come back in one call.
     */
    @GET("rooms")
    suspend fun list(): Rooms

    /**
     * At most limit rooms; lastId is the id of the last room already shown, and the rooms after
     * it come back. A null lastId sends no last_id, so the first page comes back.
     */
    @GET("rooms")
    suspend fun list(@Query("last_id") lastId: Long? = null, @Query("limit") limit: Int): Rooms

    @GET("rooms/search")
    suspend fun searchList(@Query("keyword") keyword: String, @Query("limit") limit: Int): Rooms

    @GET("rooms/search")
    suspend fun searchList(
        @Query("keyword") keyword: String,
        @Query("last_id") lastId: Long,
        @Query("limit") limit: Int
    ): Rooms

    /**
     * Like list, with an optional keyword; disabled rooms come back only when asked for.
     */
    @GET("rooms")
    suspend fun paging(
        @Query("limit") limit: Int,
        @Query("keyword") keyword: String?,
        @Query("last_id") lastId: Long?,
        @Query("include_disabled_rooms") includeDisabledRooms: Boolean
    ): Rooms

    @GET("rooms/{id}")
    suspend fun getRoom(@Path("id") id: Long): RoomResponse

    @POST("rooms")
    suspend fun create(@Body body: RoomRequestBody): RoomResponse

    @PATCH("rooms/{id}")
    suspend fun update(@Path("id") id: Long, @Body body: RoomRequestBody): RoomResponse

    @DELETE("rooms/{id}")
    suspend fun delete(@Path("id") id: Long)

    /**
     * Hides the room from the caller's list only; the other members keep it.
     */
    @POST("rooms/{id}/hide")
    suspend fun hide(@Path("id") id: Long)

    @POST("rooms/pins")
    suspend fun addPin(@Body body: PinnedRoomRequestBody)

    @DELETE("rooms/pins/{room_id}")
    suspend fun deletePin(@Path("room_id") roomId: Long)

    @POST("rooms/{id}/whatsup")
    suspend fun whatsup(@Path("id") roomId: Long, @Body body: RoomWhatsupBody): RoomWhatsupResponse
}
