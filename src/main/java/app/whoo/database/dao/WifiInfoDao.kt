/*
 * Room DAO for wifiLogs rows found by bssid, where upsert reads the stored row first and then
 * either inserts or updates.
 */
package app.whoo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.whoo.database.entity.WifiInfoEntity

@Dao
interface WifiInfoDao {

    @Insert
    suspend fun insert(info: WifiInfoEntity): Long

    @Update
    suspend fun update(info: WifiInfoEntity)

    suspend fun upsert(info: WifiInfoEntity) {
        val item = findByBssid(info.bssid).getOrNull(0)
        if (item == null) {
            insert(info)
        } else {
            // Keeping the stored id makes update target that row, and the stored createdAt
            // survives the rewrite.
            val updateInfo = info.copy(
                id = item.id,
                createdAt = item.createdAt
            )
            update(updateInfo)
        }
    }

    @Query("DELETE FROM wifiLogs")
    suspend fun deleteAll()

    @Query("SELECT * FROM wifiLogs WHERE bssid = :bssid")
    suspend fun findByBssid(bssid: String): List<WifiInfoEntity>

    @Query("DELETE FROM wifiLogs WHERE bssid = :bssid")
    suspend fun delete(bssid: String)

    /**
     * With a single value, NOT IN deletes every row whose networkHash differs from hash.
     */
    @Query("DELETE FROM wifiLogs WHERE networkHash NOT IN (:hash)")
    suspend fun deleteByNetworkHash(hash: Int)

    @Query("SELECT * FROM wifiLogs")
    suspend fun all(): List<WifiInfoEntity>
}
