/*
 * Stores one integer scope per row of the your_world table, keyed by a generated id.
 */
package app.whoo.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "your_world")
data class YourWorldEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val scope: Int,
)
