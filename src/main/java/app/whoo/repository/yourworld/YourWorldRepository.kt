/*
 * Declares suspending operations that insert or update a scope value and fetch YourWorldEntity
 * records.
 */
package app.whoo.repository.yourworld

import app.whoo.database.entity.YourWorldEntity

interface YourWorldRepository {

    suspend fun insert(scope: Int)

    suspend fun update(scope: Int)

    suspend fun fetch(): List<YourWorldEntity>
}
