/*
 * Room table of cellular cell readings, one auto-keyed row per record, with nullable radio
 * identifiers and creation and update timestamps.
 */
package app.whoo.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable
import java.time.LocalDateTime

/**
 * network_hash is indexed, so lookups by it avoid a full scan. Each cell field may be null, and
 * the two LocalDateTime columns need a Room type converter to be stored.
 */
@Entity(tableName = "cellular_infos")
data class CellularInfoEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @NotNull @ColumnInfo(name = "network_hash", index = true) val networkHash: Int,
    @Nullable @ColumnInfo(name = "cell_id") val cellId: Int?,
    @Nullable @ColumnInfo(name = "new_radio_cell_id") val newRadioCellId: Long?,
    @Nullable @ColumnInfo(name = "signal_strength") val signalStrength: Double?,
    @Nullable @ColumnInfo(name = "location_area_code") val locationAreaCode: Int?,
    @Nullable @ColumnInfo(name = "mobile_country_code") val mobileCountryCode: Int?,
    @Nullable @ColumnInfo(name = "mobile_network_code") val mobileNetworkCode: Int?,
    @NotNull @ColumnInfo(name = "created_at") val createdAt: LocalDateTime,
    @NotNull @ColumnInfo(name = "updated_at") val updatedAt: LocalDateTime
)
