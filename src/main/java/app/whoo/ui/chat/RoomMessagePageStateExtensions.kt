/*
 * Builds updated RoomMessagePageState values without mutation: every function returns a new copy
 * or list. The message list is kept newest first, so newly sent or fetched messages are prepended
 * and older ones are appended at the end. mergeCurrentUserData turns an API Messages result into
 * MyMessage or OthersMessage items, and markAsRead flags the single latest read message in such a
 * list. Prepending sets shouldRefreshRoomList so the room list updates too, while appending leaves
 * it off.
 */
@file:JvmName("RoomMessagePageStateKt")

package app.whoo.ui.chat

import app.whoo.DateTimeHelper
import app.whoo.api.response.Messages
import app.whoo.api.response.User

fun RoomMessagePageState.prependMessageItem(
    text: String,
    uid: String,
    shouldScrollToBottom: Boolean
): RoomMessagePageState {
    // The locally sent message is stamped with the current UTC time rather than a server time.
    val currentUTCDateTime = DateTimeHelper.currentUTCDateTime
    // Compared with the current newest message: a gap of 3 minutes hides the new date, a gap of 12
    // minutes shows it, and an empty list shows it.
    val message = MessageItem.MyMessage(
        uid = uid,
        body = text,
        postedAt = currentUTCDateTime,
        shouldHideDate = messages.firstOrNull()?.postedAt?.let {
            // 1つ前のメッセージと投稿時間が10分以内の場合、時間を非表示する
            DateTimeHelper.currentTimeDiff(it).toMinutes() < 10L
        } ?: false, // 1つ前のメッセージが存在しない場合、時間を表示する
        messageUserIcon = messageUserIcon,
        isLatestRead = false
    )
    return this.copy(
        messages = listOf(message) + this.messages,
        shouldScrollToBottom = shouldScrollToBottom,
        shouldRefreshRoomList = true // ルームリストも更新する
    )
}

fun RoomMessagePageState.prependMessageItems(
    items: List<MessageItem>,
    shouldScrollToBottom: Boolean
): RoomMessagePageState {
    // チャットのメッセージを追加する際、uidを基準とする
    // 0から、自分が持っている、一番上のメッセージのuidの前までのデータを追加する
    val index = items.indexOfFirst { it.uid == this.messages.firstOrNull()?.uid }

    // A result of -1 means the current newest message is not in items, and 0 means items hold
    // nothing newer. Either way the state comes back unchanged, so a batch with no overlap is
    // dropped.
    if (index == -1 || index == 0) {
        return this.copy()
    }

    // For example, a current newest uid c and items [a, b, c, d] give index 2, so a and b are
    // prepended.
    val itemsToBeAdded = items.slice(0 until index)

    return this.copy(
        messages = itemsToBeAdded + this.messages,
        shouldScrollToBottom = shouldScrollToBottom,
        shouldRefreshRoomList = true // 既存のメッセージリストを更新するだけではなく、ルームリストも更新
    )
}

/**
 * メッセージリストの末尾にメッセージを追加する
 */
fun RoomMessagePageState.appendMessageItems(
    items: List<MessageItem>,
    shouldScrollToBottom: Boolean
): RoomMessagePageState {
    // Older messages go after the existing ones, and the scroll flag comes from the caller.
    return this.copy(
        messages = this.messages + items,
        shouldScrollToBottom = shouldScrollToBottom,
        shouldRefreshRoomList = false // ルームリストは更新しない
    )
}

/**
 * [openedAt]: 既読された時間
 *
 */
fun List<MessageItem>.markAsRead(openedAt: String?): List<MessageItem> {
    val openedAtTime = DateTimeHelper.formatRawDate(openedAt)
    // Takes the first match, which in a newest-first list is the newest message posted at or
    // before openedAt. For messages at 10:05, 10:03 and 10:01 with openedAt 10:04, that is the
    // 10:03 one.
    val myLatestReadMessage = this.firstOrNull {
        it.postedAt.isBefore(openedAtTime) || it.postedAt.isEqual(openedAtTime)
    }

    // Only that one message gets isLatestRead, whether it is mine or the other user's; a null
    // openedAt clears the flag on all of them.
    return this.map {
        when (it) {
            is MessageItem.MyMessage -> {
                it.copy(
                    isLatestRead = if (openedAt == null) false else myLatestReadMessage?.uid == it.uid
                )
            }

            is MessageItem.OthersMessage -> {
                it.copy(
                    isLatestRead = if (openedAt == null) false else myLatestReadMessage?.uid == it.uid
                )
            }
        }
    }
}

fun Result<Messages>.mergeCurrentUserData(
    currentUser: Result<User>,
    messageUserIcon: String
): Result<List<MessageItem>> {
    // Any exception, including one rethrown by getOrThrow from a failed messages or user result,
    // becomes a failure result.
    return try {
        Result.success(
            this.getOrThrow().messages.mapIndexed { index, it ->
                if (it.user.id == currentUser.getOrThrow().id) {
                    MessageItem.MyMessage(
                        uid = it.uid,
                        body = it.textMessage.body,
                        postedAt = DateTimeHelper.formatRawDate(it.createdAt),
                        messageUserIcon = messageUserIcon,
                        // 1つ前のメッセージと投稿時間が10分以内の場合、時間を非表示する
                        shouldHideDate = getOrThrow().isPostedWithin10Minutes(index),
                        isLatestRead = false // 自分が一番最後読まれたメッセージであるかどうかわからないので、
                    )
                } else {
                    // Other users' messages carry the sender's profileImage as their icon, while
                    // mine use the messageUserIcon passed in.
                    MessageItem.OthersMessage(
                        uid = it.uid,
                        body = it.textMessage.body,
                        icon = it.user.profileImage,
                        postedAt = DateTimeHelper.formatRawDate(it.createdAt),
                        // 1つ前のメッセージと投稿時間が10分以内の場合、時間を非表示する
                        shouldHideDate = getOrThrow().isPostedWithin10Minutes(index),
                        isLatestRead = false
                    )
                }
            }
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}
