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
    val anniversary: String? = null
) : Parcelable
