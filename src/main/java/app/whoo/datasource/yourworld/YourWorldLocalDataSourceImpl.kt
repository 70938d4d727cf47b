/*
 * Stores the scope through YourWorldDao. Insert and update both build a YourWorldEntity with the
 * constant first argument 1 and the given scope. Fetch returns whatever list the DAO's findByScope
 * yields.
 */
package app.whoo.datasource.yourworld

import app.whoo.database.WhooDatabase
import app.whoo.database.dao.YourWorldDao
import app.whoo.database.entity.YourWorldEntity

import javax.inject.Inject

class YourWorldLocalDataSourceImpl @Inject constructor(
    whooDatabase: WhooDatabase,
) : YourWorldLocalDataSource {

    private val yourWorldDao: YourWorldDao = whooDatabase.yourWorldDao()

    override suspend fun insert(scope: Int) {
        // Update uses the same fixed first argument, so the two entities differ only in scope.
        val entity = YourWorldEntity(1, scope)
        yourWorldDao.insert(entity)
    }

    override suspend fun update(scope: Int) {
        val entity = YourWorldEntity(1, scope)
        yourWorldDao.update(entity)
    }

    override suspend fun fetch(): List<YourWorldEntity> {
        return yourWorldDao.findByScope()
    }
}
