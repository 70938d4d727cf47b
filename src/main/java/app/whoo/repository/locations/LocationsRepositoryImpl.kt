package app.whoo.repository.locations

import app.whoo.api.LocationsApi
import app.whoo.api.response.UserLocations
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LocationsRepositoryImpl @Inject constructor(
    private val locationsApi: LocationsApi
) : LocationsRepository {

    /**
     * Every collection calls the API again, and an error is emitted as a failure value instead of
     * being thrown to the collector.
     */
    override fun fetch(): Flow<Result<UserLocations?>> = flow {
        emit(Result.success(locationsApi.fetch()))
    }.catch { emit(Result.failure(it)) }

}
