package app.whoo.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

/**
 * Each row records one activity transition. An id of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "activity_transitions")
data class ActivityTransitionEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,

    // 过度后的活动
    @NotNull @ColumnInfo(name = "activityType") val activityType: Int,

    // 过度类型
    @NotNull @ColumnInfo(name = "transitionType") val transitionType: Int,

    // 时间
    @NotNull @ColumnInfo(name = "time") val time: Long

)
