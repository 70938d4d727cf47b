/*
 * Derives UI parameters and WhatsUp countdown states from message list items and room info. Each
 * countdown measures a 24-hour window from postedAt via toRemainingTimeSeconds and splits what is
 * left into whole hours and minutes. A zero or negative remainder counts as expired.
 */
package app.whoo.model

import app.whoo.DateTimeHelper
import app.whoo.ui.message.SettingGroupChatFragment
import app.whoo.ui.message.toSelectFriendItems
import java.time.LocalDateTime

fun RoomInfo.toEditGroupChatParams() = SettingGroupChatFragment.Params.Edit(
    roomId = roomId,
    roomName = roomName,
    roomIcon = roomIcon,
    selectedFriendItems = members.toSelectFriendItems()
)

fun MessageListItem.MyReplyWhatsUpMediaContent.toMyWhatsUpStatus(): WhatsUpStatus.Me {
    // Example: 5,400 seconds left gives 1 hour and 30 minutes; leftover seconds under a minute are
    // dropped.
    val remainingTimeSeconds = messageInfo.postedAt.toRemainingTimeSeconds()
    return if (remainingTimeSeconds <= 0L) {
        WhatsUpStatus.Me.Expired
    } else {
        val secondsPerHour = 60L * 60L
        val hours = remainingTimeSeconds / secondsPerHour
        val minutes = (remainingTimeSeconds % secondsPerHour) / 60L
        WhatsUpStatus.Me.Enable(hours, minutes)
    }
}

fun MessageListItem.OtherReplyWhatsUpMediaContent.toOtherReplyWhatsUpStatus(
    charged: Boolean
): WhatsUpStatus.Other.Reply {
    val remainingTimeSeconds = messageInfo.postedAt.toRemainingTimeSeconds()
    return if (remainingTimeSeconds <= 0L) {
        // After expiry, another user's reply stays viewable as an archive only when charged is
        // true and the archived WhatsUp has not yet been watched.
        if (messageInfo.isWatchedArchivedWhatsUp || !charged) {
            WhatsUpStatus.Other.Reply.Expired
        } else {
            WhatsUpStatus.Other.Reply.ArchivedEnable
        }
    } else {
        val secondsPerHour = 60L * 60L
        val hours = remainingTimeSeconds / secondsPerHour
        val minutes = (remainingTimeSeconds % secondsPerHour) / 60L
        WhatsUpStatus.Other.Reply.Enable(hours, minutes)
    }
}

fun MessageListItem.OtherRequestWhatsUp.toOtherRequestWhatsUpStatus(): WhatsUpStatus.Other.Request {
    val remainingTimeSeconds = messageInfo.postedAt.toRemainingTimeSeconds()
    return if (remainingTimeSeconds <= 0L) {
        WhatsUpStatus.Other.Request.Expired
    } else {
        val secondsPerHour = 60L * 60L
        val hours = remainingTimeSeconds / secondsPerHour
        val minutes = (remainingTimeSeconds % secondsPerHour) / 60L
        WhatsUpStatus.Other.Request.Enable(hours, minutes)
    }
}

fun LocalDateTime.toRemainingTimeSeconds(): Long {
    // One day is 86,400 seconds; once more than a day has passed since the timestamp, the result
    // goes negative.
    return 24 * 60 * 60 - DateTimeHelper.currentTimeDiff(this).seconds
}
