/*
 * Declares storage for YourWorldEntity records written from a single scope integer.
 */
package app.whoo.datasource.yourworld

import app.whoo.database.entity.YourWorldEntity

interface YourWorldLocalDataSource {
    suspend fun insert(scope: Int)
    suspend fun update(scope: Int)
    suspend fun fetch(): List<YourWorldEntity>
}
