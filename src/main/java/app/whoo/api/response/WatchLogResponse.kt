/*
 * Serializable watch summary that holds running totals and an optional list of the users who
 * watched.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * watchUsers is nullable, so the payload may send null in place of a list.
 */
@Serializable
data class WatchLogResponse (
    // 累計で見た回数
    @SerialName("watch_count")
    val watchCount: Int,
    // 累計で見たユーザーの数
    @SerialName("watch_user_count")
    val watchUserCount: Int,
    @SerialName("watch_users")
    val watchUsers: List<WatchUser>?
)
