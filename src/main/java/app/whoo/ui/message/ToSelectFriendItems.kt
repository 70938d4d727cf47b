/*
 * Copies a list of message users, in order, into a new SelectFriendItems that actionToSelectMember
 * can carry.
 */
@file:JvmName("SettingGroupChatFragmentKt")

package app.whoo.ui.message

import app.whoo.model.RoomInfo

fun List<RoomInfo.MessageUser>.toSelectFriendItems(): SettingGroupChatFragment.SelectFriendItems {
    val items = SettingGroupChatFragment.SelectFriendItems()
    this.forEach {
        items.add(it)
    }
    return items
}
