/*
 * Room data access for cellular cell records, matched by either a cell id or a new-radio cell id.
 * upsert looks up a stored row inside one transaction and then either inserts the record or
 * overwrites the match. Deletes can target a network hash, either id, or the whole table.
 */
package app.whoo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.whoo.database.entity.CellularInfoEntity

@Dao
interface CellularInfoDao {
    @Insert
    suspend fun insert(info: CellularInfoEntity): Long

    @Transaction
    suspend fun upsert(info: CellularInfoEntity) {
        // The new-radio lookup runs only when cellId is null. A set cellId with no match gives an
        // empty list, so the record is inserted. When several rows share the id, only the first is
        // used, and with both ids null the record is always inserted.
        val current = with(info) {
            cellId?.let { findByCellId(it) }
                ?: newRadioCellId?.let { findByNewRadioCellId(it) }
        }?.firstOrNull()
        when (current) {
            null -> insert(info)
            else -> update(
                info.copy(
                    id = current.id,
                    createdAt = current.createdAt,
                ),
            )
        }
    }

    @Update
    suspend fun update(info: CellularInfoEntity)

    @Query("SELECT * FROM cellular_infos WHERE cell_id= :cellId")
    suspend fun findByCellId(cellId: Int): List<CellularInfoEntity>

    @Query("SELECT * FROM cellular_infos WHERE new_radio_cell_id= :newRadioCellId")
    suspend fun findByNewRadioCellId(newRadioCellId: Long): List<CellularInfoEntity>

    @Query("SELECT * FROM cellular_infos")
    suspend fun all(): List<CellularInfoEntity>

    @Query("DELETE FROM cellular_infos WHERE network_hash= :hash")
    suspend fun deleteByNetworkHash(hash: Int)

    @Query("DELETE FROM cellular_infos WHERE cell_id= :cellId")
    suspend fun delete(cellId: Int)

    @Query("DELETE FROM cellular_infos WHERE new_radio_cell_id= :newRadioCellId")
    suspend fun deleteNewRadioCell(newRadioCellId: Long)

    @Query("DELETE FROM cellular_infos")
    suspend fun deleteAll()
}
