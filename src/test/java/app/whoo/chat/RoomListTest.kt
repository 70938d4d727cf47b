package app.whoo.chat

import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.befriend
import app.whoo.host.createUser
import app.whoo.host.directRoomWith
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.openRoom
import app.whoo.host.openRoomList
import app.whoo.host.rooms
import app.whoo.host.rowTexts
import app.whoo.host.say
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 25: the map's chat button opens the room list, which shows a friend's room with the last message and its
 * unread count; tapping the row opens that room, and the server then counts the message as read.
 */
@RunWith(RobolectricTestRunner::class)
class RoomListTest {

    @Test
    fun roomListShowsTheFriendsMessageAndOpensTheRoom() = standInServer().use {
        val kenta = createUser("kenta")
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        befriend(me, kenta)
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
}
