/*
 * Serves location service events from the database's DAO, which is obtained once when the
 * repository is built. Each method forwards to a single DAO call.
 */
package app.whoo.repository.locationServiceEvents

import app.whoo.database.WhooDatabase
import app.whoo.database.entity.LocationServiceEventEntity

import javax.inject.Inject

class LocationServiceEventRepositoryImpl @Inject constructor(
    val database: WhooDatabase
) : LocationServiceEventRepository {

    private val locationServiceEventDao = database.locationServiceEventDao()

    /**
     * Goes through insertIfPossible rather than a plain insert, so whether the row is stored
     * depends on the DAO.
     */
    override suspend fun insert(event: LocationServiceEventEntity) =
        locationServiceEventDao.insertIfPossible(event)

    /**
     * Passes epochTime on unchanged; the DAO query decides which rows match.
     */
    override suspend fun remove(epochTime: Long) =
        locationServiceEventDao.remove(epochTime)

    override suspend fun all(): List<LocationServiceEventEntity> {
        return locationServiceEventDao.all()
    }

}
