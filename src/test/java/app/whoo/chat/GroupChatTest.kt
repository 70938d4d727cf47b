package app.whoo.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.befriend
import app.whoo.host.call
import app.whoo.host.click
import app.whoo.host.clickWhenReady
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.openRoom
import app.whoo.host.openRoomList
import app.whoo.host.reaches
import app.whoo.host.rooms
import app.whoo.host.rowTexts
import app.whoo.host.shownFragment
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standInServer
import app.whoo.host.type
import app.whoo.ui.message.MessageListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 27: from the room list the user picks two friends, names the group and creates it; the group's room opens
 * and both friends find it, named, with all three members. From a group's room the user renames it and takes a
 * member out.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {

    @Test
    fun pickedFriendsGetANamedGroupRoom() = standInServer().use {
        val kenta = createUser("kenta")
        val mika = createUser("mika")
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        befriend(me, kenta)
        befriend(me, mika)

        clickWhenReady(activity.openRoomList(), R.id.create_group_chat_icon)
        check(activity.reaches(R.id.SelectRoomMemberFragment))
        val friends = activity.shownFragment().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        for (friend in listOf(kenta, mika)) {
            idleUntil { friends.rowTexts().any { friend.user.displayName in it } }
            friends.getChildAt(friends.rowTexts().indexOfFirst { friend.user.displayName in it })!!.performClick()
            idleUntil(1000)
        }
        activity.click(R.id.btn_next)
        check(activity.reaches(R.id.SettingGroupChatFragment))
        activity.type(R.id.edit_text, "Friday dinner")
        activity.click(R.id.save)

        check(activity.reaches(R.id.MessageListFragment))
        val roomId = (activity.shownFragment() as MessageListFragment).params.roomId
        for (friend in listOf(kenta, mika)) {
            val room = friend.rooms().single { it["id"].asLong == roomId }
            assertEquals("Friday dinner", room["name"].asString)
            assertEquals(setOf(me.user.id, kenta.user.id, mika.user.id), room.getAsJsonArray("users").map { it.asJsonObject["id"].asLong }.toSet())
        }
    }

    @Test
    fun groupIsRenamedAndLosesTheRemovedMember() = standInServer().use {
        val kenta = createUser("kenta")
        val mika = createUser("mika")
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        befriend(me, kenta)
        befriend(me, mika)
        val roomId = me.call("POST", "rooms", """{"room":{"name":"Friday dinner","add_user_ids":[${kenta.user.id},${mika.user.id}]}}""")
            .getAsJsonObject("room")["id"].asLong

        activity.openRoom(activity.openRoomList(), "Friday dinner")
        activity.click(R.id.room_status_area)
        check(activity.reaches(R.id.SettingGroupChatFragment))
        activity.type(R.id.edit_text, "Saturday lunch")
        val members = activity.shownFragment().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { members.rowTexts().any { mika.user.displayName in it } }
        check(members.getChildAt(members.rowTexts().indexOfFirst { mika.user.displayName in it })!!.performClick())
        idleUntil { members.rowTexts().none { mika.user.displayName in it } }
        activity.click(R.id.save)

        check(activity.reaches(R.id.MessageListFragment))
        val room = kenta.rooms().single { it["id"].asLong == roomId }
        assertEquals("Saturday lunch", room["name"].asString)
        assertEquals(setOf(me.user.id, kenta.user.id), room.getAsJsonArray("users").map { it.asJsonObject["id"].asLong }.toSet())
    }
}
