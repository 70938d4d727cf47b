package app.whoo.chat

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.befriend
import app.whoo.host.call
import app.whoo.host.click
import app.whoo.host.createUser
import app.whoo.host.directRoomWith
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.messagesOf
import app.whoo.host.openRoom
import app.whoo.host.openRoomList
import app.whoo.host.say
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standInServer
import app.whoo.host.type
import app.whoo.model.MessageListItem
import app.whoo.ui.message.MessageListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 26: in a friend's room the user types and sends a text, replies to the friend's message with a stamp and
 * reacts to it; the friend reads all three from the server.
 */
@RunWith(RobolectricTestRunner::class)
class SendMessageTest {

    @Test
    fun textReplyStampAndReactionReachTheFriend() = standInServer().use {
        val kenta = createUser("kenta")
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        befriend(me, kenta)
        val roomId = kenta.directRoomWith(me)
        kenta.say(roomId, "lunch?")
        val lunch = kenta.messagesOf(roomId).single()["id"].asLong
        val room = activity.openRoom(activity.openRoomList(), kenta.user.displayName)

        activity.type(R.id.edit_text, "on my way")
        idleUntil { room.viewModel.submitButtonVisibility.value }
        activity.click(R.id.submit)
        idleUntil { kenta.messagesOf(roomId).size == 2 }
        assertEquals("on my way", kenta.messagesOf(roomId).first()["text_message"].asJsonObject["body"].asString)

        val adapter = (room.requireView().findViewById<RecyclerView>(R.id.message_list)!!.adapter as ConcatAdapter)
            .adapters.filterIsInstance<MessageListAdapter>().single()
        fun friendsMessage() = adapter.snapshot().items.filterIsInstance<MessageListItem.ReplyableItem>().firstOrNull { it.messageInfo.id == lunch }
        idleUntil { friendsMessage() != null }
        room.viewModel.setReplying(friendsMessage()!!)
        room.viewModel.sendStamp(stampId = 3)
        idleUntil { kenta.messagesOf(roomId).size == 3 }
        val stamp = kenta.messagesOf(roomId).first()
        assertEquals(3L, stamp["stamp_message"].asJsonObject["id"].asLong)
        assertEquals(lunch, stamp["reply_message_id"].asLong)

        val heart = kenta.call("GET", "messages/reactions/default").getAsJsonArray("stamps")[0].asJsonObject
        room.viewModel.sendReaction(lunch, heart["id"].asLong, heart["image_url"].asString)
        fun reactions() = kenta.messagesOf(roomId).single { it["id"].asLong == lunch }.getAsJsonArray("message_reactions")
        idleUntil { reactions().size() == 1 }
        assertEquals(me.user.id, reactions().single().asJsonObject["user_id"].asLong)
    }
}
