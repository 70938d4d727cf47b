/*
 * Room table of location service events, each an integer type with argument text and a creation
 * time.
 */
package app.whoo.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

/**
 * createdAt defaults to epoch milliseconds taken when the object is built, not when it is
 * inserted.
 */
@Entity(tableName = "location_service_event")
data class LocationServiceEventEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,

    @NotNull @ColumnInfo(name = "type") val type: Int,

    @NotNull @ColumnInfo(name = "args") val args: String = "", // 参数

    @NotNull @ColumnInfo(name = "created") val createdAt: Long = System.currentTimeMillis() // 创建时间

)
