package app.whoo.repository.locations

import app.whoo.api.response.UserLocations
import kotlinx.coroutines.flow.Flow

interface LocationsRepository {
    /**
     * A success may still carry a null value.
     */
    fun fetch(): Flow<Result<UserLocations?>>
}
