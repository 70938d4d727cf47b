/*
 * Turns each LocationsApi call into a Result so that callers handle errors as values, not
 * exceptions. fetch wraps its call in a cold flow that emits one success or one failure. The other
 * methods wrap a single call in runCatching, which also turns coroutine cancellation into a
 * failure. Nothing is cached, so every call reaches the API.
 */
package app.whoo.repository.locations

import app.whoo.api.LocationsApi
import app.whoo.api.request.FavoritePlaceBody
import app.whoo.api.response.PlaceDetail
import app.whoo.api.response.Places
import app.whoo.api.response.UserLocations
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LocationsRepositoryImpl @Inject constructor(
    private val locationsApi: LocationsApi
) : LocationsRepository {

    /**
     * Each collection calls the API again; catch only covers this upstream block.
     */
    override fun fetch(): Flow<Result<UserLocations?>> = flow {
        emit(Result.success(locationsApi.fetch()))
    }.catch { emit(Result.failure(it)) }

    override suspend fun fetchSync(userIds: List<Int>): Result<UserLocations> = runCatching {
        // Ids are sent as one comma-joined string, e.g. [3, 7] becomes "3,7".
        locationsApi.fetch(userIds.joinToString(","))
    }

    override suspend fun getPlaces(latitude: Double, longitude: Double, page: Int): Result<Places> = runCatching {
        locationsApi.places(latitude, longitude, page)
    }

    override suspend fun getPlaceDetail(uid: String): Result<PlaceDetail> = runCatching {
        locationsApi.placeDetail(uid)
    }

    override suspend fun postFavoritePlace(id: Int): Result<Unit> = runCatching {
        // Posting nests the id inside a body, while deleting passes it directly.
        locationsApi.postFavoritePlace(FavoritePlaceBody(FavoritePlaceBody.FavoritePlaceContent(id)))
    }

    override suspend fun deleteFavoritePlace(id: Int): Result<Unit> = runCatching {
        locationsApi.deleteFavoritePlace(id)
    }
}
