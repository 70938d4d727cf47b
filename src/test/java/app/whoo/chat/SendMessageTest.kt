package app.whoo.chat

import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.call
import app.whoo.host.click
import app.whoo.host.directRoomWith
import app.whoo.host.friends
import app.whoo.host.doubleTap
import app.whoo.host.idleUntil
import app.whoo.host.messagesOf
import app.whoo.host.openRoom
import app.whoo.host.openRoomList
import app.whoo.host.perform
import app.whoo.host.rooms
import app.whoo.host.rowTexts
import app.whoo.host.say
import app.whoo.host.shownView
import app.whoo.host.shownViews
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.takePicture
import app.whoo.host.type
import app.whoo.model.MessageListItem
import app.whoo.ui.message.MessageListAdapter
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 26: in a friend's room the user types and sends a text, replies to the friend's message with a stamp and
 * reacts to it; the friend reads all three from the server. A photo from the camera whose upload fails is sent
 * again from its row, and one still uploading is called off; the friend's typing and reading reach the room over
 * the websocket. A double tap on the friend's message reacts with the default stamp.
 */
@RunWith(RobolectricTestRunner::class)
class SendMessageTest {

    @Test
    fun textReplyStampAndReactionReachTheFriend() = standInServer().use {
        val (activity, me, kenta) = friends()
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

    @Test
    fun failedPhotoUploadIsRetriedAndAnUploadInProgressCancelled() = standInServer().use {
        val (activity, me, kenta) = friends()
        val roomId = kenta.directRoomWith(me)
        kenta.say(roomId, "send me the map")
        val room = activity.openRoom(activity.openRoomList(), kenta.user.displayName)
        val rows = room.requireView().findViewById<RecyclerView>(R.id.message_list)!!

        standIn("POST", "stand-in/uploads?fail=1")
        activity.takePicture(room)
        idleUntil { rows.shownViews(R.id.error_panel).isNotEmpty() }
        check(rows.shownViews(R.id.error_panel).single().performClick())
        fun settled() = rows.shownViews(R.id.uploading_panel).isEmpty() && rows.shownViews(R.id.error_panel).isEmpty()
        idleUntil { kenta.messagesOf(roomId).size == 2 && settled() }
        assertTrue(settled())
        val photo = kenta.messagesOf(roomId).first()
        assertEquals(1, photo["message_type"].asInt)
        assertTrue(photo.toString(), "message_medias/${me.user.id}/" in photo.getAsJsonArray("media_messages").single().asJsonObject["media"].asString)

        standIn("POST", "stand-in/uploads?delay_ms=3000")
        activity.takePicture(room)
        idleUntil { rows.shownViews(R.id.uploading_panel).isNotEmpty() }
        check(rows.shownViews(R.id.uploading_panel).single().performClick())
        idleUntil(4000)
        assertEquals(2, kenta.messagesOf(roomId).size)
        assertTrue(settled())
    }

    @Test
    fun friendsTypingAndReadingArriveOverTheWebsocket() = standInServer().use {
        val (activity, me, kenta) = friends()
        val roomId = me.directRoomWith(kenta)
        me.say(roomId, "are you near the station?")
        val room = activity.openRoom(activity.openRoomList(), kenta.user.displayName)
        val rows = room.requireView().findViewById<RecyclerView>(R.id.message_list)!!
        idleUntil { rows.rowTexts().any { "are you near the station?" in it } }

        kenta.perform(kenta.rooms().single()["uid"].asLong, JsonObject().apply {
            addProperty("action", "received")
            addProperty("state", "typing")
            addProperty("uid", kenta.user.uid)
            addProperty("text", "y")
        })
        val status = activity.shownView<TextView>(R.id.user_status)
        idleUntil { status.text.toString() == activity.getString(R.string.message_input) }
        assertEquals(activity.getString(R.string.message_input), status.text.toString())

        assertTrue(rows.shownViews(R.id.read_mark).isEmpty())
        Thread.sleep(1100) // the server's times are whole seconds: the friend reads after the message's second
        kenta.messagesOf(roomId)
        idleUntil { rows.shownViews(R.id.read_mark).isNotEmpty() }
        assertEquals(1, rows.shownViews(R.id.read_mark).size)
    }

    @Test
    fun doubleTapOnAFriendsMessageReactsWithTheDefaultStamp() = standInServer().use {
        val (activity, me, kenta) = friends()
        val roomId = kenta.directRoomWith(me)
        kenta.say(roomId, "lunch?")
        val room = activity.openRoom(activity.openRoomList(), kenta.user.displayName)
        val rows = room.requireView().findViewById<RecyclerView>(R.id.message_list)!!
        idleUntil { rows.shownViews(R.id.message).any { (it as TextView).text.toString() == "lunch?" } }

        rows.shownViews(R.id.message).single { (it as TextView).text.toString() == "lunch?" }.doubleTap()
        fun reactions() = kenta.messagesOf(roomId).single().getAsJsonArray("message_reactions")
        idleUntil { reactions().size() == 1 }
        assertEquals(me.user.id to 87L, reactions().single().asJsonObject.let { it["user_id"].asLong to it["stamp_id"].asLong })
    }
}
