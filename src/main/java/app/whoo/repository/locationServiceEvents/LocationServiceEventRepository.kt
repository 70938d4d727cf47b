/*
 * Declares suspending insert, removal by epoch time, and full listing of location service event
 * entities.
 */
package app.whoo.repository.locationServiceEvents

import app.whoo.database.entity.LocationServiceEventEntity

interface LocationServiceEventRepository {
    suspend fun insert(event: LocationServiceEventEntity)
    suspend fun remove(epochTime: Long)
    suspend fun all(): List<LocationServiceEventEntity>
}
