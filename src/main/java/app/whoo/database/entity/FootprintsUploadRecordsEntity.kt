/*
 * Room table of upload times, one per type string.
 */
package app.whoo.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull
import java.time.ZonedDateTime

/**
 * type is the primary key, so each type keeps a single row.
 */
@Entity(tableName = "footprints_records")
data class FootprintsUploadRecordsEntity(
    @PrimaryKey @NotNull @ColumnInfo(name = "type") val type: String,
    @NotNull @ColumnInfo(name = "upload_at") val uploadAt: ZonedDateTime
)
