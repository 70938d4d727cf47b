package app.whoo.chat

import android.graphics.Rect
import android.view.View
import java.io.File
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import app.whoo.host.writeScreen
import app.whoo.host.shot
import app.whoo.host.tap
import app.whoo.host.windowView
import org.robolectric.shadows.ShadowDialog
import app.whoo.host.shownViews
import app.whoo.host.sendStampFromPicker
import app.whoo.host.say
import app.whoo.host.messagesOf
import android.widget.TextView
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
import app.whoo.host.SignedIn
import app.whoo.ui.MainActivity
import app.whoo.host.standInServer
import app.whoo.host.type
import app.whoo.ui.message.MessageListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.fragment.app.DialogFragment
import app.whoo.host.drag
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the room list the user picks two friends, names the group and creates it; the group's room opens
 * and both friends find it, named, with all three members. From a group's room the user renames it and takes a
 * member out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GroupChatTest {

    @Test
    fun pickedFriendsGetANamedGroupRoom() = standInServer().use {
        val (activity, me, kenta, mika) = aikoWithKentaAndMika()

        clickWhenReady(activity.openRoomList(), R.id.create_group_chat_icon)
        check(activity.reaches(R.id.SelectRoomMemberFragment))
        val friends = activity.shownFragment().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        fun pick(friend: SignedIn) {
            idleUntil { friends.rowTexts().any { friend.user.displayName in it } }
            friends.getChildAt(friends.rowTexts().indexOfFirst { friend.user.displayName in it })!!.tap()
            idleUntil(1000)
        }
        pick(kenta)
        pick(mika)
        activity.shot("select-member")
        // The picked-friends strip shows both, in the order picked; mika's remove button takes her out, and she is picked again.
        val picked = activity.shownFragment().requireView().findViewById<RecyclerView>(R.id.selected_friend_list)!!
        assertEquals(2, picked.childCount)
        picked.getChildAt(1).findViewById<View>(R.id.remove)!!.tap()
        idleUntil(1000) // the list of friends reloads without her check
        assertEquals(1, picked.childCount)
        pick(mika)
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
        // Back from the new room leads to the room list, then the map.
        (activity.shownFragment() as DialogFragment).dialog!!.onBackPressed()
        assertTrue(activity.reaches(R.id.MessageRoomListFragment))
        (activity.shownFragment() as DialogFragment).dialog!!.onBackPressed()
        assertTrue(activity.reaches(R.id.MapsFragment))
    }

    @Test
    fun thePickersFriendListScrollsByADrag() = standInServer().use {
        val (activity, me) = aikoWithKentaAndMika()
        val last = (1..6).map { createUser("friend$it").also { friend -> befriend(me, friend) } }.last()

        clickWhenReady(activity.openRoomList(), R.id.create_group_chat_icon)
        check(activity.reaches(R.id.SelectRoomMemberFragment))
        val friends = activity.shownFragment().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { friends.childCount > 0 && friends.canScrollVertically(1) }
        // A drag up on the list scrolls it (not the sheet) to its end, and the friend there is picked with a tap.
        friends.drag(-400f)
        idleUntil { friends.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        activity.shot("select-member-scrolled")
        assertFalse(friends.canScrollVertically(1))
        friends.getChildAt(friends.rowTexts().indexOfFirst { last.user.displayName in it })!!.tap()
        val picked = activity.shownFragment().requireView().findViewById<RecyclerView>(R.id.selected_friend_list)!!
        idleUntil { picked.childCount == 1 }
        assertEquals(1, picked.childCount)
    }

    @Test
    fun groupIsRenamedAndLosesTheRemovedMember() = standInServer().use {
        val (activity, me, kenta, mika, roomId) = groupFridayDinner()

        activity.openRoom(activity.openRoomList(), "Friday dinner")
        activity.click(R.id.room_status_area)
        check(activity.reaches(R.id.SettingGroupChatFragment))
        activity.type(R.id.edit_text, "Saturday lunch")
        val members = activity.shownFragment().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { members.rowTexts().any { mika.user.displayName in it } }
        activity.writeScreen(File("target/screens/group-settings"))
        // The group icon opens the icon chooser.
        activity.click(R.id.room_image)
        idleUntil { windowView(R.id.text_camera) != null }
        activity.writeScreen(File("target/screens/group-icon"))
        ShadowDialog.getLatestDialog().onBackPressed()
        idleUntil(500)
        members.getChildAt(members.rowTexts().indexOfFirst { mika.user.displayName in it })!!.tap()
        idleUntil { members.rowTexts().none { mika.user.displayName in it } }
        activity.click(R.id.save)

        check(activity.reaches(R.id.MessageListFragment))
        val room = kenta.rooms().single { it["id"].asLong == roomId }
        assertEquals("Saturday lunch", room["name"].asString)
        assertEquals(setOf(me.user.id, kenta.user.id), room.getAsJsonArray("users").map { it.asJsonObject["id"].asLong }.toSet())
        // Back from the edited room leads to the room list, past neither the settings nor the room as it was.
        (activity.shownFragment() as DialogFragment).dialog!!.onBackPressed()
        assertTrue(activity.reaches(R.id.MessageRoomListFragment))
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    fun groupRoomShowsStampsAndWhoRead() = standInServer().use {
        val (activity, me, kenta, mika, roomId) = groupFridayDinner()
        me.say(roomId, "table for three at seven")
        kenta.call("POST", "rooms/$roomId/messages", """{"message":{"stamp_id":"9","uid":"kenta-stamp"}}""")
        Thread.sleep(1100) // the server's times are whole seconds: kenta reads after the messages' second
        kenta.messagesOf(roomId)

        val room = activity.openRoom(activity.openRoomList(), "Friday dinner")
        val rows = room.requireView().findViewById<RecyclerView>(R.id.message_list)!!
        // The friend's stamp shows as a stamp, and the stamp button sends one to the group.
        idleUntil { rows.shownViews(R.id.stamp).isNotEmpty() }
        assertEquals(1, rows.shownViews(R.id.stamp).size)
        sendStampFromPicker(room)
        idleUntil { mika.messagesOf(roomId).first()["message_type"].asInt == 4 && mika.messagesOf(roomId).first()["user"].asJsonObject["id"].asLong == me.user.id }
        assertEquals(1L, mika.messagesOf(roomId).first()["stamp_message"].asJsonObject["id"].asLong)
        // The keyboard button closes the picker.
        clickWhenReady(room, R.id.keyboard)

        // kenta read before the room opened, mika reads now: the text's read mark counts both, and a tap on it lists them.
        mika.messagesOf(roomId)
        fun mark() = rows.shownViews(R.id.read_mark).firstOrNull { it.findViewById<TextView>(R.id.count)?.text.toString() == "2" }
        // The user scrolls back up to the text until its mark is in view.
        idleUntil { rows.scrollToPosition(rows.adapter!!.itemCount - 1); mark()?.let { val r = Rect(); it.getGlobalVisibleRect(r) && r.height() == it.height } == true }
        activity.writeScreen(File("target/screens/group-room"))
        mark()!!.tap()
        idleUntil { windowView(R.id.recyclerview) != null && (windowView(R.id.recyclerview) as RecyclerView).childCount == 2 }
        idleUntil(1000) // the sheet slides up
        activity.writeScreen(File("target/screens/read-users"))
        assertEquals(setOf(kenta.user.displayName, mika.user.displayName), (windowView(R.id.recyclerview) as RecyclerView).rowTexts().map { it.first() }.toSet())
    }

    private data class Group(val activity: MainActivity, val me: SignedIn, val kenta: SignedIn, val mika: SignedIn, val roomId: Long)

    /** aiko signed in, with friends kenta and mika; no room yet (room id 0). */
    private fun aikoWithKentaAndMika(): Group {
        val kenta = createUser("kenta")
        val mika = createUser("mika")
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        befriend(me, kenta)
        befriend(me, mika)
        return Group(activity, me, kenta, mika, 0)
    }

    /** aiko signed in, with friends kenta and mika and the group room "Friday dinner" of the three. */
    private fun groupFridayDinner(): Group = aikoWithKentaAndMika().let { group ->
        group.copy(roomId = group.me.call("POST", "rooms", """{"room":{"name":"Friday dinner","add_user_ids":[${group.kenta.user.id},${group.mika.user.id}]}}""")
            .getAsJsonObject("room")["id"].asLong)
    }
}
