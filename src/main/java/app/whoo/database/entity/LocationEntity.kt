/*
 * Room table storing a location as a JSON string for a user, with creation and update times.
 */
package app.whoo.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull
import java.time.LocalDateTime

/**
 * user_id is neither unique nor indexed, so one user can have many rows, and id 0 lets Room assign
 * the key.
 */
@Entity(tableName = "location")
data class LocationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @NotNull @ColumnInfo(name = "user_id") val userId: Int,
    @NotNull @ColumnInfo(name = "location_json") val locationJson: String,
    @NotNull @ColumnInfo(name = "created_at") val createdAt: LocalDateTime,
    @NotNull @ColumnInfo(name = "updated_at") val updatedAt: LocalDateTime
)
