package app.whoo.database.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert. The "false" column defaults fill those columns
 * when a row is written without them. Nullable fields are stored as NULL.
 */
data class RawLocationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val latitude: Double,
    val longitude: Double,
    val horizontalAccuracy: Float,
    val altitude: Double,
    val velocity: Float?,
    val bearing: Float?,
    val time: Long,
    val state: Int,
    @ColumnInfo(defaultValue = "false")
    val isForeground: Boolean,
    val charging: Boolean?,
    val batteryLevel: Double?,
    @ColumnInfo(defaultValue = "false")
    val expired: Boolean,
    @ColumnInfo(defaultValue = "false")
    val valid: Boolean,
    val provider: String?,
    val isWifiConnected: Boolean?,
    val enablePost: Boolean?,
    val activityType: Int?,
    val transitionType: Int?
)
