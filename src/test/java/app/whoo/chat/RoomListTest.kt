package app.whoo.chat

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.befriend
import app.whoo.host.tap
import app.whoo.host.createUser
import app.whoo.host.directRoomWith
import app.whoo.host.friends
import app.whoo.host.idleUntil
import app.whoo.host.messagesOf
import app.whoo.host.openRoom
import app.whoo.host.openRoomList
import app.whoo.host.reaches
import app.whoo.host.rooms
import app.whoo.host.rowTexts
import app.whoo.host.say
import app.whoo.host.shown
import app.whoo.host.standInServer
import app.whoo.ui.MainActivity
import app.whoo.ui.message.MessageRoomListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 25: the map's chat button opens the room list, which shows a friend's room with the last message and its
 * unread count; tapping the row opens that room, and the server then counts the message as read. Text shared from
 * another app opens the room list, whose send button puts it in the room.
 */
@RunWith(RobolectricTestRunner::class)
class RoomListTest {

    @Test
    fun roomListShowsTheFriendsMessageAndOpensTheRoom() = standInServer().use {
        val (activity, me, kenta) = friends()
        val roomId = kenta.directRoomWith(me)
        kenta.say(roomId, "see you at eight")

        val list = activity.openRoomList()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.message_room_list)!!
        idleUntil { rows.rowTexts().any { kenta.user.displayName in it } }
        val row = rows.rowTexts().single()
        assertTrue(row.toString(), "see you at eight" in row && "1" in row)

        val room = activity.openRoom(list, kenta.user.displayName)
        assertEquals(roomId, room.params.roomId)
        idleUntil { me.rooms().single()["unread_count"].asInt == 0 }
        assertEquals(0, me.rooms().single()["unread_count"].asInt)
    }

    @Test
    fun textSharedFromAnotherAppIsSentToThePickedRoom() = standInServer().use {
        val (activity, me, kenta) = friends()
        val roomId = kenta.directRoomWith(me)
        kenta.say(roomId, "which song was it?")

        val share = Intent(Intent.ACTION_SEND).setClass(activity, MainActivity::class.java)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.com/song")
        val shared = Robolectric.buildActivity(MainActivity::class.java, share).setup().get()
        assertTrue(shared.reaches(R.id.MessageRoomListFragment))
        val rows = shared.shown<MessageRoomListFragment>().requireView().findViewById<RecyclerView>(R.id.message_room_list)!!
        fun send() = rows.getChildAt(0)?.findViewById<View>(R.id.submit_send)
        idleUntil { send()?.visibility == View.VISIBLE }
        send()!!.tap()
        idleUntil { kenta.messagesOf(roomId).size == 2 }
        assertEquals("https://example.com/song", kenta.messagesOf(roomId).first()["text_message"].asJsonObject["body"].asString)
    }

    @Test
    fun aFriendsNewMessageMovesTheirRoomUpOnce() = standInServer().use {
        val (activity, me, kenta) = friends()
        val mika = createUser("mika")
        befriend(me, mika)
        val kentasRoom = kenta.directRoomWith(me)
        kenta.say(kentasRoom, "first")
        Thread.sleep(1100) // the server's times are whole seconds
        mika.say(mika.directRoomWith(me), "second")

        val list = activity.openRoomList()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.message_room_list)!!
        idleUntil { rows.rowTexts().size == 2 }
        Thread.sleep(1100)
        kenta.say(kentasRoom, "again")
        idleUntil { rows.rowTexts().firstOrNull()?.any { "again" in it } == true }
        idleUntil(2000)
        assertEquals(listOf(kenta.user.displayName, mika.user.displayName), list.viewModel.items.value!!.map { it.roomName })
        assertEquals(2, rows.rowTexts().size)
    }
}
