package app.whoo.ui.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RoomListItem(
    val user: MessageUser,
    val userLastReadAt: String? = null,
    val roomId: Long,
    val roomUid: Long,
    val lastMessageBody: String,
    val lastPostedAt: String?,
    val unreadMessageCount: Int
) : Parcelable
