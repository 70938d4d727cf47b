/*
 * Retrofit calls for user locations, nearby places and the current user's favorite places.
 */
package app.whoo.api

import app.whoo.api.request.FavoritePlaceBody
import app.whoo.api.response.PlaceDetail
import app.whoo.api.response.Places
import app.whoo.api.response.UserLocations
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationsApi {
    /**
     * The leading slash makes Retrofit resolve this path against the host root and not the base
     * URL's path, unlike the relative paths below.
     */
    @GET("/api/locations")
    suspend fun fetch(): UserLocations

    /**
     * Only the locations of the given users, their ids joined with commas.
     */
    @GET("/api/locations")
    suspend fun fetch(@Query("user_ids") userIds: String): UserLocations

    /**
     * Places near latitude/longitude, nearest first; page starts at 1.
     */
    @GET("location_places")
    suspend fun places(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("page") page: Int
    ): Places

    /**
     * uid is a string here, while deleteFavoritePlace takes an Int location_place_id.
     */
    @GET("location_places/{uid}")
    suspend fun placeDetail(@Path("uid") uid: String): PlaceDetail

    /**
     * Returns nothing, so a non-2xx status surfaces only as an exception thrown from the suspend
     * call.
     */
    @POST("user/favorite_places")
    suspend fun postFavoritePlace(@Body body: FavoritePlaceBody)

    @DELETE("user/favorite_places/{location_place_id}")
    suspend fun deleteFavoritePlace(@Path("location_place_id") locationPlaceId: Int)
}
