/*
 * Logs Wi-Fi observations in the wifiLogs table with network hash, BSSID, signal strength and
 * timestamps.
 */
package app.whoo.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * Room needs a type converter to store the LocalDateTime columns.
 */
@Entity(tableName = "wifiLogs")
data class WifiInfoEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val networkHash: Int,
    val bssid: String,
    val signalStrength: Double,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime
)
