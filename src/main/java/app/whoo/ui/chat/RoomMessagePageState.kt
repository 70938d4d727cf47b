/*
 * Holds one chat room's message list along with flags for scrolling to the bottom, refreshing the
 * room list and showing the typing layout.
 */
package app.whoo.ui.chat

data class RoomMessagePageState(
    val messageUserIcon: String,
    val messages: List<MessageItem>,
    val shouldScrollToBottom: Boolean = true, // 新しいメッセジがあったら、一番下までスクロールするためのパラメーター
    val shouldRefreshRoomList: Boolean = true, // チャットルームメッセージが更新された時にルームリストの情報も更新するかどうのフラグ
    val showTypingLayout: Boolean = false
)
