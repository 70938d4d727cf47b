/*
 * Contract for fetching the server's maintenance state as a Result flow.
 */
package app.whoo.repository

import app.whoo.api.response.Errors
import kotlinx.coroutines.flow.Flow

interface MaintenanceRepository {
    fun maintenance(): Flow<Result<Errors>>
}
