package app.whoo.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

/**
 * Each row records one activity transition. Room does not generate the id, so callers must give
 * each row a distinct id.
 */
@Entity(tableName = "activity_transition")
data class ActivityTransitionEntity(
    @PrimaryKey() val id: Int = 0,

    // 过度后的活动
    @NotNull @ColumnInfo(name = "activity_type") val activityType: Int,

    // 过度类型
    @NotNull @ColumnInfo(name = "transition_type") val transitionType: Int,

    // 时间
    @NotNull @ColumnInfo(name = "time") val time: Long

)
