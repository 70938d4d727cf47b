package app.whoo.repository.locations

import app.whoo.api.response.PlaceDetail
import app.whoo.api.response.Places
import app.whoo.api.response.UserLocations
import kotlinx.coroutines.flow.Flow

interface LocationsRepository {
    /**
     * A success may still carry a null value.
     */
    fun fetch(): Flow<Result<UserLocations?>>

    /**
     * The locations of userIds only, as one suspending call.
     */
    suspend fun fetchSync(userIds: List<Int>): Result<UserLocations>

    suspend fun getPlaces(latitude: Double, longitude: Double, page: Int): Result<Places>

    suspend fun getPlaceDetail(uid: String): Result<PlaceDetail>

    /**
     * id is the place's id, not its uid.
     */
    suspend fun postFavoritePlace(id: Int): Result<Unit>

    suspend fun deleteFavoritePlace(id: Int): Result<Unit>
}
