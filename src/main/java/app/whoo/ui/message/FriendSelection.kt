/*
 * Pairs a message user with whether it is currently checked.
 */
package app.whoo.ui.message

import app.whoo.model.RoomInfo

data class FriendSelection(
    val user: RoomInfo.MessageUser,
    var checked: Boolean
)
