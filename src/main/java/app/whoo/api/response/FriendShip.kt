package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelable so it can be passed through a Bundle; anniversary may be absent.
 */
@Serializable
@Parcelize
data class FriendShip(
    val id: Long,
    @SerialName("friend_id")
    val friendId: Int,
    @SerialName("user_id")
    val userId: Long,
    val state: Int,
    val anniversary: String? = null,
    /** Set when the request was put on hold. */
    @SerialName("holded_at")
    val holdedAt: String? = null,
    val hold: Boolean? = null,
    /** Set once the request was answered. */
    @SerialName("non_pending_at")
    val nonPendingAt: String? = null,
    /** Hours the two friends spent together. */
    @SerialName("time_with_hours")
    val timeWithHours: Int? = null
) : Parcelable
