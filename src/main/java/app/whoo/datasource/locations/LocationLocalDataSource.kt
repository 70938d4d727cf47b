/*
 * Declares local operations on LocationEntity rows: insert, update, upsert, and lookups by id, by
 * one user or by several users. Every lookup returns a list, even the lookup by id.
 */
package app.whoo.datasource.locations

import app.whoo.database.entity.LocationEntity

interface LocationLocalDataSource {
    suspend fun insert(locationEntity: LocationEntity)
    suspend fun update(locationEntity: LocationEntity)
    suspend fun upsert(locationEntity: LocationEntity)
    suspend fun findById(id: Int): List<LocationEntity>
    suspend fun findByUserId(userId: Int): List<LocationEntity>
    suspend fun findByUserIds(userIds: List<Int>): List<LocationEntity>
}
