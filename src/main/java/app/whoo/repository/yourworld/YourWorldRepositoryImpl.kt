/*
 * Implements YourWorldRepository by forwarding each call, unchanged, to the injected
 * YourWorldLocalDataSource. It adds no caching, mapping or error handling, and fetch returns the
 * data source's list as is.
 */
package app.whoo.repository.yourworld

import app.whoo.database.entity.YourWorldEntity
import app.whoo.datasource.yourworld.YourWorldLocalDataSource
import javax.inject.Inject

class YourWorldRepositoryImpl @Inject constructor(
    private val dataSource: YourWorldLocalDataSource
) : YourWorldRepository {

    override suspend fun insert(scope: Int) {
        dataSource.insert(scope)
    }

    override suspend fun update(scope: Int) {
        dataSource.update(scope)
    }

    override suspend fun fetch(): List<YourWorldEntity> = dataSource.fetch()
}
