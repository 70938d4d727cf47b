/*
 * Forwards each location operation directly to the location DAO, which is obtained from the
 * database once at construction. It adds no mapping, validation or error handling of its own.
 */
package app.whoo.datasource.locations

import app.whoo.database.WhooDatabase
import app.whoo.database.entity.LocationEntity

import javax.inject.Inject

class LocationLocalDataSourceImpl @Inject constructor(
    database: WhooDatabase,
) : LocationLocalDataSource {
    private val dao = database.locationDao()

    override suspend fun insert(locationEntity: LocationEntity) = dao.insert(locationEntity = locationEntity)
    override suspend fun update(locationEntity: LocationEntity) = dao.update(locationEntity = locationEntity)
    override suspend fun findById(id: Int) = dao.findById(id = id)
    override suspend fun findByUserId(userId: Int) = dao.findByUserId(userId = userId)
    override suspend fun findByUserIds(userIds: List<Int>) = dao.findByUserIds(userIds = userIds)

    /**
     * This goes to the DAO's own upsert call, not to insert followed by update, so choosing
     * between adding and overwriting is left to the DAO.
     */
    override suspend fun upsert(locationEntity: LocationEntity) {
        // 既に、インサートされているデータを上書き更新する
        dao.upsert(locationEntity)
    }
}
