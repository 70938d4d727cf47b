/*
 * Holds one location sample per row of the raw_locations table: the fix itself (coordinates,
 * accuracy, altitude, speed, bearing, time) plus the state, battery, provider, Wi-Fi and activity
 * data recorded with it.
 */
package app.whoo.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert; the defaultValue settings only shape the SQL
 * schema, so Kotlin callers must still pass isForeground, expired and valid.
 */
@Entity(tableName = "raw_locations")
data class RawLocationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val latitude: Double,
    val longitude: Double,
    @ColumnInfo(name = "horizontal_accuracy")
    val horizontalAccuracy: Float,
    val altitude: Double,
    val velocity: Float?,
    val bearing: Float?,
    val time: Long,
    val state: Int,
    @ColumnInfo(name = "is_foreground", defaultValue = "false")
    val isForeground: Boolean,
    val charging: Boolean?,
    @ColumnInfo(name = "battery_level")
    val batteryLevel: Double?,
    @ColumnInfo(defaultValue = "false")
    val expired: Boolean,
    @ColumnInfo(defaultValue = "false")
    val valid: Boolean,
    val provider: String?,
    @ColumnInfo(name = "is_wifi_connected")
    val isWifiConnected: Boolean?,
    @ColumnInfo(name = "enable_post")
    val enablePost: Boolean?,
    @ColumnInfo(name = "activity_type")
    val activityType: Int?,
    @ColumnInfo(name = "transition_type")
    val transitionType: Int?
)
