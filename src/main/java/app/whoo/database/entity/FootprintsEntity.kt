/*
 * Room table of footprints, each a location string and its source.
 */
package app.whoo.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull
import java.time.LocalDateTime

/**
 * The timestamp is the primary key, so two footprints with equal dateTime collide.
 */
@Entity(tableName = "footprints")
data class FootprintsEntity(
    @PrimaryKey @NotNull @ColumnInfo(name = "created_at") val dateTime: LocalDateTime,
    @NotNull @ColumnInfo(name = "location") val location: String,
    @NotNull @ColumnInfo(name = "source") val source: String
)
