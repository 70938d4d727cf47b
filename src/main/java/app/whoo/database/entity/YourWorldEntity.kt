package app.whoo.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "YourWorld")
data class YourWorldEntity(
    @PrimaryKey
    val id: Int,
    val scope: Int,
)
