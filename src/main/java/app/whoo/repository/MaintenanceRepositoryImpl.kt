/*
 * Each collection calls the maintenance API once and emits the response as a success; an exception
 * from the call is emitted as a failure instead of propagating.
 */
package app.whoo.repository

import app.whoo.api.MaintenanceApi
import app.whoo.api.response.Errors
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MaintenanceRepositoryImpl @Inject constructor(
    private val maintenanceApi: MaintenanceApi,
) : MaintenanceRepository {

    override fun maintenance(): Flow<Result<Errors>> = flow {
        emit(Result.success(maintenanceApi.maintenance()))
    }.catch {
        emit(Result.failure(it))
    }
}
