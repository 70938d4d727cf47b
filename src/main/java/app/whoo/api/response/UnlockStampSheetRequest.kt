/*
 * Serializes to JSON shaped as {"stamp_sheet": {"friend_count": n}}, so the friend count always
 * sits inside a nested stamp sheet object.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnlockStampSheetRequest(
    @SerialName("stamp_sheet")
    val stampSheet: FriendCount,
) {
    @Serializable
    data class FriendCount(
        @SerialName("friend_count")
        val friendCount: Long,
    )
}
